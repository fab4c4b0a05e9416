/*
 * Redeems a referral code and reports the outcome through the view model's live data. It posts a
 * loading flag and runs a RedeemCodeCoroutine through the profile repository. It then branches on
 * the result: an error posts the exception message, and a success whose status code is not 200
 * posts the response message. A 200 status updates the balance and posts a styled description that
 * names the amount, the code and today's date. The loading flag is cleared after any branch
 * completes normally.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Typeface
import android.text.SpannableString
import android.text.format.DateFormat

import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.RedeemCodeResponse
import com.frendee.lavevent.R

import java.util.Calendar

class RedeemReferralCodeCoroutine(private val viewModel: ProfileViewModel, private val code: String) {

    suspend fun run() {
        // postValue is used here and below so the update can be made from a background thread.
        viewModel.loading.postValue(true)

        viewModel.profileRepository.execute(
            com.obsatro.online.sdk.common.internal.RedeemCodeCoroutine(code)
        ).let { result ->
            when (result) {
                is ApiResult.Success -> {
                    (result.response as RedeemCodeResponse).run {
                        // A successful call can still carry a non-200 status code, which is
                        // treated as a failure message.
                        when (statusCode) {
                            200 -> {
                                viewModel.liveStore.balance.postValue(data.responseData.balance)
                                // The displayed amount is the frnd_value string formatted with
                                // "50", not a value taken from the response.
                                val frndValue = MyApplication.instance.getString(R.string.frnd_value, "50")
                                // The date is today's date, formatted with the device's locale
                                // date format.
                                val description = MyApplication.instance.getString(
                                    R.string.referral_success_description, frndValue, code,
                                    "${DateFormat.getDateFormat(MyApplication.instance).format(Calendar.getInstance().time)}"
                                )
                                // indexOf finds the first occurrence, so the amount's span starts
                                // wherever its text first appears in the description.
                                val startFRNDVal = description.indexOf(frndValue)
                                val endFRNDVal = startFRNDVal + frndValue.length
                                // If the code's text appears earlier in the description, for
                                // example inside the amount, that first occurrence is the one
                                // emphasised.
                                val startCode = description.indexOf(code)
                                val endCode = startCode + code.length
                                val spannable = SpannableString(description)
                                val font = Typeface.createFromAsset(MyApplication.instance.assets, "fonts/poppins_regular.otf")
                                // The regular font covers the whole text, and the semi-bold spans
                                // set afterwards are layered over the amount and the code.
                                spannable.setSpan(CustomTypefaceSpan(font), 0, description.length,0)
                                val font2 = Typeface.createFromAsset(MyApplication.instance.assets, "fonts/poppins_semi_bold.otf")
                                // Bold covers only the amount: if the amount
                                // starts at 8 and is 7 chars long, offsets 8 to 15 are bold.
                                spannable.setSpan(CustomTypefaceSpan(font2), startFRNDVal, endFRNDVal,0)
                                // The same semi-bold font is loaded a second time, so the code
                                // gets its own span object.
                                val font3 = Typeface.createFromAsset(MyApplication.instance.assets, "fonts/poppins_semi_bold.otf")
                                spannable.setSpan(CustomTypefaceSpan(font3), startCode, endCode,0)

                                viewModel.spannedText.postValue(spannable)
                            }
                            else -> {
                                viewModel.messages.postValue(message)
                            }
                        }
                    }
                }
                is ApiResult.Error -> viewModel.messages.postValue(result.exception.message)
            }
        }

        // This runs for every result branch, so the loading indicator is turned off after both
        // success and error.
        viewModel.loading.postValue(false)
    }
}
