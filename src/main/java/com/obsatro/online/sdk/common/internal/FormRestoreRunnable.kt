/*
 * Restores a form's saved choices by calling performClick on the option views, so each view's own
 * click listener runs as it would for a tap, instead of the choice being set directly. run reads
 * the stored data one field at a time and clicks the one view that matches each recognised value.
 * Unrecognised or null values click nothing, except the filter's contribution, which falls back to
 * its "all" option. The runnable keeps no state beyond its constructor arguments, so it has to run
 * on the main thread while the target activity's views exist.
 */
package com.obsatro.online.sdk.common.internal

import androidx.appcompat.widget.AppCompatImageView

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.filter.FilterResponseData
import com.ralronex.lavevent.ui.add_activity.views.AddActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

/**
 * Fills a form from stored data by clicking its options, once the form is laid out: kind 4 the
 * activity form from an activity, any other kind the filter from a saved filter. A pair that
 * doesn't match its kind fails with ClassCastException. (These two kinds stood in SwitchRunnable,
 * whose other kinds are the social SDK's.)
 */
class FormRestoreRunnable(val id_: Int, val _accessTokenAppId: Any, val appEvent: Any) : Runnable {

    override fun run() {
        when (id_) {
            // Both casts happen before any click, so a mismatched pair fails before the form
            // changes. This form restores the contribution before the gender.
            4 -> {
                //addActivity
                var activity = _accessTokenAppId as ActivityResponseData
                var addActivity = appEvent as AddActivity
                // Only "Seeker", "Host" and "Split" click anything here, with "Host" going to
                // tvIPay. Any other code, including null, leaves the contribution options
                // untouched.
                when(activity.contributionCode) {
                    "Seeker" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvSeekerPay).performClick()
                    }
                    "Host" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvIPay).performClick()
                    }
                    "Split" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvSplit).performClick()
                    }
                }
                // Gender uses the codes "M", "F" and "B", and any other value clicks nothing.
                when(activity.genderInterest) {
                    "M" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvMale).performClick()
                    }
                    "F" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvFemale).performClick()
                    }
                    "B" -> {
                        addActivity.findViewById<TypefaceTextView>(R.id.tvBothGender).performClick()
                    }
                }
            }
            else -> {
                // filterData
                var activity = _accessTokenAppId as FilterResponseData
                // Any id other than 4 lands here.
                var filterActivity = appEvent as FilterActivity
                when(activity.genderInterest) {
                    "M" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvMale).performClick()
                    }
                    "F" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvFemale).performClick()
                    }
                    "B" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvBothGender).performClick()
                    }
                }

                // A null or empty string skips the loop. Otherwise it is split on commas and each
                // part is trimmed: "Food, Travel" gives "Food" and " Travel", which become clicks
                // on ivFood and then ivTravel. Matching is case-sensitive, so "food" is ignored,
                // and a name listed twice is clicked twice.
                if (!activity.categoryName.isNullOrEmpty()){
                    var strings = activity.categoryName!!.split(",")

                    for (eachCategory in strings) {
                        val name = eachCategory.trim().toString()

                        when(name) {
                            "Food" -> {
                                filterActivity.findViewById<AppCompatImageView>(R.id.ivFood).performClick()
                            }
                            "Shop" -> {
                                filterActivity.findViewById<AppCompatImageView>(R.id.ivShopping).performClick()
                            }
                            "Exercise" -> {
                                filterActivity.findViewById<AppCompatImageView>(R.id.ivSport).performClick()
                            }
                            "Entertainment" -> {
                                filterActivity.findViewById<AppCompatImageView>(R.id.ivMovie).performClick()
                            }
                            "Travel" -> {
                                filterActivity.findViewById<AppCompatImageView>(R.id.ivTravel).performClick()
                            }
                        }
                    }
                }

                // Unlike the activity form, this when has an else, so a null or unknown code
                // clicks tvAllPay and every filter run ends with one contribution option clicked.
                when(activity.contributionCode) {
                    "Host" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvHostPay).performClick()
                    }
                    "Seeker" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvSeekerPay).performClick()
                    }
                    "Split" -> {
                        filterActivity.findViewById<TypefaceTextView>(R.id.tvSplit).performClick()
                    }
                    else -> filterActivity.findViewById<TypefaceTextView>(R.id.tvAllPay).performClick()
                }

            }
        }
    }
}
