package com.ralronex.lavevent.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.chat.ChatItem
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.obsatro.online.sdk.common.internal.ChatActivityLikeHandler
import com.obsatro.online.sdk.common.internal.ChatActivityRefresher
import com.obsatro.online.sdk.common.internal.ChatAdapter
import com.obsatro.online.sdk.common.internal.ChatHistoryBroadcastLambda
import com.obsatro.online.sdk.common.internal.ChatInputVisibilityHandler
import com.obsatro.online.sdk.common.internal.ChatInputWatcher
import com.obsatro.online.sdk.common.internal.ChatProgressVisibilityHandler
import com.obsatro.online.sdk.common.internal.ChatUserHeaderUpdater
import com.obsatro.online.sdk.common.internal.NoInternetDialogLambda
import com.obsatro.online.sdk.common.internal.ProgressBarToggle
import com.obsatro.online.sdk.common.internal.SendButtonStateListener
import com.obsatro.online.sdk.common.internal.SendFirstMessageJob
import com.obsatro.online.sdk.common.internal.bk
import com.obsatro.online.sdk.common.internal.dl
import com.obsatro.online.sdk.common.internal.f41
import com.obsatro.online.sdk.common.internal.g41
import com.obsatro.online.sdk.common.internal.h41
import com.obsatro.online.sdk.common.internal.kz0
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.pe0
import com.obsatro.online.sdk.common.internal.we
import com.obsatro.online.sdk.common.internal.yb2
import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatActivity : we() {

    /**
     * NONE skips locking, so this must only be read from one thread.
     */
    val viewModel: dl by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, dl::class, null, null) as dl
    }
    val xmppViewModel: kz0 by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, kz0::class, null, null) as kz0
    }

    lateinit var chatAdapter: ChatAdapter

    var progressDialog: AlertDialog? = null
  
    override fun T(b: Boolean) {
        if (!b) {
            viewModel.scope.launch { viewModel.initCall() }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1006 is handled. A missing status_code becomes "",
        // and a blank code never overwrites the stored one.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                val statusCode = data?.getStringExtra("status_code") ?: ""
                viewModel.matchesLive.value?.let {
                    // The status is written and selectedUserLive is re-posted only when the code actually
                    // changed. The toolbar swap below runs either way.
                    if (it.statusCode != statusCode && statusCode.isNotBlank()) {
                        it.statusCode = (statusCode)
                        viewModel.selectedUserLive.value = viewModel.mapper.toCardModel(it)
                    }
                }
                toolbar2.visibility = View.GONE
                toolbar1.visibility = View.VISIBLE
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        chatAdapter = ChatAdapter(ArrayList<ChatItem>())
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
        // A missing extra, or one of another type, gives null and skips the whole block. The view
        // model then holds no match.
        val matchData = intent.getSerializableExtra("match_data") as? MatchesResponseData
        matchData?.let {
            if (!it.message.isNullOrBlank()) {
                viewModel.scope.launch(block = SendFirstMessageJob(viewModel, it) as suspend CoroutineScope.() -> Unit)
            }
            viewModel.matchesLive.value = it
            viewModel.selectedUserLive.value = viewModel.mapper.toCardModel(it)
            Timber.d("SEND REQUEST HISTORY")
            viewModel.scope.launch { viewModel.initCall() }
            // id of the room that is open in this screen
            viewModel.prefs.saveRoomId(it.ejabberdRoomId ?: "")
        }

        etMessage.addTextChangedListener(ChatInputWatcher(this))

        // Send starts disabled.
        ivSend.isEnabled = false
        ivSend.setOnClickListener(g41(this, 1))
        ivClose.setOnClickListener(yb2(this, 2))
        viewModel.matchesLive.value?.let {
            // "E" and "C" show the same grey icon. Any other status keeps the layout's image.
            if (it.activity?.statusCode == "E") {
                ivLike.setImageResource(R.drawable.ic_match_grey)
            } else if (it.activity?.statusCode == "C") {
                ivLike.setImageResource(R.drawable.ic_match_grey)

            }

            ivAcceptPartner.setOnClickListener(h41(this, 1))

            rlChatUser.setOnClickListener(pe0(this, it, 1))

            civUserProfile1.setOnClickListener(bk(this, it, 0))

            tvUserName1.setOnClickListener(f41(1, this, it))
        }

        W(viewModel.blockStatusLive, ChatInputVisibilityHandler(this))
        W(viewModel.blockErrorEvent, ChatActivityRefresher(this))
        W(viewModel.chatItems, chatAdapter::submitList)
        W(viewModel.selectedUserLive, ChatUserHeaderUpdater(this))
        W(viewModel.loading, ChatProgressVisibilityHandler(this))
        W(viewModel.matchesWithDate, ChatHistoryBroadcastLambda(this))
        W(viewModel.filterEnabled, SendButtonStateListener(this))
        W(xmppViewModel.j, ChatActivityLikeHandler(this))
        W(xmppViewModel.i, ::showMessage)
        W(xmppViewModel.e, ProgressBarToggle(this))

        X(viewModel)
        W(viewModel.xmppEvent, NoInternetDialogLambda(this))

    }

    override fun onDestroy() {
        viewModel.prefs.saveRoomId("")
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // The stored room id (saveRoomId) names the room open on this screen. It is cleared whenever
        // the screen leaves the foreground, and onResume sets it again from selectedUserLive.
        viewModel.prefs.saveRoomId("")

    }
    override fun onResume() {
        super.onResume()
        // After a fresh start, selectedUserLive was posted in onCreate only when match data was present. Without
        // it, nothing is set here.
        viewModel.selectedUserLive.value?.let { user ->
            viewModel.prefs.saveRoomId(user.roomId)
            viewModel.scope.launch { viewModel.removeExpiredChat(false) }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.prefs.saveRoomId("")

    }

    companion object {
        /**
         * The key must match the "match_data" read in onCreate.
         */
        fun launch(context: Activity, matchData: MatchesResponseData) {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra("match_data", matchData)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The system back and ivBack1 both end the screen with finish(), the same as ivBack.
     */
    override fun onBackPressed() {
        finish()

    }
}
