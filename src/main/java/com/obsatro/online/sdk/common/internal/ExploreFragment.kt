/*
 * A fragment that hosts a tabbed, non-swipeable pager holding a map page and a list page, a
 * progress bar, and filter, help, close and floating buttons, and that loads activities through
 * ExplorePresenter. onViewCreated calls initViews on the presenter's view and observes the list
 * view model's load event; initViews builds the pager and tabs, attaches the click handlers and
 * observes ExploreViewModel's location, clear and loading data. startLocationUpdates registers a
 * location callback only when location settings are on and a location permission is held, and it
 * removes any earlier callback first; onDestroyView removes it again. Applied filters are stored
 * and passed on to the two listener interfaces.
 */
package com.obsatro.online.sdk.common.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat

import com.frendee.lavevent.R
import com.google.android.material.tabs.TabLayout
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.geojson.Feature
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import com.ralronex.lavevent.data.models.filter.ActivityFilterRequest
import com.ralronex.lavevent.ui.custom.NonSwipeableViewPager
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.home.HomeActivity

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class ExploreFragment : ClearableMapBase<ExplorePresenter>(),
    ExploreView {


    /**
     * Latest result from onActivityDataLoaded; null means the user has no activity.
     */
    var activityData: ActivityResponseData?=null


    // Shared with HomeActivity and the map page, which set and read the same state.
    val exploreViewModel by sharedViewModel<ExploreViewModel>()
    private val sharedViewModel by sharedViewModel<ActivityListViewModel>()
    private val mapViewModel by sharedViewModel<MapViewModel>()



    var alertDialog: AlertDialog? = null
    /**
     * While non-null, onActivityDataLoaded does not force the floating button visible.
     */
    var selectedFeature:Feature ?=null
    /**
     * Last list from onFiltersApplied, which reapplyFilters sends out again.
     */
    var filterList:MutableList<ActivityFilterData> ?=null


    /**
     * Both engine and callback may stay unassigned when startLocationUpdates returns early, so
     * every removal first checks isInitialized.
     */
    private lateinit var callBack: LocationResultListener
    private lateinit var locationEngine: LocationEngine
    lateinit var preferenceHelper: PreferenceDataHelper
    /**
     * Must be assigned before onFiltersApplied or reapplyFilters runs, or the lateinit access
     * throws.
     */
    lateinit var filterListListener: FilterListListener
    lateinit var mapFilterListListener: MapFilterListListener

    companion object

     interface FilterListListener {
        fun onFilterListChanged(filters: MutableList<ActivityFilterData>?)
    }
    interface MapFilterListListener {
        fun applyFilters(
            filters: List<ActivityFilterData>?,
            loc: Location?,
            isFromMap: Boolean
        )
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {


        // On Android 13 and above this asks for notification permission with code 102; the request
        // is asynchronous, so the location setup below still runs.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) &&
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 102)


        // With location settings off, no updates are registered and the else branch posts null to
        // the map view model's refresh signal.
        if (LocationSettingsChecker.isEnabled(requireActivity()))
        {

        // Returns only if both fine and coarse location are denied, so either grant is enough; no
        // permission is requested from here.
        if ((ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) &&
            (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
              != PackageManager.PERMISSION_GRANTED)
        ) {
            return
        }
        // Removing the previous callback keeps repeated calls, such as one per permission grant,
        // from stacking listeners on the old engine.
        if (::locationEngine.isInitialized && ::callBack.isInitialized) {
            locationEngine.removeLocationUpdates(callBack)
        }
        locationEngine = LocationEngineProvider.getBestLocationEngine(requireContext())
        // Interval and fastest interval are both 5000 ms, so updates come no more often than every
        // five seconds.
        val request = LocationEngineRequest.Builder(5000L)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(5000)
            .build()
        callBack = LocationResultListener(this)
        locationEngine.requestLocationUpdates(request, callBack, Looper.getMainLooper())
        // The last known fix goes to the same callback, so a location can arrive before the first
        // periodic update.
        locationEngine.getLastLocation(callBack)

        }
        else
        {
            mapViewModel.refreshSignal.value = null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Any granted result, fine or coarse location, or from any permission request here,
        // restarts location updates; a refused notification request (102) shows no dialog.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            startLocationUpdates()
        } else if (requestCode != 102) {
            // The rationale dialog can be closed neither by back press nor by an outside touch.
            val dialog = PermissionUtils.createRationaleDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.show().setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        // Stops updates so the callback, which holds this fragment, outlives no view.
        if (::locationEngine.isInitialized && ::callBack.isInitialized) {
            locationEngine.removeLocationUpdates(callBack)
        }
        super.onDestroyView()
    }
    override fun initViews() {
        // Throws if the helper returns null.
        preferenceHelper = PreferenceDataHelper.getInstance(requireContext())!!

        // setup viewPager
        val viewPager = requireView().findViewById(R.id.viewPager) as NonSwipeableViewPager
        // setup adapter
        val adapter = ExplorePagerAdapter(childFragmentManager)
        // add fragments
        adapter.fragmentList.add(MapFragment())
        adapter.titleList.add(getString(R.string.map_view))
        // The list page is added second and sits at index 1, which updateFloatingButton relies on
        // to hide the floating button.
        adapter.fragmentList.add(HomeFragment())
        adapter.titleList.add(getString(R.string.list_view))
        // set adapter
        viewPager.adapter = adapter
        // listen for page changes
        viewPager.addOnPageChangeListener(ExplorePageChangeListener(parent = this))
        (activity as HomeActivity).showHomeBar()
        // init tabs
        val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
        tabs.setupWithViewPager(viewPager)

        // disable tab ripple effect
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Only on API 27 is the tab ripple removed.
            tabs.setTabRippleColor(null)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivFilter)
            .setOnClickListener(ViewClickListener(this, 4))
        requireView().findViewById<AppCompatImageView>(R.id.ivHelp)
            .setOnClickListener(ClickDispatcher2(this, 5))
        requireView().findViewById<LinearLayout>(R.id.llFloatingButton)
            .setOnClickListener(ViewClickHandler(this, 8))
        requireView().findViewById<AppCompatImageView>(R.id.ivCrossButton)
            .setOnClickListener(ClickRouter(this, 5))

        // All three observers are bound to the view lifecycle, so they stop when the view is
        // destroyed.
        exploreViewModel.locationLiveData.observe(viewLifecycleOwner, DelegatingCallback(this, 7))

        exploreViewModel.clearLiveData.observe(viewLifecycleOwner, CallbackDispatcher2(this, 11))

        exploreViewModel.loadingLiveData.observe(viewLifecycleOwner, FirstLaunchObserver(this,1))



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("ExploreFragment onActivityResult: $requestCode")

        // Request codes 1 and 12 both re-check coarse location permission; exceptions are
        // swallowed, so a detached fragment, where requireContext throws IllegalStateException,
        // does not crash.
        if(requestCode == 1
            || requestCode == 12) {

            try {
                PermissionUtils.checkPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    PermissionCallback(this)
                )
            }
            catch (ex:Exception) {
                // ignored
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_explore, container, false)
    }

    override fun createPresenter(): ExplorePresenter {
        // Either helper returning null makes the !! throw before the presenter is built.
        val prefs = PreferenceDataHelper.getInstance(requireContext())!!
        val retrofit = RemoteServiceHelper.getRetrofit(requireContext())!!
        val api = retrofit.create(ActivityApi::class.java)
        return ExplorePresenter(prefs, api)
    }
     /*
    * Loads activities:
    * 1. using the last known location if there is one
    * 2. without location otherwise
     */
     fun loadActivities(isFromCache:Boolean,isFromMap: Boolean) {
        // load using previous location
        if ((presenter as ExplorePresenter).lastLatLng != null) {
            (presenter as ExplorePresenter).lastLatLng?.let {
                (presenter as ExplorePresenter).fetchActivities(it,
                    isFromCache,isFromMap)

            }
        }
        // load without location
        else {
            // Without a stored location, two requests are enqueued: the user's own activity list,
            // and a filter request that carries only the user id; both throw through !! if no user
            // data or id is stored.
            val explorePresenter = presenter as ExplorePresenter
            val userSeqId = explorePresenter.preferenceHelper.getUserData()!!.userSeqID!!
            explorePresenter.api.getActivityList(userSeqId).enqueue(UserActivityCallback(explorePresenter))

            // Progress is shown only when isFromCache is true, since the flag is passed straight
            // through.
            explorePresenter.view.showProgress(isFromCache)
            val activitiesUserSeqId = explorePresenter.preferenceHelper.getUserData()!!.userSeqID!!
            explorePresenter.api.getActivitiesByFilter(ActivityFilterRequest().apply { this.userSeqId = activitiesUserSeqId })
                .enqueue(ActivitiesCallback(explorePresenter, isFromCache, isFromMap))
        }
    }

    override fun onActivityDataLoaded(activityData: ActivityResponseData?) {
        if(activityData==null)
            // A null result reads "isShowBalloon", default true, so a fresh install posts true; a
            // non-null result first stores false, so it and later null results read back false.
            exploreViewModel.loadingLiveData.value =
                exploreViewModel.preferenceHelper.prefsHelper.preferences.getBoolean("isShowBalloon", true)
        else {
            val helper = exploreViewModel.preferenceHelper
            helper.prefsHelper.preferences.edit().putBoolean("isShowBalloon", false).apply()
            exploreViewModel.loadingLiveData.value =
                helper.prefsHelper.preferences.getBoolean("isShowBalloon", true)
        }

        this.activityData=activityData


        // The floating button is forced visible only when no map feature is selected; the list
        // page still hides it.
        if (selectedFeature == null) updateFloatingButton(true)



        // Safe calls make these updates no-ops when the view is gone; with activity the icon turns
        // to a cocktail and the label is shown, otherwise an add icon with the label hidden.
        if(activityData!=null){
            view?.findViewById<AppCompatImageView>(R.id.ivActivity)?.setImageResource(R.drawable.ic_cocktail)
            view?.findViewById<TypefaceTextView>(R.id.tvMyActivity)?.visibility = View.VISIBLE
        }
        else{
            view?.findViewById<AppCompatImageView>(R.id.ivActivity)?.setImageResource(R.drawable.ic_add)
            view?.findViewById<TypefaceTextView>(R.id.tvMyActivity)?.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as ExplorePresenter).view.initViews()

        // FirstLaunchObserver is used for both this load event and the loading data, with
        // different int arguments.
        sharedViewModel.loadEvent.observe(viewLifecycleOwner, FirstLaunchObserver(this,0))



    }

    override fun onFiltersApplied(
        filterDataList: MutableList<ActivityFilterData>?,
        location: Location?,
        isFromMap: Boolean
    ) {
        // Stored before dispatch so reapplyFilters can resend the same list later.
        this.filterList = filterDataList
        mapFilterListListener.applyFilters(filterDataList, location, isFromMap)
        filterListListener.onFilterListChanged(filterDataList)
    }

    override fun reapplyFilters() {
        filterListListener.onFilterListChanged(filterList)
    }

    fun updateFloatingButton(isVisible: Boolean) {

        val viewPager = view?.findViewById<NonSwipeableViewPager>(R.id.viewPager)
        // On the list page the button is hidden whatever isVisible says; with no view, the else
        // branch does nothing through its safe calls.
        if (null != viewPager && viewPager.currentItem == 1) { // 1 index is for ListFragment
            view?.findViewById<LinearLayout>(R.id.llFloatingButton)?.hide()
        } else {
            view?.findViewById<LinearLayout>(R.id.llFloatingButton)?.setVisibleAnimated(isVisible)
        }
    }

    override fun showProgress(show: Boolean) {
        // requireView throws if this runs after the view is destroyed.
        requireView().findViewById<ProgressBar>(R.id.pbExplore).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun hideHomeBar() {
        (activity as HomeActivity).hideHomeBar()
    }

    /**
     * Delegates to HomeActivity.logout; the cast throws ClassCastException if the host is another
     * activity.
     */
    override fun b() {
        (activity as HomeActivity).logout()
    }

}
