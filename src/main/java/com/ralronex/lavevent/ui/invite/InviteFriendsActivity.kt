/*
 * Shows the invite-friends screen: onCreate inflates the layout, makes the back icon close the
 * screen and routes clicks on the code container and the invite button to ViewClickRouter and
 * ClickDispatcher. It then passes view model fields, paired with handler objects, to W, and passes
 * the view model itself to X. The view model is only created when onCreate first reads it.
 */
package com.ralronex.lavevent.ui.invite

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.InviteCodeTextUpdater
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.xe
import com.obsatro.online.sdk.common.internal.e
import kotlin.LazyThreadSafetyMode

class InviteFriendsActivity : BaseViewModelActivity() {

    /**
     * Built by m71.A on first read and cast to the concrete type. NONE means no locking, so it is
     * only safe when read from one thread, as onCreate does on the main thread.
     */
    private val viewModel: InviteFriendsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, InviteFriendsViewModel::class, null, null) as InviteFriendsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)
        findViewById<AppCompatImageView>(R.id.iconBack).setOnClickListener { finish() }
        findViewById<ConstraintLayout>(R.id.containerCode).setOnClickListener(ViewClickRouter(this, 9))
        findViewById<AppCompatButton>(R.id.btnInvite).setOnClickListener(ClickDispatcher(this, 5))
        W(viewModel.e, xe(this))
        X(viewModel)

        W(viewModel.inviteCode, InviteCodeTextUpdater(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
