package com.obsatro.online.sdk.common.internal

import com.chaos.view.PinView
import com.frendee.lavevent.R

// Reports whether all four digits of the code have been entered.
class PinLengthCheck (private val owner: OtpFragment ) : (CharSequence) -> Unit{
    /**
     * Runs on each text change, and loadingState is true only while exactly four characters are
     * entered.
     */
    override fun invoke(cs: CharSequence) {
        val viewModel = owner.getViewModel()
        val code = owner.view!!.findViewById<PinView>(R.id.codeView).text.toString()
        viewModel.loadingState.setValue(code.length == 4)


    }
}
