package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import java.text.NumberFormat

/** Observer of a source of a MediatorLiveData; [kind] selects the mapping and [target] is the mediator. */
class MediatorObserver(private val target: Any?, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // A balance becomes its FRND text.
                (target as MediatorLiveData<String>).value =
                    MyApplication.instance.getString(R.string.frnd_value, NumberFormat.getInstance().format(value as Double))
            }
        }
    }
}
