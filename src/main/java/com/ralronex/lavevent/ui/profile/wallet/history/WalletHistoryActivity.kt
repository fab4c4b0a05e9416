/*
 * Shows wallet history and a balance: a TransactionAdapter fills a vertical list, statusText
 * values set the balance label, and a scroll listener requests further pages. Values from
 * isOwnProfile are appended to the adapter rather than replacing its items.
 * HistoryPaginationListener reaches back into the activity's lazily created viewModel and launches
 * LoadFriendsList for each page number it is given.
 */
package com.ralronex.lavevent.ui.profile.wallet.history

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.TransactionAdapter
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.q30
import com.obsatro.online.sdk.common.internal.LoadFriendsList
import com.obsatro.online.sdk.common.internal.FriendsViewModel2
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.xe
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.e
import kotlinx.android.synthetic.main.activity_history.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalletHistoryActivity :  BaseViewModelActivity() {


    val viewModel: FriendsViewModel2 by lazy(LazyThreadSafetyMode.NONE) { m71.A(this, FriendsViewModel2::class, null, null) }
    /**
     * Created with the activity and kept for its lifetime; the code here only appends to items and
     * never clears them.
     */
    val historyAdapter = TransactionAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        iconBack.setOnClickListener { finish() }

        val mLayoutManager = LinearLayoutManager(this)

        rcHistory.layoutManager = mLayoutManager
        rcHistory.adapter = historyAdapter

        rcHistory.addOnScrollListener(HistoryPaginationListener(mLayoutManager,this))

        W(viewModel.isOwnProfile) {
            // Because this appends, a value that repeats earlier items will show them twice.
            historyAdapter.items.addAll(it)
            historyAdapter.notifyDataSetChanged()
        }

        W(viewModel.statusText) {
            textBalanceAmount.text = it
        }

        W(viewModel.e, xe(this))
        X(viewModel)
    }

    class HistoryPaginationListener(
            mLayoutManager: LinearLayoutManager,
            val activity: WalletHistoryActivity
    ) : q30(mLayoutManager) {

        // Requests the given page of the wallet history
        @Suppress("UNCHECKED_CAST")
        override fun d(page: Int) {
            val viewModel = activity.viewModel
            // The unchecked cast lets launch take the LoadFriendsList object as its coroutine
            // block, with the page number passed through unchanged.
            viewModel.d_3.launch(block = LoadFriendsList(viewModel, page, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object
}
