/*
 * Shows a list of activities inside an ExploreFragment, which sends it filtered results through
 * the FilterListListener callback. onViewCreated calls setupViews through the presenter and then
 * registers this fragment with its parent. onFilterListChanged uses listAdapter, which setupViews
 * creates. Each new list is sorted by start time with the latest first, then shown in the adapter
 * and kept in listActivity. The item click handler reads listActivity to open either the activity
 * stored in preferences or a detail screen. The shared view model's load mode is reset on every
 * resume, and its timer job is cancelled on pause.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.home.HomeActivity

import java.util.ArrayList
import java.util.Collections

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kotlinx.android.synthetic.main.fragment_list.*
import androidx.core.content.ContextCompat

class HomeFragment : BaseFragment(), ActivityListView,
    ExploreFragment.FilterListListener {

    // Shared with HomeActivity and explore, which reload on its load mode.
    private val viewModel by sharedViewModel<ActivityListViewModel>()

    lateinit var listAdapter: ActivityListAdapter
    lateinit var listActivity: List<ActivityFilterData>

    companion object {}

    override fun onFilterListChanged(filterList: MutableList<ActivityFilterData>?) {
        // Turns pull-to-refresh on once data arrives and stops any running refresh spinner.
        // setupViews leaves it disabled until this point.
        pullRefreshLayout.setEnabled(true)
        pullRefreshLayout.isRefreshing = false

        if (filterList != null) {
            // Sorts the caller's list in place by startDateTime, latest first, so the caller sees
            // the new order too.
            Collections.sort(filterList, compareByDescending<ActivityFilterData> { activityFilterData -> activityFilterData.startDateTime })
        }

        if (filterList != null) {
            // The cast requires the listener to pass an ArrayList; any other MutableList type
            // throws ClassCastException.
            listAdapter.activityList = filterList as ArrayList<ActivityFilterData>
            listAdapter.notifyDataSetChanged()
        }
        // The empty-state text shows for both a null list and an empty one.
        tvNoActivityFound.visibility =
            if (filterList.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (filterList != null) {
            listActivity = filterList
        } else {
            // On a null list the adapter is emptied, but listActivity keeps whatever it held
            // before.
            listAdapter.activityList.clear()
            listAdapter.notifyDataSetChanged()
        }

    }

    override fun setupViews() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Clicks are ignored until the first list arrives, because listActivity is lateinit and
        // reading it earlier would throw.
        listAdapter = ActivityListAdapter(arrayListOf()) { position ->
            if (this::listActivity.isInitialized) {
                val preferenceDataHelper: PreferenceDataHelper =
                    PreferenceDataHelper.getInstance(requireContext())!!
                // If the clicked item has the same activitySeqId as the activity stored in
                // preferences, it opens in MyActivityDetails with the stored data. Otherwise
                // ActivityDetailActivity opens by sequence id, which must be non-null.
                if (preferenceDataHelper.getActivityData() != null &&
                    listActivity[position].activitySeqId == preferenceDataHelper.getActivityData()?.activitySeqId
                ) {
                    // The host activity must be a HomeActivity, or this cast throws.
                    MyActivityDetails.start(
                        context = activity as HomeActivity,
                        activityData = preferenceDataHelper.getActivityData()
                    )
                } else {
                    ActivityDetailActivity.start(
                        activity as HomeActivity,
                        listActivity[position].activitySeqId!!,
                        null,
                        false
                    )
                }
            }
        }

        recyclerView.adapter = listAdapter
        pullRefreshLayout.isEnabled = false
        pullRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.pink),
            ContextCompat.getColor(requireContext(), R.color.pink)
        )
        // A refresh gesture triggers nothing here; the spinner stops only when onFilterListChanged
        // runs.
        pullRefreshLayout.setOnRefreshListener {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun createPresenter(): ActivityListPresenter {
        return ActivityListPresenter()
    }

    override fun onPause() {
        super.onPause()
        // Stops the view model's timer job while the fragment is paused; the safe call covers the
        // case where no job exists.
        viewModel.timerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume, so the load mode goes back to DEFAULT whenever the fragment
        // returns to the foreground.
        viewModel.loadMode.value = ActivityListViewModel.LoadMode.DEFAULT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as ActivityListPresenter).view.setupViews()

        // The parent must be an ExploreFragment, or this cast throws.
        val parentFragment: ExploreFragment =
            this.parentFragment as ExploreFragment
        parentFragment.filterListListener = this
    }

}
