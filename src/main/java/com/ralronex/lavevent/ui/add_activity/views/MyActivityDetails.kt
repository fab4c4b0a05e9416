/*
 * Shows the details of one activity that the launching screen passes as a serialized extra,
 * filling the category badge, name, location, budget and description views from it. onCreate reads
 * that extra, starts a view-model coroutine with the activity's sequence id, attaches click
 * listeners and observers, and binds the data last. If the extra is missing or of another type,
 * only the layout is set and nothing else happens. When a result for request code 1001 comes back
 * with RESULT_OK, the data is reloaded from preferences and bound again, and a flag makes back
 * navigation report RESULT_OK to the caller.
 */
package com.ralronex.lavevent.ui.add_activity.views

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.ui.home.HomeActivity
import androidx.core.content.ContextCompat
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.f41
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.CancelClickListener
import com.obsatro.online.sdk.common.internal.m41
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.o41
import com.obsatro.online.sdk.common.internal.p41
import com.obsatro.online.sdk.common.internal.ActivityFinishCallback
import com.obsatro.online.sdk.common.internal.s41
import com.obsatro.online.sdk.common.internal.MatchesViewModel4
import com.obsatro.online.sdk.common.internal.ClickDispatcher2
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.ViewClickHandler
import com.obsatro.online.sdk.common.internal.yb2

import kotlinx.android.synthetic.main.activity_my_details.*
import kotlinx.coroutines.launch

class MyActivityDetails : BaseViewModelActivity() {
    // Resolved from this activity's view model store on first use
    val viewModel: MatchesViewModel4 by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, MatchesViewModel4::class, null, null) as MatchesViewModel4
    }

    var activityData: ActivityResponseData? = null
    var dialog: AlertDialog? = null
    private var resultReceived = false

    /**
     * Called from onCreate and again in onActivityResult, so every view it sets is overwritten on
     * each call. An unmatched or null categoryName skips the badge branch, which leaves whatever
     * icon, background and shadow the views already had.
     */
    private fun bindActivity(activity: ActivityResponseData) {
        when (activity.categoryName) {
            "Travel" -> {
                ivCategory.setImageResource(R.drawable.ic_airplane)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_yellow)
                slCategory.setShadowColor(ContextCompat.getColor(this, R.color.light_yellow))
            }

            "Food" -> {
                ivCategory.setImageResource(R.drawable.ic_cocktail)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_green)
                slCategory.setShadowColor(ContextCompat.getColor(this, R.color.light_green))
            }

            "Shop" -> {
                ivCategory.setImageResource(R.drawable.ic_shopping_purse_icon)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_pink)
                slCategory.setShadowColor(ContextCompat.getColor(this, R.color.pink_light_01))
            }

            "Entertainment" -> {
                ivCategory.setImageResource(R.drawable.ic_theatre_masks)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_purple)
                slCategory.setShadowColor(ContextCompat.getColor(this, R.color.light_purple))
            }

            "Exercise" -> {
                ivCategory.setImageResource(R.drawable.ic_run)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_blue)
                slCategory.setShadowColor(ContextCompat.getColor(this, R.color.light_blue))
            }
        }

        // The listener is built from the data being bound, so each rebind installs a new one that
        // holds the newest data and replaces the previous one.
        tvViewMap.setOnClickListener(f41(0, this, activity))

        tvActivityName.text = activity.activityName

        // A null or empty locationName shows the address alone. For example, the name "Cafe" with
        // the address "Main St" passes both values to s1_comma_s2.
        tvLocationAddress.text = if (activity.locationName.isNullOrEmpty()) {
            activity.locationAddress
        } else {
            getString(R.string.s1_comma_s2, activity.locationName, activity.locationAddress)
        }

        // A budgetCode of "S" gives the single sign and "M" the double sign; any other value, null
        // included, gives the triple sign. An unknown contributionCode becomes an empty second
        // argument, so "M" with a null contribution formats the double sign with "".
        tvBudgetCost.text = getString(
            R.string.s1_comma_s2,
            when (activity.budgetCode) {
                "S" -> {
                    getString(R.string.single_dollar_sign)
                }

                "M" -> {
                    getString(R.string.double_dollar_sign)
                }

                else -> {
                    getString(R.string.triple_dollar_sign)
                }
            }, when (activity.contributionCode) {
                "Seeker" -> {
                    getString(R.string.seeker_pay)
                }

                "Host" -> {
                    getString(R.string.host_pay)
                }

                "Split" -> {
                    getString(R.string.split)
                }

                else -> {
                    ""
                }
            }
        )

        tvDescription.text = activity.desc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_details)

        // The safe cast gives null both when the extra is absent and when it holds another type.
        // Either way the block below is skipped, and no listeners or observers are attached.
        val data = intent.getSerializableExtra("activity") as? ActivityResponseData
        if (data != null) {
            activityData = data
            // A null activitySeqId is sent as an empty string rather than stopping the launch.
            viewModel.d_3.launch(block = s41(viewModel, data.activitySeqId ?: "", null))

            ivCancelActivity.setOnClickListener(ViewClickRouter(this, 2))

            ivBack.setOnClickListener(ClickDispatcher(this, 0))

            ivEdit.setOnClickListener(yb2(this, 1))

            ivClose.setOnClickListener(CancelClickListener(this, 0))

            ivChat.setOnClickListener(ClickDispatcher2(this, 2))

            btnComplete.setOnClickListener(ViewClickHandler(this, 3))

            W(viewModel.e, o41(this))
            W(viewModel.matchesLiveData, p41(this))
            W(viewModel.navigateSignal, ActivityFinishCallback(this))
            W(viewModel.messageLiveData, m41(this))
            observeViewModelMessages(viewModel)

            bindActivity(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The number 1001 matches the request code used in start. Results with other codes, or
        // without RESULT_OK, change nothing.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // If the helper or its stored data is null, activityData becomes null and the
                // views keep their old content, but resultReceived is still set below.
                activityData = PreferenceDataHelper.getInstance(this)?.getActivityData()
                activityData?.run {
                    bindActivity(this)
                }
                resultReceived = true
            }
        }
    }

    /**
     * setResult has to run before finish so the caller receives RESULT_OK, and only after a
     * successful edit result.
     */
    override fun onBackPressed() {
        if (resultReceived) {
            setResult(RESULT_OK)
        }
        finish()
        super.onBackPressed()
    }

    companion object {
        /**
         * The caller has to be a HomeActivity, so the result for code 1001 is delivered back to
         * it. Passing null data makes onCreate skip all setup.
         */
        fun start(context: HomeActivity, activityData: ActivityResponseData?) {
            val intent = Intent(context, MyActivityDetails::class.java)
            intent.putExtra("activity", activityData)
            context.startActivityForResult(intent, 1001)
        }
    }
}
