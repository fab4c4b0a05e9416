/*
 * Shows a FAQ screen: it inflates activity_frnd_faq, closes on the back icon, and fills rcFAQ with
 * a FaqAdapter built from each value that the lambda given to W receives for friendsLiveData.
 */
package com.ralronex.lavevent.ui.profile.wallet.faq

import android.os.Bundle
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.FriendsViewModel
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.FaqAdapter
import kotlinx.android.synthetic.main.activity_frnd_faq.*

class FrndFAQActivity :BaseViewModelActivity() {

    val viewModel: FriendsViewModel by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, FriendsViewModel::class, null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frnd_faq)


        iconBack.setOnClickListener { finish() }
        W(viewModel.friendsLiveData) {

            // Each value installs a brand-new FaqAdapter rather than updating the existing one's
            // items.
            rcFAQ.adapter = FaqAdapter(it)

        }
    }

    companion object
}
