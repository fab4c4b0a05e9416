/*
 * Shows the user's wallet: the balance and a profile picture and name, plus rows for claiming,
 * history, FAQ and help. onCreate inflates the layout, makes the back icon finish the screen and
 * gives each row its own listener, built from this activity and an integer. It then passes
 * viewModel.balanceText and viewModel.profile to W, and the lambdas it supplies write each value
 * into the matching views.
 */
package com.ralronex.lavevent.ui.profile.wallet

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.ClickRouter
import com.obsatro.online.sdk.common.internal.ClickDispatcher2
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.ViewClickHandler

class WalletActivity : BaseViewModelActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds up because the view model is only first
     * read inside onCreate on the main thread; the cast throws ClassCastException if m71.A returns
     * another type.
     */
    private val viewModel: WalletViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, WalletViewModel::class, null, null) as WalletViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)

        findViewById<AppCompatImageView>(R.id.iconBack).setOnClickListener { finish() }

        findViewById<ConstraintLayout>(R.id.containerClaim).setOnClickListener(ClickDispatcher2(this, 10))
        // History and the help icon both pass 14, but through different listener classes.
        findViewById<ConstraintLayout>(R.id.containerHistory).setOnClickListener(ViewClickHandler(this, 14))
        findViewById<ConstraintLayout>(R.id.containerFAQ).setOnClickListener(ClickRouter(this, 15))
        findViewById<AppCompatImageView>(R.id.iconHelp).setOnClickListener(ViewClickRouter(this, 14))

        W(viewModel.balanceText) {

            findViewById<TextView>(R.id.textBalanceAmount).text = it

        }
        W(viewModel.profile) {
            // Glide shows defaultbg as a placeholder while the picture loads and binds the request
            // to this activity's lifecycle.
            Glide.with(this).load(it.b.imagesUrl).placeholder(R.drawable.defaultbg).into(findViewById<CircleImageView>(R.id.civProfile))
            findViewById<TextView>(R.id.tvUserName).text = it.a

        }
    }

    companion object
}
