package com.ralronex.lavevent.ui.profile.block

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.g41
import com.obsatro.online.sdk.common.internal.BlockedUserEntity
import com.obsatro.online.sdk.common.internal.BlockedUsersAdapter
import com.obsatro.online.sdk.common.internal.loadBlockedUsers
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.og
import com.obsatro.online.sdk.common.internal.setVisible
import com.obsatro.online.sdk.common.internal.unblockUser
import com.obsatro.online.sdk.common.internal.we
import kotlinx.android.synthetic.main.activity_block_user.*
import kotlinx.coroutines.launch

class BlockUserActivity : we() {

    /**
     * NONE skips synchronization, so the view model must first be read on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, og::class, null, null) as og }
    private lateinit var adapter: BlockedUsersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_block_user)

        ivBack.setOnClickListener(g41(this, 8))

        recyclerView.layoutManager = LinearLayoutManager(this)
        var dataList = arrayListOf<BlockedUserEntity>()


        observeLiveData(viewModel.loading) { loading ->
            progress.setVisible(loading)
        }

        observeLiveData(viewModel.profileLiveData) { list ->
            tvNoBlockUsersFound.setVisible(list.isNullOrEmpty())

            // A list that is null or not an ArrayList gives an empty adapter, and each emission
            // replaces the previous adapter.
            val dataList = list as? ArrayList<BlockedUserEntity> ?: arrayListOf()
            adapter = BlockedUsersAdapter(dataList) { userId ->
                // Unblocking requires a connection
                if (hasInternetConnection()) {
                    viewModel.scope.launch { unblockUser(viewModel, userId) }
                }
            }
            recyclerView.adapter = adapter
        }

        // Relies on h having emitted first so the lateinit adapter exists. Only the first entry
        // with a matching id is removed, and mg is launched even when none matched.
        observeLiveData(viewModel.unblocked) { id ->
            if (adapter.blockUserList.isNotEmpty()) {
                val indexToRemove = adapter.blockUserList.indexOfFirst { it.id == id }
                if (indexToRemove != -1) {
                    adapter.blockUserList.removeAt(indexToRemove)
                    adapter.notifyDataSetChanged()
                }
            }
            viewModel.scope.launch { loadBlockedUsers(viewModel) }
        }
    }

    companion object {

    }
}
