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

class MatchesFragment : ObservingFragment() {

    private val profileViewModel: ChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sharedViewModelOf<ChatViewModel>()
    }
    val matchesViewModel: MatchesViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        viewModelOf<MatchesViewModel2>()
    }

    var activityId: String? = null
    var hostId: String? = null
    var seekerId: String? = null
    // HomeActivity hands a push's sender, room and activity on under these names; ChatListLoadedCallback
    // opens that chat once the list shows it.
    var l0 by this::activityId
    var m0 by this::hostId
    var n0 by this::seekerId
    var scrollListener: EndlessScrollListener? = null

    val adapter: MatchesAdapter = MatchesAdapter({ matchesData ->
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
                ChatActivity.launch(activity!!, matchesData)
            } else if (isHost) {
                matchesViewModel.loadMatchDetail(matchesData)
            } else {
                openStartChat(matchesData)
            }
        } else
            if (roomId.isNullOrEmpty()) {
                openStartChat(matchesData)
            } else {
                ChatActivity.launch(activity!!, matchesData)
            }

    }, { matchesData ->
        val contextMenu = listOf(
            if (matchesData.isHidden == true)
                ContextMenuItem.UNHIDE
            else
                ContextMenuItem.HIDE
        )
        // The current hidden flag is passed along with the ids, so the same call serves both HIDE
        // and UNHIDE.
        val dialog = ContextMenuDialog {
            matchesViewModel.hideMatch(
                matchesData.seekerId,
                matchesData.activity?.activityId!!, matchesData.isHidden == true
            )
        }
        // The dialog receives enum names. There is exactly one item, HIDE or UNHIDE.
        val items = ArrayList<String>()
        for (item in contextMenu) {
            items.add(item.name)
        }
        dialog.arguments = Bundle().apply {
            putStringArrayList("items", items)
        }
        dialog.showSafely(childFragmentManager, ContextMenuDialog::class.java.name)
    })

    /** What a tap on the match's row does; ChatListLoadedCallback runs it for a push's match. */
    fun handleMatchResult(matchesData: MatchesResponseData) = adapter.itemClickListener(matchesData)

    // Each page goes through ChatListLoadedCallback, which appends it and opens a push's chat;
    // null empties the list.
    private fun MatchesAdapter.setMatches(matches: List<MatchesResponseData>?) =
        if (matches == null) submitList(null) else ChatListLoadedCallback(this@MatchesFragment)(matches)

    private fun openStartChat(it: MatchesResponseData) {
        requireContext().apply {
            Intent(this, StartChatActivity::class.java).run {
                putExtra("match_data", it)
                startActivity(this)
            }
        }
    }

    // Empties the list and resets the scroll listener's counters before requesting page 0, so
    // paging starts over.
    fun refreshMatches() {
        adapter.setMatches(null)
        scrollListener?.run {
            firstVisibleItem = 0
            previousTotal = 0
            isLoading = true
        }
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
            colorsOf(activity!!, R.color.pink),
            colorsOf(activity!!, R.color.pink)
        )
        pullRefreshLayout.setOnRefreshListener {
            refreshMatches()
        }
        scrollListener = EndlessScrollListener(llm, this)
        recyclerView.addOnScrollListener(scrollListener!!)

        bindMessages(matchesViewModel)
        // The host's match whose room was just opened.
        observe(matchesViewModel.navigationEvents) {
            ChatActivity.launch(requireActivity(), it)
        }
        // A chat was hidden or shown again.
        observe(matchesViewModel.refreshEvents) {
            refreshMatches()
        }

        observe(matchesViewModel.loading) {
            if (it == true) {
                recyclerView.visibility = View.GONE
                AnimatedViewUtils.showPlaceholder(pullRefreshLayout)
            } else {
                AnimatedViewUtils.hidePlaceholder(pullRefreshLayout, recyclerView)
            }
        }
        observe(matchesViewModel.chatRoomsFlow) {
            if (it is Success) {
                // The full room list is stored, while the unread count below uses only one room
                // per distinct test value.
                PreferenceDataHelper.getInstance(requireActivity())!!.roomIdList =
                    it.data

                val unreadResponse = updateTheStartUpdateChatLevel(
                    Session.getInstance(requireActivity()),
                    it.data?.distinctBy { RoomId -> RoomId.test }
                )

                var totalUnreadCount = 0
                for (unreadCount in unreadResponse) {
                    totalUnreadCount += unreadCount.unreadCount
                }

                // Any unread message in any room switches the activity icon to the buzzed variant.
                if (totalUnreadCount > 0) {
                    getInstance(requireActivity()).setBuzzedActivity(
                        R.drawable.ic_chat_buzzed
                    )
                } else {
                    getInstance(
                        requireActivity()
                    ).setBuzzedActivity(R.drawable.ic_chat)
                }
            }
        }

        // Unlike the loading observer above, this one also drives the swipe-refresh spinner.
        observe(matchesViewModel.loadingLiveData) {
            if (it == true) {
                recyclerView.visibility = View.GONE
                AnimatedViewUtils.showPlaceholder(pullRefreshLayout)
                pullRefreshLayout.isRefreshing = true
            } else {
                AnimatedViewUtils.hidePlaceholder(pullRefreshLayout, recyclerView)
                pullRefreshLayout.isRefreshing = false
            }
        }

        observe(matchesViewModel.matchesLiveData) { state ->
            if (state is Success) {
                val result = state.data

                adapter.setMatches(result.second)
                // A result whose first value is 0 or 1 is treated as the first page and scrolls
                // the list to the top.
                if (result.first == 0 || result.first == 1) {
                    recyclerView.scrollToPosition(0)
                }

                when {
                    result.second.isNullOrEmpty() -> {
                        // An empty result whose first value is 1 stops further paging through the
                        // scroll listener.
                        if (result.first == 1)
                            scrollListener!!.ready = false
                        emptyView.makeVisible()
                        emptyView.text = getString(R.string.error_no_match)
                    }
                    else -> emptyView.makeGone()
                }
                // Latest messages are requested after every successful page so the adapter rows
                // can show them.
                matchesViewModel.latestMessages()
            } else if (state is Failure) {
                emptyView.visibility = View.VISIBLE
                emptyView.text = getString(R.string.error_no_match)
            }
        }
        observe(matchesViewModel.latestMessageFlow) {
            if (it is Success) {
                adapter.updateLatestMessage(it.data)
            }
        }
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
