/*
 * Runs the search filter screen. It restores a saved filter into the controls, holds the chosen
 * gender, budget and payment options and the selected location, and manages the "my location"
 * switch together with location permission and location updates. a() connects every control to a
 * FilterClickListener keyed by an integer; those listeners read and write the public mode fields
 * and selectedLocation and call the companion styling helpers. Y keeps selectedLocation, the
 * location field and the Save button in step. Location work runs through requestLocationPermission
 * and then enableLocationTracking, and onRequestPermissionsResult and onActivityResult re-enter
 * that path.
 */
package com.ralronex.lavevent.ui.filter.views

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.LocationData
import com.obsatro.online.sdk.common.internal.ar2
import com.obsatro.online.sdk.common.internal.bj2
import com.obsatro.online.sdk.common.internal.ct2
import com.obsatro.online.sdk.common.internal.dt2
import com.obsatro.online.sdk.common.internal.et2
import com.obsatro.online.sdk.common.internal.ft2
import com.obsatro.online.sdk.common.internal.gt2
import com.obsatro.online.sdk.common.internal.lr2
import com.obsatro.online.sdk.common.internal.nz2
import com.obsatro.online.sdk.common.internal.ta2
import com.obsatro.online.sdk.common.internal.u3
import com.obsatro.online.sdk.common.internal.u8
import com.obsatro.online.sdk.common.internal.va2
import com.obsatro.online.sdk.common.internal.wa2
import com.obsatro.online.sdk.common.internal.wz2
import com.obsatro.online.sdk.common.internal.xa2
import com.obsatro.online.sdk.common.internal.yi2
import com.obsatro.online.sdk.common.internal.z92
import com.obsatro.online.sdk.common.internal.zi2
import com.obsatro.online.sdk.common.internal.zs2
import com.obsatro.online.sdk.common.internal.zz2
import com.obsatro.online.sdk.search.OnlineSearchApi

import kotlinx.android.synthetic.main.activity_filter.*

class FilterActivity : ar2<zs2>(), gt2 {

    // Assigned only inside enableLocationTracking after a location permission check passes;
    // because it is lateinit, reading it before such a call throws.
    private lateinit var locationEngine: va2
    private lateinit var locationCallback: ta2<xa2>
    // Created once on first access with no locking, which relies on being read only from one
    // thread.
    private val presenter: lr2 by lazy(LazyThreadSafetyMode.NONE) {
        yi2.a.U(this, lr2::class, null, null) as lr2
    }
    // The location that Save sends; while it is null, Y keeps Save disabled and grey.
    var selectedLocation: LocationData? = null
    // Set by FilterClickListener: 0 host, 1 seeker, 2 split, -1 all; the save path turns -1 into
    // an empty contribution code.
    var paymentMode = -1
    // 0, 1 and 2 are single, double and triple budget, and -1 is all; the save path maps them to
    // S, M, L or an empty code.
    var budgetMode = -1
    // 0 male, 1 female, 2 both; the starting -1 is sent as an empty gender mask.
    var genderMode = -1

    // While true, enableLocationTracking leaves the switch's checked state alone.
    private var isSwitchUpdating = false

    // Assigned at the start of a(); the save path in FilterClickListener reads the user id from
    // it.
    lateinit var preferences: PreferenceDataHelper


    // Starts location updates only when nz2.a.b(this) is true and at least one of fine or coarse
    // location is granted. If neither is granted it returns without touching the switch. If
    // nz2.a.b is false it unticks the switch and shows a dialog from nz2 instead.
    fun enableLocationTracking() {

        if (nz2.a.b(this)) {
            if (u8.a(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && u8.a(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Leaves only when both permissions are missing, so coarse alone is enough to
                // continue.
                return
            }
            // If the switch was off, ticking it fires the listener set in a(), which asks for
            // permission again and can call this method a second time.
            if (!isSwitchUpdating) {
                switchLocation.isChecked = true
            }

            // Every call puts a new engine and a new callback in these fields.
            locationEngine = z92.a(this)
            val request =
                wa2.b(1000L).apply {
                    b = 0
                    c = 1000L
                }.a()

            // ft2 is given this activity; it is registered for updates on the main looper and then
            // also passed to locationEngine.a.
            locationCallback = ft2(this)
            locationEngine.c(
                request,
                locationCallback,
                Looper.getMainLooper()
            )
            locationEngine.a(locationCallback)
        } else {
            // If the switch was on, unticking it fires the switch listener, which clears the
            // location through Y(null).
            if (!isSwitchUpdating) {
                switchLocation.isChecked = false
            }
            val dialog: Dialog = nz2.a.a(this)
            dialog.show()
            // After this the dialog cannot be closed by tapping outside it.
            dialog.setCanceledOnTouchOutside(false)
        }
    }


    // The object given to wz2.a.a has three callbacks. b runs action straight away, while a and c
    // both ask for fine and coarse location with code 101. The answer to that request arrives in
    // onRequestPermissionsResult, which calls enableLocationTracking rather than action.
    fun requestLocationPermission(action: () -> Unit) {
        wz2.a.a(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            object : wz2.b {
                override fun a() {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 101
                    )
                }

                override fun b() {
                    action()
                }

                override fun c() {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 101
                    )
                }

            })
    }


    // Stores the location and fills the field with name and sub-location through s1_comma_s2, or
    // with the sub-location alone when the name is null or empty. Null clears the field. Save is
    // enabled and pink only while a location is set, and disabled and grey otherwise.
    override fun Y(lDate: LocationData?) {
        selectedLocation = lDate
        if (lDate != null) {
            etMyLocation.setText(if (lDate.locationName.isNullOrEmpty()) lDate.subLocation else getString(
                R.string.s1_comma_s2,
                lDate.locationName,
                lDate.subLocation
            ))
        } else {
            // The !! throws if the field holds no editable text.
            etMyLocation.text!!.clear()
        }

        if (selectedLocation == null) {
            tvSave.isEnabled = false
            tvSave.setTextColor(u8.b(this, R.color.gray))
        } else {
            tvSave.isEnabled = true
            tvSave.setTextColor(u8.b(this, R.color.pink))
        }
    }

    // Styling helpers that FilterClickListener also calls; each takes the activity to resolve
    // colour and drawable resources.
    companion object {
        fun highlightSelected(activity: FilterActivity, view: TextView) {
            view.setTextColor(u8.b(activity, R.color.white))
            view.background = activity.getDrawable(R.drawable.bg_rounded_corner_4dp_pink)

        }

        fun setUnselectedStyle(activity: FilterActivity, view: TextView) {
            view.setTextColor(u8.b(activity, R.color.pink))
            view.background = activity.getDrawable(R.drawable.bg_rounded_corner_4dp_pink_border)
        }

        /**
         * Stores the state in the view's tag, "1" for selected and "0" for not, and the listener
         * reads that tag both to toggle and to build the category list. A selected icon keeps the
         * background the caller set and gets a white tint. An unselected icon gets the white
         * circle background and a grey tint.
         */
        fun updateIconState(activity: FilterActivity, view: ImageView, selected: Boolean) {
            val colorRes =
                if (selected) {
                    view.tag = "1"
                    R.color.white
                } else {
                    view.tag = "0"
                    view.background = activity.getDrawable(R.drawable.btn_circular_white)
                    R.color.gray
                }
            view.setColorFilter(u8.b(activity, colorRes))
        }

        /**
         * SRC_IN paints each non-null start, top, end and bottom drawable fully in the given
         * colour resource, whatever its own colours are.
         */
        fun tintCompoundDrawables(activity: FilterActivity, u: u3, i: Int) {
            for (compoundDrawable in u.compoundDrawablesRelative) {
                compoundDrawable?.colorFilter = PorterDuffColorFilter(
                    u8.b(
                        activity,
                        i
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    // Attaches all listeners before restoring the saved filter, so setting switchLocation during
    // the restore already runs the switch listener.
    override fun a() {
        preferences = PreferenceDataHelper.getInstance(this)!!
        // This local, typed as u3, shadows the synthetic etMyLocation inside a() so that it can be
        // passed to tintCompoundDrawables.
        val etMyLocation = findViewById<u3>(R.id.etMyLocation)
        switchLocation.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
            etMyLocation.isEnabled = !isChecked
            // Switch off means the location is entered by hand: the field is enabled, the location
            // is cleared, the text turns black and the icons pink. Switch on disables and greys
            // the field and asks for permission before tracking starts.
            if (!isChecked) {
                Y(null)
                etMyLocation.setTextColor(u8.b(this, R.color.black_01))
                tintCompoundDrawables(this, etMyLocation, R.color.pink)
            } else {
                u0()
                requestLocationPermission {
                    enableLocationTracking()
                }
                etMyLocation.setTextColor(u8.b(this, R.color.gray))
                tintCompoundDrawables(this, etMyLocation, R.color.pink_light_01)
            }
        }
        // Each id from 0 to 20 is given to exactly one control here, and it chooses the branch in
        // FilterClickListener.onClick.
        tvMale.setOnClickListener(FilterClickListener(13, this))       // Male
        tvFemale.setOnClickListener(FilterClickListener(14, this))     // Female
        tvBothGender.setOnClickListener(FilterClickListener(15, this))

        tvSingleBudget.setOnClickListener(FilterClickListener(16, this))
        tvDoubleBudget.setOnClickListener(FilterClickListener(17, this))
        tvTripleBudget.setOnClickListener(FilterClickListener(18, this))
        tvAllBudget.setOnClickListener(FilterClickListener(19, this))

        tvHostPay.setOnClickListener(FilterClickListener(20, this))
        // Payment ids do not follow paymentMode: host uses id 20 and stores 0, while seeker, split
        // and all use ids 0 to 2 and store 1, 2 and -1.
        tvSeekerPay.setOnClickListener(FilterClickListener(0, this))
        tvSplit.setOnClickListener(FilterClickListener(1, this))
        tvAllPay.setOnClickListener(FilterClickListener(2, this))

        ivFood.setOnClickListener(FilterClickListener(3, this))
        ivMovie.setOnClickListener(FilterClickListener(4, this))
        ivSport.setOnClickListener(FilterClickListener(5, this))
        ivShopping.setOnClickListener(FilterClickListener(6, this))
        ivTravel.setOnClickListener(FilterClickListener(7, this))

        tvCancel.setOnClickListener(
            FilterClickListener(
                8,
                this
            )
        )
        tvSave.setOnClickListener(FilterClickListener(9, this))
        tvHelp.setOnClickListener(FilterClickListener(10, this))
        etMyLocation.setOnClickListener(FilterClickListener(11, this))
        btnReset.setOnClickListener(FilterClickListener(12, this))

        seekBarMiles.setOnSeekBarChangeListener(et2(this))
        seekBarAge.setOnRangeChangedListener(dt2(this))

        // When no filter is stored, nothing is restored and the controls keep their layout state.
        preferences.getFilterData()?.let { filterDetail ->
            etMyLocation.setText(filterDetail.address)

            tvMiles.text = "${filterDetail.miles}"
            // A stored 0 puts the seek bar at 1 while tvMiles still shows 0.
            seekBarMiles.progress =
                if (filterDetail.miles!! == 0) 1 else filterDetail.miles!! // Sync seekbar

            selectedLocation = LocationData().apply {
                locationName = ""
                subLocation = filterDetail.address
                latitude = if (filterDetail.lat.isNullOrEmpty()) null else filterDetail.lat!!.toDouble()
                longitude = if (filterDetail.long.isNullOrEmpty()) null else filterDetail.long!!.toDouble()
            }

            // Both limits must be non-null for the !! to pass. The text shows the stored values as
            // they are, but whenever minAge is outside 18..100 the range bar gets 18 to 100. For
            // example, min 10 and max 40 sets 18 to 100, while min 20 and max 40 sets 20 to 40.
            val minAge = filterDetail.ageLimitMin!!
            val maxAge = filterDetail.ageLimitMax!!
            tvAge.text = getString(R.string.min_max_range, minAge, maxAge)
            val min = if (minAge < 18 || minAge > 100) 18 else minAge
            val max = if (minAge < 18 || minAge > 100) 100 else maxAge
            seekBarAge.g(min.toFloat(), max.toFloat())

            // Only the exact string "true" ticks the switch, matching the toString() that Save
            // sends.
            switchLocation.isChecked = filterDetail.myLocation == "true"

            // The default Handler uses the current thread's looper, so ct2 runs with the stored
            // filter after a() has returned.
            Handler().post(ct2(this, filterDetail))

            // Each date string is passed to zz2.a.c only when present, and the result is not kept.
            if (!filterDetail.startDateTime.isNullOrEmpty()) zz2.a.c(filterDetail.startDateTime)
            if (!filterDetail.endDateTime.isNullOrEmpty()) zz2.a.c(filterDetail.endDateTime)
        }
    }

    override fun c() {
        v0()
    }


    override fun e(show: Boolean) {
        pbFilter.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Returns RESULT_OK with the activity's own launch intent as the result data, then closes the
    // screen.
    override fun n() {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        t.a.a()
    }

    // Builds the zs2 for the base class from the preference helper, a zi2 service created through
    // bj2.c.c(this) and an OnlineSearchApi; either !! throws if its helper returns null.
    override fun w(): zs2 {
        return zs2(
            PreferenceDataHelper.getInstance(this)!!,
            bj2.c.c(this)!!
                .create(zi2::class.java), OnlineSearchApi.create(this)
        )
    }

    // 1003 is the code FilterClickListener uses to open LocationSelectionActivity. Code 1 goes
    // through the permission check again before tracking, and every other code calls
    // enableLocationTracking directly.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result must carry a location_extra, because a null value fails the
                // non-null cast.
                Y(data?.getSerializableExtra("location_extra") as LocationData)
            }
        } else if (requestCode == 1) {
            requestLocationPermission {
                enableLocationTracking()
            }
        } else {
            enableLocationTracking()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any granted result is enough, fine or coarse location in the 101 request; the request
        // code itself is not checked.
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            enableLocationTracking()
        } else {
            // On denial, unticking the switch clears the location through the switch listener. The
            // wz2 dialog is then shown so that neither back nor an outside tap closes it.
            switchLocation.isChecked = false
            wz2.a.b(this).apply {
                setCancelable(false)
                show().setCanceledOnTouchOutside(false)
            }
        }
    }


}
