/*
 * Wraps a road-use integer in an inline value class, and the companion names the codes one through
 * five.
 */
package com.obsatro.online.sdk.common.internal

@JvmInline
public value class RoadUse public constructor(public val use: Int) {
  public companion object {
      public const val ROAD_USE_TYPE_1: Int = 1

      public const val ROAD_USE_TYPE_2: Int = 2

      public const val ROAD_USE_TYPE_3: Int = 3

      public const val ROAD_USE_TYPE_4: Int = 4

      public const val ROAD_USE_TYPE_5: Int = 5
  }
}
