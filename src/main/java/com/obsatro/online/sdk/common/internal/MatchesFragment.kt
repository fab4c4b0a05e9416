package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.ChatActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import kotlinx.android.synthetic.main.fragment_matches.*
import com.ralronex.lavevent.ui.custom.pull_to_refresh.PullRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchesFragment : ObservingFragment() {

    val matchesViewModel: MatchesViewModel2 by viewModel()

    // From a push, as HomeActivity hands it on (l0, m0, n0): the sender, the room and the
    // activity whose chat opens once the list shows it.
    var activityId: String? = null
    var hostId: String? = null
    var seekerId: String? = null
    var l0 by this::activityId
    var m0 by this::hostId
    var n0 by this::seekerId
    var scrollListener: EndlessScrollListener? = null

    val adapter: MatchesAdapter = MatchesAdapter({ matchesData -> handleMatchResult(matchesData) }, { matchesData ->
        val contextMenu = listOf(
            if (matchesData.isHidden == true)
                ContextMenuItem.UNHIDE
            else
                ContextMenuItem.HIDE
        )
        // The current hidden flag goes with the match, so the same call serves both HIDE and
        // UNHIDE.
        val dialog = ContextMenuDialog {
            matchesViewModel.hideMatch(matchesData)
        }
        // The dialog receives enum names. There is exactly one item, HIDE or UNHIDE.
        val items = ArrayList<String>()
        for (item in contextMenu) {
            items.add(item.name)
        }
        dialog.arguments = Bundle().apply {
            putStringArrayList("items", items)
        }
        dialog.show(childFragmentManager, ContextMenuDialog::class.java.name)
    })

    fun handleMatchResult(matchesData: MatchesResponseData) {
        val roomId = matchesData.ejabberdRoomId
        // Matched entries open chat, but not always directly; see the cases below.
        if (matchesData.statusCode == "M") { //Open chat if matched
            val isHost = PreferenceDataHelper.getInstance(requireContext())!!.getUserData()!!.userSeqID ==
                    matchesData.host!!.userSeqId
            // A non-host on an activity with status "E" and no rating yet goes to StartChat even
            // when a room already exists.
            if (!isHost
                && matchesData.activity?.statusCode == "E" && matchesData.ratings!! <= 0
            ) {
                openStartChat(matchesData)
            } else if (!roomId.isNullOrEmpty()) {
                ChatActivity.launch(requireActivity(), matchesData)
            } else if (isHost) {
                matchesViewModel.loadMatchDetail(matchesData)
            } else {
                openStartChat(matchesData)
            }
        } else
            if (roomId.isNullOrEmpty()) {
                openStartChat(matchesData)
            } else {
                ChatActivity.launch(requireActivity(), matchesData)
            }
    }

    private fun openStartChat(it: MatchesResponseData) {
        requireContext().apply {
            Intent(this, StartChatActivity::class.java).run {
                putExtra("match_data", it)
                startActivity(this)
            }
        }
    }

    // Empties the list before requesting page 0, so paging starts over (the scroll listener
    // resets itself when the list shrinks).
    fun refreshMatches() {
        adapter.submitList(null)
        matchesViewModel.loadMatches(0)
    }

    fun U0() = refreshMatches()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_matches, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val llm = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = llm
        recyclerView.adapter = adapter
        pullRefreshLayout.setColorSchemeColors(
            xp.b(requireContext(), R.color.pink),
            xp.b(requireContext(), R.color.pink)
        )
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() = refreshMatches()
        })
        scrollListener = EndlessScrollListener(llm, this)
        recyclerView.addOnScrollListener(scrollListener!!)

        bindMessages(matchesViewModel)
        // The host's match whose room was just opened.
        observeLiveData(matchesViewModel.navigationEvents) {
            ChatActivity.launch(requireActivity(), it)
        }
        observeLiveData(matchesViewModel.refreshEvents) {
            refreshMatches()
        }
        // This one also drives the swipe-refresh spinner.
        observeLiveData(matchesViewModel.loading) {
            pullRefreshLayout.setRefreshing(it == true)
        }
        // Each page is appended, then a chat asked for by a push opens once its match shows.
        observeLiveData(matchesViewModel.matchesLiveData, ChatListLoadedCallback(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from chat or slots reloads from page 0.
        refreshMatches()
    }
}
