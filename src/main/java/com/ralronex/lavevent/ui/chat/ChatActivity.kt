/*
 * Chat screen for a single match, which arrives as the "match_data" intent extra. onCreate seeds
 * the view models' live data from that match, launches coroutine blocks on viewModel.d_3, wires
 * click listeners and registers observers through W. The stored room id in prefs follows the
 * screen's visibility: onCreate and onResume write it, and onPause, onStop and onDestroy overwrite
 * it with an empty string. A result for request 1006 can change the match's status code and
 * re-emit the selected user.
 */
package com.ralronex.lavevent.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.chat.ChatItem
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import androidx.appcompat.app.AlertDialog
import com.obsatro.online.sdk.common.internal.ClickActionListener
import com.obsatro.online.sdk.common.internal.ck
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.NoInternetDialogLambda
import com.obsatro.online.sdk.common.internal.ChatListViewModel
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.ek
import com.obsatro.online.sdk.common.internal.f41
import com.obsatro.online.sdk.common.internal.ChatActivityRefresher
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.gk
import com.obsatro.online.sdk.common.internal.gl
import com.obsatro.online.sdk.common.internal.CancelClickListener
import com.obsatro.online.sdk.common.internal.ChatUserHeaderUpdater
import com.obsatro.online.sdk.common.internal.ChatProgressVisibilityHandler
import com.obsatro.online.sdk.common.internal.ChatHistoryBroadcastLambda
import com.obsatro.online.sdk.common.internal.jl
import com.obsatro.online.sdk.common.internal.SendButtonStateListener
import com.obsatro.online.sdk.common.internal.kl
import com.obsatro.online.sdk.common.internal.MatchesViewModel
import com.obsatro.online.sdk.common.internal.ChatActivityLikeHandler
import com.obsatro.online.sdk.common.internal.ll
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.ShowMessageLambda
import com.obsatro.online.sdk.common.internal.ItemClickListener2
import com.obsatro.online.sdk.common.internal.ChatInputWatcher
import com.obsatro.online.sdk.common.internal.ChatAdapter
import android.app.Activity
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.yb2
import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatActivity : BaseViewModelActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, and the first access comes from onCreate on the
     * main thread.
     */
    val viewModel: ChatListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, ChatListViewModel::class, null, null) as ChatListViewModel
    }
    val xmppViewModel: MatchesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, MatchesViewModel::class, null, null) as MatchesViewModel
    }

    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatAdapter: ChatAdapter

    var progressDialog: AlertDialog? = null
  
    /**
     * When b is false, the ll block is launched on viewModel.d_3; when b is true, nothing happens.
     */
    override fun T(b: Boolean) {
        if (!b) {
            viewModel.d_3.launch(block = ll(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }

    }
    /**
     * Only a RESULT_OK reply to request 1006 is handled. A missing "status_code" becomes an empty
     * string and is skipped by the isNotBlank check. If the match holds "A" and "B" is returned,
     * the match is set to "B" and selectedUserLive gets a freshly mapped card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                val statusCode = data?.getStringExtra("status_code") ?: ""
                viewModel.matchesLive.value?.let {
                    if (it.statusCode != statusCode && statusCode.isNotBlank()) {
                        it.statusCode = (statusCode)
                        viewModel.selectedUserLive.setValue(viewModel.mapper.toCardModel(it))
                    }
                }
                // The toolbars swap whenever the 1006 result is OK, even if no status changed.
                toolbar2.visibility = View.GONE
                toolbar1.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        chatAdapter = ChatAdapter(ArrayList<ChatItem>())
        // stackFromEnd anchors the items to the bottom of the list, so a short chat sits next to
        // the input field.
        rvChat.layoutManager = LinearLayoutManager(rvChat.context, RecyclerView.VERTICAL, false).apply {
            stackFromEnd = true
        }
        rvChat.adapter = chatAdapter
        ivBack.setOnClickListener {
            finish()
        }
        ivBack1.setOnClickListener {
           onBackPressed()
        }
        // The safe cast yields null for a missing or mistyped extra, and the whole block below is
        // then skipped.
        val matchData = intent.getSerializableExtra("match_data") as? MatchesResponseData
        matchData?.let {
            // The kl block is launched only for a match whose message is non-blank.
            if (!it.message.isNullOrBlank()) {
                viewModel.d_3.launch(block = kl(viewModel, it, null) as suspend CoroutineScope.() -> Unit)
            }
            // setValue is synchronous, so the matchesLive.value read further down in onCreate
            // already sees this match.
            viewModel.matchesLive.setValue(it)
            viewModel.selectedUserLive.setValue(viewModel.mapper.toCardModel(it))
            Timber.d("SEND REQUEST HISTORY")
            viewModel.d_3.launch(block = jl(viewModel, null) as suspend CoroutineScope.() -> Unit)
            // id of the room that is open in this screen
            viewModel.prefs.saveRoomId(it.ejabberdRoomId ?: "")
        }

        etMessage.addTextChangedListener(ChatInputWatcher(this))

        // Send starts disabled while the message field is still empty.
        ivSend.isEnabled = false
        ivSend.setOnClickListener(ClickDispatcher(this, 1))
        ivClose.setOnClickListener(yb2(this, 2))
        // Only runs when the intent supplied a match. Without one, the like icon and the accept,
        // user row, avatar and name listeners are never set up. Status "E" and "C" both grey the
        // like icon, and any other value keeps the layout's default image.
        viewModel.matchesLive.value?.let {
            if (it.activity?.statusCode == "E") {
                ivLike.setImageResource(R.drawable.ic_match_grey)
            } else if (it.activity?.statusCode == "C") {
                ivLike.setImageResource(R.drawable.ic_match_grey)

            }

            ivAcceptPartner.setOnClickListener(CancelClickListener(this, 1))

            rlChatUser.setOnClickListener(ItemClickListener2(this, it, 1))

            civUserProfile1.setOnClickListener(ClickActionListener(this, it, 0))

            tvUserName1.setOnClickListener(f41(1, this, it))
        }

        W(viewModel.blockStatusLive, ek(this))
        W(viewModel.blockErrorEvent, ChatActivityRefresher(this))
        W(viewModel.chatItems, gk(this))
        W(viewModel.selectedUserLive, ChatUserHeaderUpdater(this))
        W(viewModel.e, ChatProgressVisibilityHandler(this))
        W(viewModel.matchesWithDate, ChatHistoryBroadcastLambda(this))
        W(viewModel.filterEnabled, SendButtonStateListener(this))
        W(xmppViewModel.j, ChatActivityLikeHandler(this))
        W(xmppViewModel.i, ShowMessageLambda(this))
        W(xmppViewModel.e, ck(this))

        X(viewModel)
        W(viewModel.xmppEvent, NoInternetDialogLambda(this))

    }

    override fun onDestroy() {
        // Cleared here as well as in onPause and onStop, so the id is empty whenever the screen is
        // not in front.
        viewModel.prefs.saveRoomId("")
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // onPause always runs before onStop, so the id is already empty when onStop clears it
        // again.
        viewModel.prefs.saveRoomId("")

    }
    override fun onResume() {
        super.onResume()
        // With no selected user, nothing is stored and gl is not launched. On first start this
        // runs right after onCreate, so the room id is saved again, this time from the card's
        // roomId.
        viewModel.selectedUserLive.value?.let { user ->
            viewModel.prefs.saveRoomId(user.roomId)
            viewModel.d_3.launch(block = gl(viewModel, user, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.prefs.saveRoomId("")

    }

    companion object {
        /**
         * The match is stored as an extra and read back with getSerializableExtra, so it must
         * survive serialization.
         */
        fun launch(context: Activity, matchData: MatchesResponseData) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("match_data", matchData)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Back simply finishes, the same as the ivBack and ivBack1 buttons.
     */
    override fun onBackPressed() {
        finish()

    }
}
