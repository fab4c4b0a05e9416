package com.ralronex.lavevent.ui.profile.wallet.referral

import android.os.Bundle
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ReferralFragment
import com.obsatro.online.sdk.common.internal.ReferralSuccessFragment
import com.obsatro.online.sdk.common.internal.ProfileViewModel
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity

class ReferralActivity :BaseViewModelActivity() {

    val viewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, ProfileViewModel::class, null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {

      super.onCreate(savedInstanceState)

      setContentView(R.layout.activity_referral)

      // This runs on every onCreate, recreation included, so the container starts with ReferralFragment each
      // time.
      supportFragmentManager.beginTransaction()
         .replace(R.id.fragmentContainer, ReferralFragment())
         .commit()

      // Each emission replaces the current fragment with a ReferralSuccessFragment that carries the text under
      // "argDescription".
      W(viewModel.spannedText) {
         val fragment = ReferralSuccessFragment()
         val args = Bundle()
         args.putCharSequence("argDescription", it)
         fragment.arguments = args
         supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
      }
   }

   companion object
}
