package com.obsatro.online.sdk.common.internal

import android.view.View

/** The log-in screen's "Forgot password" link (kind 8): the sign-in flow goes on to forgot password. */
class ViewClickListener2(private val fragment: LoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activityViewModelLazy.value.setState(EmailEvent.Dismiss)
    }
}
