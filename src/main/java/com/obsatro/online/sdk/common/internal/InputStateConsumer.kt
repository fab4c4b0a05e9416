/*
 * Observer that feeds a MediatorLiveData chosen by mode: mode 0 turns text into a non-blank flag,
 * so "" and "  " give false, and any other mode formats a Double for the default locale.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.Observer
import java.text.NumberFormat
import java.util.Locale
import androidx.lifecycle.MediatorLiveData

class InputStateConsumer(target: MediatorLiveData<*>, private val mode: Int) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    private val target = target as MediatorLiveData<Any?>

    override fun onChanged(item: Any) {
        when (mode) {
            0 -> {
                val text = item as String
                target.setValue(!text.isBlank())
            }
            else -> {
                val value = item as Double
                val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
                // For example, 1234.5 under an English default locale is stored as "1,234.5".
                target.setValue(formatter.format(value))
            }
        }
    }

}
