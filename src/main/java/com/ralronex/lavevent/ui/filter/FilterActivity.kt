/*
 * Shows a filter form that restores saved filter settings, lets the user choose gender, payment,
 * category, distance, age range and a search location, and reacts to the device's position.
 * onCreate reads the saved filter from PreferenceDataHelper, fills the views, attaches external
 * listeners that each receive this activity, and subscribes observers to the view model's live
 * data. A location arrives in one of two ways. requestLocationUpdates starts a LocationEngine
 * whose LocationCallback is given this activity. A picker result with request code 1003 goes to
 * setLocation, which also enables or disables tvSave. The stored callback is unregistered before
 * each new request and in onDestroy.
 */
package com.ralronex.lavevent.ui.filter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineRequest
import com.obsatro.online.sdk.common.internal.FormRestoreRunnable
import com.obsatro.online.sdk.common.internal.LocationViewModel
import com.obsatro.online.sdk.common.internal.PermissionUtils
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.LocationToggleListener
import com.obsatro.online.sdk.common.internal.FilterClickListener
import com.obsatro.online.sdk.common.internal.FilterClickListener2
import com.obsatro.online.sdk.common.internal.LocationSettingsChecker
import com.obsatro.online.sdk.common.internal.FilterClickListener3
import com.obsatro.online.sdk.common.internal.FilterClickListener4
import com.obsatro.online.sdk.common.internal.FilterClickListener5
import com.obsatro.online.sdk.common.internal.l90
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.FilterActivityClickListener
import com.obsatro.online.sdk.common.internal.FilterLoadingObserver
import com.obsatro.online.sdk.common.internal.FilterActivityFinishHandler
import com.obsatro.online.sdk.common.internal.FilterLocationObserver
import com.obsatro.online.sdk.common.internal.FilterLocationUpdater
import com.obsatro.online.sdk.common.internal.AgeRangeListener
import com.obsatro.online.sdk.common.internal.MilesSeekBarListener
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.LocationCallback
import com.obsatro.online.sdk.common.internal.DateUtils

import kotlinx.android.synthetic.main.activity_filter.*

import timber.log.Timber
import androidx.core.content.ContextCompat
import com.mapbox.android.core.location.LocationEngineProvider

class FilterActivity : BaseViewModelActivity() {

    /**
     * Created lazily on first access with no synchronization, so it must only be read from the
     * main thread; the first read in this class is X(viewModel) in onCreate.
     */
    val viewModel: LocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, LocationViewModel::class, null, null)
    }

    var selectedPosition: Int = -1
    /**
     * Renames the property's JVM setter so it does not clash with the setLocation(LocationData?)
     * method below, which has the same JVM signature.
     */
    @set:JvmName("assignLocation")
    var location: LocationData? = null
    val initialValue = -1
    var lastValue = initialValue

    /**
     * locationEngine and callBack are assigned together in requestLocationUpdates, so checking
     * callBack.isInitialized also guards the engine.
     */
    lateinit var locationEngine: LocationEngine
    lateinit var callBack: LocationCallback
    lateinit var pref: PreferenceDataHelper

    /**
     * The engine calls are reached only after the check below has confirmed that fine or coarse
     * location is granted.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {

        if (LocationSettingsChecker.isEnabled(this@FilterActivity)) {

            if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                // Returns without asking for permission and leaves the switch unchanged.
                return
            }


            // Setting isChecked notifies the LocationToggleListener from onCreate when the state
            // changes; locationSwitchSuppressed lets callers skip that.
            if (!locationSwitchSuppressed)
                switchLocation.isChecked = true

            // Drops the previous subscription so repeated calls do not stack callbacks on old
            // engines.
            if (::callBack.isInitialized) locationEngine.removeLocationUpdates(callBack)
            locationEngine = LocationEngineProvider.getBestLocationEngine(this@FilterActivity)
            // request built with priority 0 and a 1000 ms wait time
            val builder = LocationEngineRequest.Builder(1000L)
            builder.setPriority(0)
            builder.setMaxWaitTime(1000L)
            val request = builder.build()
            // Kept in a field so that onDestroy and the next call can unregister it.
            callBack = LocationCallback(this)
            try {
                // Updates arrive on the main looper. getLastLocation sends any cached fix to the
                // same callback. Any exception is only logged, and the switch stays checked.
                locationEngine.requestLocationUpdates(request, callBack, Looper.getMainLooper())
                locationEngine.getLastLocation(callBack)
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        } else {
            if (!locationSwitchSuppressed)
                switchLocation.isChecked = false

            LocationSettingsChecker.createEnableDialog(this).apply {
                this.show()
                setCanceledOnTouchOutside(false)
            }

        }
    }

    /**
     * Request code 1003 with RESULT_OK applies the serialized LocationData stored under
     * "location_extra". Code 1003 with any other result does nothing. Code 1 and every other code
     * restart the location request; for example, code 5 calls requestLocationUpdates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            1 -> requestLocationUpdates()
            1003 -> if (resultCode == Activity.RESULT_OK) {
                val data = intent?.getSerializableExtra("location_extra") as LocationData
                setLocation(data)
            }
            else -> requestLocationUpdates()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        // The !! throws if getInstance returns null.
        pref = PreferenceDataHelper.getInstance(this@FilterActivity)!!

        val locationInput = findViewById<AppCompatEditText>(R.id.etMyLocation)
        switchLocation.setOnCheckedChangeListener(
            LocationToggleListener(
                locationInput,
                this
            )
        )

        // Each listener class takes this activity plus an integer, and one class serves several
        // views with different integers; for example, FilterClickListener2 gets 1 on tvMale, 2 on
        // ivFood and 0 on ivShopping.
        tvMale.setOnClickListener(FilterClickListener2(this, 1))
        tvFemale.setOnClickListener(FilterClickListener3(this, 1))
        tvBothGender.setOnClickListener(FilterClickListener4(this, 1))

        tvHostPay.setOnClickListener(FilterClickListener5(this, 1))
        tvSeekerPay.setOnClickListener(l90(this, 1))
        tvSplit.setOnClickListener(FilterActivityClickListener(this, 1))
        tvAllPay.setOnClickListener(FilterClickListener(this, 2))

        ivFood.setOnClickListener(FilterClickListener2(this, 2))
        ivMovie.setOnClickListener(FilterClickListener3(this, 2))
        ivSport.setOnClickListener(FilterClickListener(this, 0))
        ivShopping.setOnClickListener(FilterClickListener2(this, 0))
        ivTravel.setOnClickListener(FilterClickListener3(this, 0))

        tvCancel.setOnClickListener(FilterClickListener4(this, 0))
        tvSave.setOnClickListener(FilterClickListener5(this, 0))
        tvHelp.setOnClickListener(l90(this, 0))

        locationInput.setOnClickListener(FilterActivityClickListener(this, 0))
        btnReset.setOnClickListener(FilterClickListener(this, 1))

        seekBarMiles.setOnSeekBarChangeListener(MilesSeekBarListener(this))
        seekBarAge.setOnRangeChangedListener(AgeRangeListener(this@FilterActivity))
        // Runs only when a saved filter exists. Otherwise the views keep their layout defaults and
        // location stays null.
        pref.getFilterData()?.let { it1 ->
            etMyLocation.setText(it1.address)
            tvMiles.text = it1.miles.toString()

            // A saved distance of 0 shows "0" in tvMiles but puts the seek bar at 1; 25 gives 25
            // in both. A null miles value throws.
            seekBarMiles.progress = if (it1.miles!! == 0) 1 else it1?.miles!!
            val location = LocationData()
            location.locationName = ""
            location.subLocation = it1.address
            location.latitude=if (it1.lat != null && it1.lat!!.isNotEmpty()) it1.lat!!.toDouble() else null
            location.longitude=if (it1.long != null && it1.long!!.isNotEmpty()) it1.long!!.toDouble() else null
            // Assigns through the property setter, not setLocation, so tvSave's enabled state is
            // not updated here.
            this.location=location
            val minAge = it1.ageLimitMin!!
            val maxAge = it1.ageLimitMax!!
            // The label shows the raw saved values even when the seek bar is clamped below.
            tvAge.text = getString(R.string.min_max_range, minAge, maxAge)

            // an out-of-range minimum resets the whole range to 18..100
            val correctMin = if (minAge in 18..100) {
                minAge
            } else {
                18
            }
            // Example: a saved range of 20 and 60 gives 20..60. A saved range of 10 and 60 gives
            // 18..100 while tvAge still reads 10 and 60.
            val correctMax = if (minAge in 18..100) maxAge else 100
            seekBarAge.setProgress(
                correctMin.toFloat(),
                correctMax.toFloat()
            )

            // Only the exact string "true" checks the switch, and a change here fires the toggle
            // listener.
            switchLocation.isChecked = it1.myLocation == "true"
            // Posted to the main looper, so FormRestoreRunnable runs after onCreate returns.
            Handler().post(FormRestoreRunnable(5, it1, this))
            if (!it1.startDateTime.isNullOrEmpty()){
                DateUtils.parseUtcDate(it1.startDateTime.toString())
            }
            if (!it1.endDateTime.isNullOrEmpty()){
                DateUtils.parseUtcDate(it1.endDateTime.toString())
            }

        }


        X(viewModel)
        W(
            viewModel.e,
            FilterLoadingObserver(this)
        )
        W(viewModel.refreshLiveData, FilterActivityFinishHandler(this))
        W(viewModel.locationLiveData, FilterLocationObserver(this))
        W(viewModel.progressLiveData, FilterLocationUpdater(this))
    }

    override fun onDestroy() {
        // Unregisters before super so the callback does not keep receiving fixes for a destroyed
        // activity.
        if (::callBack.isInitialized) locationEngine.removeLocationUpdates(callBack)
        super.onDestroy()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any granted result is enough, fine or coarse location. An empty result counts as a denial.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            requestLocationUpdates()
        } else {
            // Unlike requestLocationUpdates, this turns the switch off even when
            // locationSwitchSuppressed is set. The dialog cannot be dismissed with back or an
            // outside touch.
            switchLocation.isChecked = false
            PermissionUtils.createRationaleDialog(this).apply {
                setCancelable(false)
                this.show().setCanceledOnTouchOutside(false)
            }
        }
    }

    /**
     * Pink text on a pink-bordered background; styleFilled is the white-on-pink counterpart.
     */
    fun styleOutlined(tv: TypefaceTextView) {
        tv.setTextColor(ContextCompat.getColor(this, R.color.pink))
        tv.background =
            getDrawable(R.drawable.bg_rounded_corner_4dp_pink_border)
    }

    // marks the icon via its tag ("1" selected, "0" not) and tints it
    fun setCategorySelected(view: AppCompatImageView, selected: Boolean) {
        // Only the unselected branch resets the background to the white circle, so a caller
        // selecting an icon must set its highlighted background itself. Selected icons get a white
        // tint; unselected ones get gray.
        val color: Int
        if (selected) {
            view.tag = "1"
            color = R.color.white
        } else {
            view.tag = "0"
            view.background = getDrawable(R.drawable.btn_circular_white)
            color = R.color.gray
        }
        view.setColorFilter(ContextCompat.getColor(this, color))
    }

    fun styleFilled(tv: TypefaceTextView) {
        tv.setTextColor(ContextCompat.getColor(this, R.color.white))
        tv.background =
            getDrawable(R.drawable.bg_rounded_corner_4dp_pink)
    }

    /**
     * When true, requestLocationUpdates leaves switchLocation as it is, which avoids firing its
     * listener.
     */
    var locationSwitchSuppressed = false

    /**
     * Example: locationName "" with subLocation "Park" shows "Park". A non-empty name uses the
     * s1_comma_s2 format. A null location clears the field and disables tvSave in gray.
     */
    fun setLocation(location: LocationData?) {
        this.location = location
        location?.let {
            etMyLocation.setText(
                if (it.locationName.isNullOrEmpty()) it.subLocation else getString(
                    R.string.s1_comma_s2,
                    it.locationName,
                    it.subLocation
                )
            )
        } ?: etMyLocation.text!!.clear()
        if (this.location == null) {
            tvSave.isEnabled = false
            tvSave.setTextColor(ContextCompat.getColor(this, R.color.gray))
        } else {
            tvSave.isEnabled = true
            tvSave.setTextColor(ContextCompat.getColor(this, R.color.pink))
        }
    }

    /**
     * The parameter shadows the synthetic etMyLocation view, and a null argument throws. Null
     * slots among the start, top, end and bottom drawables are skipped. SRC_IN paints each
     * drawable in the solid color while keeping its alpha.
     */
    fun tintDrawables(etMyLocation: AppCompatEditText?, color: Int) {
        for (drawable in etMyLocation!!.compoundDrawablesRelative) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    companion object

}
