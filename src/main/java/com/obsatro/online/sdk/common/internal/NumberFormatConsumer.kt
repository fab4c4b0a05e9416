/*
 * Formats each observed Double with the default locale's number format and sets that text on the
 * target MediatorLiveData. Both type branches do the same work, so type does not change the
 * output.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.Observer
import java.text.NumberFormat
import java.util.Locale
import androidx.lifecycle.MediatorLiveData

internal class NumberFormatConsumer(private val target: MediatorLiveData<Any?>, private val type: Int) : Observer<Double> {
    override fun onChanged(result: Double) {
        when (type) {
            0 -> {
                val it = result
                // The locale is read on every change, so a locale switch applies from the next
                // value on.
                val numberInstance =
                    NumberFormat.getNumberInstance(Locale.getDefault())
                target.setValue(numberInstance.format(it))
            }
            else -> {
                val it = result
                val numberInstance =
                    NumberFormat.getNumberInstance(Locale.getDefault())
                target.setValue(numberInstance.format(it))
            }
        }
    }
}
