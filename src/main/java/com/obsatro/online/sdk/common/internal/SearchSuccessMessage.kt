/*
 * Supplies the fixed text reporting that a search finished successfully.
 */
package com.obsatro.online.sdk.common.internal

object SearchSuccessMessage : () -> String {

    override fun invoke(): String = "Search finished successfully."
}
