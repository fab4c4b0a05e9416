package com.obsatro.online.sdk.common.internal

/**
 * SendRequestDialogFragment's presenter: the Call-based ActivityApi that HostActivityClickListener
 * sends the seeker's interest through (Activity/SeekerSendInterest_In_HostActivity, status "I").
 */
class SendRequestPresenter(val api: ActivityApi) : WeakViewRef<SendRequestView>()
