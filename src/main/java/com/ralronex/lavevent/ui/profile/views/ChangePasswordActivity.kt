/*
 * Lets the user choose a new password and keeps Save disabled until the two entries are valid.
 * Both text fields report edits back to this activity, and its afterTextChanged reruns
 * validateInputs each time. i() builds the xj object from a Retrofit ActivityApi service. The
 * overridden callbacks toggle a progress bar, show toast messages, or clear stored preferences and
 * open onboarding.
 */
package com.ralronex.lavevent.ui.profile.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ProgressBar
import android.widget.Toast
import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import com.obsatro.online.sdk.common.internal.RetrofitProvider
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.obsatro.online.sdk.common.internal.wd
import com.obsatro.online.sdk.common.internal.xj
import com.obsatro.online.sdk.common.internal.yj
import androidx.core.content.ContextCompat

class ChangePasswordActivity : wd<yj, xj>(), yj,
    TextWatcher {

    override fun i(): xj {
        // The !! turns a null Retrofit from the provider into an immediate exception instead of a
        // null service.
        val retrofit = RetrofitProvider.instance.getRetrofit(this)!!
        val service = retrofit.create(ActivityApi::class.java)
        return xj(service)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        A.a.a()
    }

    override fun a() {

        findViewById<TypefaceTextView>(R.id.tvCancel).setOnClickListener {
            finish()
        }

        findViewById<TypefaceTextView>(R.id.tvTitleToolbar).text =
            getString(R.string.change_password)

        findViewById<TypefaceTextView>(R.id.tvSave).setOnClickListener(ViewClickRouter(this, 12))

        // The activity is its own TextWatcher for both fields, so an edit in either one
        // revalidates the pair.
        findViewById<TypefaceEditText>(R.id.etNewPassword).addTextChangedListener(this)
        findViewById<TypefaceEditText>(R.id.etRepeatPassword).addTextChangedListener(this)

        //initial state
        validateInputs();
    }

    // Makes both password fields focusable again.
    override fun C() {
        findViewById<TypefaceEditText>(R.id.etNewPassword).isFocusable = true
        findViewById<TypefaceEditText>(R.id.etRepeatPassword).isFocusable = true
        findViewById<TypefaceEditText>(R.id.etNewPassword).isFocusableInTouchMode = true
        findViewById<TypefaceEditText>(R.id.etRepeatPassword).isFocusableInTouchMode = true
    }

    fun validateInputs() {
        // Save is enabled only when both passwords match and are longer than 5 characters
        val new = findViewById<TypefaceEditText>(R.id.etNewPassword).text.toString().trim()
        val repeat = findViewById<TypefaceEditText>(R.id.etRepeatPassword).text.toString().trim()

        // Both inputs are trimmed first, so surrounding spaces count toward neither length nor
        // equality. For example, " abc123 " becomes "abc123", which has six characters and passes
        // if the repeat is the same, while "abcde" has five and fails.
        if (new.length > 5 && repeat.length > 5 && new == repeat) {
            findViewById<TypefaceTextView>(R.id.tvSave).isEnabled = true
            findViewById<TypefaceTextView>(R.id.tvSave).setTextColor(ContextCompat.getColor(this, R.color.pink))
        } else {
            findViewById<TypefaceTextView>(R.id.tvSave).isEnabled = false
            findViewById<TypefaceTextView>(R.id.tvSave).setTextColor(ContextCompat.getColor(this, R.color.gray))
        }
    }

    /**
     * While loading is true, Save cannot be pressed and the progress bar shows; false enables Save
     * and hides the bar.
     */
    override fun c(isLoading: Boolean) {
        findViewById<TypefaceTextView>(R.id.tvSave).isEnabled = !isLoading
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    override fun d(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun x() {
        // The !! throws if getInstance returns null; otherwise the stored data is cleared before
        // OnBoardingActivity starts.
        PreferenceDataHelper.getInstance(this)!!.clearData()
        OnBoardingActivity.start(this)
    }

    override fun b() {
        T()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * This runs once the field's text has changed, so validateInputs sees the new contents; the
     * other two TextWatcher methods do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        validateInputs()
    }

    companion object
}
