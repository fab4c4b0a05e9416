/*
 * Handles every click on the filter screen with one listener class that branches on the integer it
 * is built with. The gender, budget and payment rows write a mode field on FilterActivity and
 * restyle their buttons so that one option in each row is highlighted. The category icons toggle a
 * "1"/"0" tag. Save reads those fields and tags, the switch, the miles seek bar, the age text and
 * the selected location into a FilterRequest and passes it to target.t.b. The other branches
 * cancel, show xt2, open the location picker or start a reset. Analytics events go through a
 * shared FirebaseAnalytics instance that sendEvent creates lazily.
 */
package com.ralronex.lavevent.ui.filter.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat

import com.frendee.lavevent.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.locationselection.views.LocationSelectionActivity
import com.obsatro.online.sdk.common.internal.bt2
import com.obsatro.online.sdk.common.internal.jr1
import com.obsatro.online.sdk.common.internal.wr1
import com.obsatro.online.sdk.common.internal.xt2

import android.widget.SeekBar

// Logs an analytics event named by this string, creating the shared FirebaseAnalytics instance on first use.
private fun String.sendEvent() {
    // Double-checked creation: the null test is repeated while holding the lock on wr1.b, so two
    // threads that both saw null create only one instance.
    if (wr1.a == null) {
        synchronized(wr1.b) {
            if (wr1.a == null) {
                val app = jr1.b()
                app.a()
                wr1.a = FirebaseAnalytics.getInstance(app.a)
            }
        }
    }
    // Events are logged with no parameters.
    wr1.a!!.logEvent(this, null)
}

/**
 * target is typed Any and cast at the start of onClick, so building this listener with anything
 * other than a FilterActivity throws ClassCastException on the first click.
 */
class FilterClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Because target is a private val, this cast smart-casts it to FilterActivity for the rest
        // of the method.
        target as FilterActivity
        // Ids 0 to 2 and 20 are payment, 3 to 7 category icons, 8 cancel, 9 save, 10 xt2, 11
        // location picker, 12 reset, 13 to 15 gender and 16 to 19 budget; any other id throws.
        when (id) {
            // Each payment branch sets paymentMode, highlights its own button and unstyles the
            // other three, so only one payment button looks selected.
            0 -> { // Seeker Payment
                (target as FilterActivity).paymentMode = 1
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvHostPay)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSeekerPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSplit)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllPay)
                )
            }

            // Stores 2, which Save sends as "Split".
            1 -> { // Split Payment
                (target as FilterActivity).paymentMode = 2
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvHostPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSeekerPay)
                )
               FilterActivity. highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSplit)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllPay)
                )
            }

            // Stores -1, which falls to the empty contribution code on save.
            2 -> { // All Payment
                (target as FilterActivity).paymentMode = -1
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvHostPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSeekerPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSplit)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllPay)
                )
            }

            // A tag of "0" means not selected, so selected is the state after this tap. The
            // coloured circle is set first, and updateIconState keeps it while tinting the icon
            // white. Any tag other than "0", including null, counts as selected, so the tap turns
            // it to "0" with a white circle.
            3 -> {
                val selected = target.findViewById<AppCompatImageView>(R.id.ivFood).tag == "0"
                if (selected) target.findViewById<ImageView>(R.id.ivFood).background =
                    target.getDrawable(R.drawable.btn_circular_green)
                FilterActivity.updateIconState(
                    target,
                    target.findViewById<AppCompatImageView>(R.id.ivFood),
                    selected
                )
            }

            // Repeats the food toggle with the movie icon and a purple circle.
            4 -> {
                val selected = target.findViewById<AppCompatImageView>(R.id.ivMovie).tag == "0"
                if (selected) target.findViewById<ImageView>(R.id.ivMovie).background =
                    target.getDrawable(R.drawable.btn_circular_purple)
                FilterActivity.updateIconState(
                    target,
                    target.findViewById<AppCompatImageView>(R.id.ivMovie),
                    selected
                )
            }

            // Repeats the food toggle with the sport icon and a blue circle.
            5 -> {
                val selected = target.findViewById<AppCompatImageView>(R.id.ivSport).tag == "0"
                if (selected) target.findViewById<ImageView>(R.id.ivSport).background =
                    target.getDrawable(R.drawable.btn_circular_blue)
                FilterActivity.updateIconState(
                    target,
                    target.findViewById<AppCompatImageView>(R.id.ivSport),
                    selected
                )
            }

            // Repeats the food toggle with the shopping icon and a pink circle.
            6 -> {
                val selected = target.findViewById<AppCompatImageView>(R.id.ivShopping).tag == "0"
                if (selected) target.findViewById<ImageView>(R.id.ivShopping).background =
                    target.getDrawable(R.drawable.btn_circular_pink)
                FilterActivity.updateIconState(
                    target,
                    target.findViewById<AppCompatImageView>(R.id.ivShopping),
                    selected
                )
            }

            // Repeats the food toggle with the travel icon and a yellow circle.
            7 -> {
                val selected = target.findViewById<AppCompatImageView>(R.id.ivTravel).tag == "0"
                if (selected) target.findViewById<ImageView>(R.id.ivTravel).background =
                    target.getDrawable(R.drawable.btn_circular_yellow)
                FilterActivity.updateIconState(
                    target,
                    target.findViewById<AppCompatImageView>(R.id.ivTravel),
                    selected
                )
            }

            8 -> {
                // Closes the screen without setting a result, so nothing is saved.
                target.finish()
            }

            9 -> {
                // Nothing is logged or sent unless target.u0() returns true.
                if (target.u0()) {
                    "filter_save".sendEvent()
                    val searchableFilter =
                        FilterRequest().apply {
                            // Falls back to an empty string when there is no stored user or user
                            // id.
                            userSeqId = target.preferences?.getUserData()?.userSeqID ?: ""
                        }
                    // Names are added in a fixed order (food, movie, shopping, sport, travel) from
                    // icons whose tag is "1", whatever order they were tapped in.
                    mutableListOf<String>().apply {
                        if (target.findViewById<ImageView>(R.id.ivFood).tag == "1") add("Food")
                        if (target.findViewById<ImageView>(R.id.ivMovie).tag == "1") add("Entertainment")
                        if (target.findViewById<ImageView>(R.id.ivShopping).tag == "1") add("Shop")
                        if (target.findViewById<ImageView>(R.id.ivSport).tag == "1") add("Exercise")
                        if (target.findViewById<ImageView>(R.id.ivTravel).tag == "1") add("Travel")
                    }.run {
                        // Joins with commas and no trailing comma: Food and Shop give "Food,Shop",
                        // one name stays as it is, and no names give an empty string.
                        var Interest: String = ""
                        for (i in indices) {
                            Interest =
                                Interest + (if (size == 1) get(i) else if (i == size - 1) get(i) else get(
                                    i
                                ) + ",")
                        }
                        searchableFilter.categoryName = Interest
                    }

                    // Sent as "true" or "false"; a() checks for exactly "true" when restoring.
                    searchableFilter.myLocation =
                        target.findViewById<SwitchCompat>(R.id.switchLocation).isChecked.toString()

                    // With no selected location the address and coordinate fields are left as
                    // FilterRequest sets them; a null coordinate is sent as an empty string.
                    target.selectedLocation?.run {
                        searchableFilter.address = subLocation
                        searchableFilter.latitude = latitude?.toString() ?: ""
                        searchableFilter.longitude = longitude?.toString() ?: ""
                    }
                    // Sends the seek bar progress, not tvMiles; after restoring a stored 0 the bar
                    // holds 1, so 1 is sent.
                    searchableFilter.miles = target.findViewById<SeekBar>(R.id.seekBarMiles).progress

                    // Dates are sent as null on every save, whatever dates a() read from the
                    // stored filter.
                    searchableFilter.startDate = null
                    searchableFilter.endDate = null

                    // Age limits are read back from tvAge by splitting on " - ", so the text must
                    // be two integers around that separator. For example, "18 - 40" gives 18 and
                    // 40; any other shape throws on toInt or on the index.
                    target.findViewById<TypefaceTextView>(R.id.tvAge)
                        .text.toString().split(" - ").run {
                            searchableFilter.ageMinLimit = this[0].toInt()
                            searchableFilter.ageMaxLimit = this[1].toInt()
                        }

                    // genderMode 0, 1 and 2 become M, F and B; the starting -1 or any other value
                    // sends an empty mask.
                    when (target.genderMode) {
                        0 -> "M"
                        1 -> "F"
                        2 -> "B"
                        else -> ""
                    }.let {
                        searchableFilter.genderInterestMask = it
                    }

                    // budgetMode 0, 1 and 2 become S, M and L; -1 from All Budget sends an empty
                    // code.
                    when (target.budgetMode) {
                        0 -> "S"
                        1 -> "M"
                        2 -> "L"
                        else -> ""
                    }.let {
                        searchableFilter.budgetCode = it
                    }

                    // paymentMode is sent as "Host" for 0, "Seeker" for 1 and "Split" for 2.
                    when (target.paymentMode) {
                        0 -> "Host"
                        1 -> "Seeker"
                        2 -> "Split"
                        else -> ""
                    }.let {
                        // -1, set by All Payment, takes the else branch and sends an empty
                        // contribution code.
                        searchableFilter.contributionCode = it
                    }
                    // Once the filled request is passed to target.t.b, this branch does nothing
                    // more.
                    target.t.b(searchableFilter)

                }
            }

            10 -> {
                // Builds an xt2 with an empty Bundle passed to u1, then calls I1 with target.k0()
                // and the simple class name as its tag.
                xt2().apply {
                    u1(Bundle())
                }.I1(target.k0(), xt2::class.java.simpleName)
            }

            11 -> {
                // The chosen location comes back in FilterActivity.onActivityResult under 1003,
                // which passes it to Y.
                target.run {
                    startActivityForResult(
                        Intent(
                            target,
                            LocationSelectionActivity::class.java
                        ), 1003
                    )
                }
            }

            12 -> {
                // Like Save, this runs only when target.u0() is true. It logs filter_reset, then
                // requests location permission with bt2(target) as the action that the b callback
                // of wz2 runs.
                if (target.u0()) {
                    "filter_reset".sendEvent()
                    target.requestLocationPermission(bt2(target))
                }
            }

            // The gender branches store 0, 1 or 2 and highlight only the tapped one of the three
            // buttons.
            13 -> { // Male
                target.genderMode = 0
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvMale)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvFemale)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvBothGender)
                )
            }

            // Stores 1, which Save sends as gender mask "F".
            14 -> { // Female
                target.genderMode = 1
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvMale)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvFemale)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvBothGender)
                )
            }

            // Stores 2, which Save sends as gender mask "B".
            15 -> { // Both
                target.genderMode = 2
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvMale)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvFemale)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvBothGender)
                )
            }

            // Each budget branch stores its mode and highlights only the tapped one of the four
            // budget buttons.
            16 -> { // Single Budget
                target.budgetMode = 0
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSingleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvDoubleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvTripleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllBudget)
                )
            }

            // Stores 1, which Save sends as budget code "M".
            17 -> { // Double Budget
                target.budgetMode = 1
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSingleBudget)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvDoubleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvTripleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllBudget)
                )
            }

            // Stores 2, which Save sends as budget code "L".
            18 -> { // Triple Budget
                target.budgetMode = 2
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSingleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvDoubleBudget)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvTripleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllBudget)
                )
            }

            // Stores -1, which Save sends as an empty budget code.
            19 -> { // All Budget
                target.budgetMode = -1
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSingleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvDoubleBudget)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvTripleBudget)
                )
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllBudget)
                )
            }

            // Host payment uses id 20 but stores paymentMode 0, which Save sends as "Host".
            20 -> { // Host Payment
                target.paymentMode = 0
                FilterActivity.highlightSelected(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvHostPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSeekerPay)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvSplit)
                )
                FilterActivity.setUnselectedStyle(
                    target,
                    target.findViewById<TypefaceTextView>(R.id.tvAllPay)
                )
            }

            else -> throw NullPointerException()
        }
    }
}
