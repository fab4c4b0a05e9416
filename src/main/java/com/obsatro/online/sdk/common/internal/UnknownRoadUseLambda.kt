/*
 * Builds the log message for a road-use code that is not recognized.
 */
package com.obsatro.online.sdk.common.internal

class UnknownRoadUseLambda(
  val roadUse: Int,
) : () -> String {

    override fun invoke(): String = "Unknown road use received: ${RoadUse(roadUse)}"
}
