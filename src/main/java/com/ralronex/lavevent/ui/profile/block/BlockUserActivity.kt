/*
 * Lists the user's blocked users and lets them unblock one. The view model comes from m71.A, and
 * onCreate subscribes through W to three of its streams. A loading flag toggles the progress view,
 * each new blocked-user list rebuilds the adapter, and each unblocked id removes that row locally.
 * Tapping a row launches ng with that user id on the view model's d_3 scope. After any unblocked
 * id arrives, mg is launched as well.
 */
package com.ralronex.lavevent.ui.profile.block

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.ViewUtils
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.BlockedUsersAdapter
import com.obsatro.online.sdk.common.internal.BlockedUserEntity
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.mg
import com.obsatro.online.sdk.common.internal.ng
import com.obsatro.online.sdk.common.internal.ProfileViewModel3
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.e
import kotlinx.android.synthetic.main.activity_block_user.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlockUserActivity : BaseViewModelActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race with a read on
     * another thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, ProfileViewModel3::class, null, null) as ProfileViewModel3 }
    private lateinit var adapter: BlockedUsersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block_user)

        ivBack.setOnClickListener(ClickDispatcher(this, 8))

        recyclerView.layoutManager = LinearLayoutManager(this)
        var dataList = arrayListOf<BlockedUserEntity>()


        W(viewModel.e) { loading ->
            ViewUtils.setVisible(progress, loading)
        }

        W(viewModel.profileLiveData) { list ->
            ViewUtils.setVisible(tvNoBlockUsersFound, list.isNullOrEmpty())

            // A null list becomes a new empty ArrayList and shows the no-results text. A non-null
            // list that is not an ArrayList also becomes an empty ArrayList, so its rows are
            // dropped. Either way the adapter holds a mutable list that the unblock handler can
            // remove from.
            val dataList = list as? ArrayList<BlockedUserEntity> ?: arrayListOf()
            adapter = BlockedUsersAdapter(dataList) { userId ->
                // Unblocking requires a connection
                if (U()) {
                    viewModel.d_3.launch(block = ng(viewModel, userId, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            recyclerView.adapter = adapter
        }

        // Relies on profileLiveData having emitted first so the lateinit adapter exists. Only the first entry
        // with a matching id is removed, and mg is launched even when none matched.
        W(viewModel.unblocked) { id ->
            if (adapter.blockUserList.isNotEmpty()) {
                // For example, with ids [5, 9, 5] and an unblocked id of 5, index 0 is removed and
                // [9, 5] remains.
                val indexToRemove = adapter.blockUserList.indexOfFirst { it.id == id }
                if (indexToRemove != -1) {
                    adapter.blockUserList.removeAt(indexToRemove)
                    adapter.notifyDataSetChanged()
                }
            }
            viewModel.d_3.launch(block = mg(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {

    }
}
