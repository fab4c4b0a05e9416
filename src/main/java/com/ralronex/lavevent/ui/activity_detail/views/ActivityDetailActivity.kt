/*
 * Shows the detail screen for one activity, optionally tied to a match passed in the launching
 * intent. setupViews reads the intent extras, decides whether the signed-in user is the match
 * host, then asks the repository's API service for either the matching profile (host of a match)
 * or the plain activity. The network callbacks report back through the ProfileView methods, which
 * fill the screen via bindUserProfile, applyStatusVisibility and bindActivityDetails. reportDialog
 * is shared by setReportLoading and the block/report result handlers, so it must be set before
 * blockUser or flagActivity results arrive. Launcher.start opens the screen for a result, and
 * finishWithResult hands the match status code back.
 */
package com.ralronex.lavevent.ui.activity_detail.views

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.FlagActivityRequest
import com.ralronex.lavevent.data.models.activity.GetActivityRequest
import com.ralronex.lavevent.data.models.activity.GetActivityResponseData
import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse
import com.ralronex.lavevent.data.models.block.BlockUserRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user.ResponseData
import com.obsatro.online.sdk.common.internal.ActivityApi
import com.obsatro.online.sdk.common.internal.ActivityCallback
import com.obsatro.online.sdk.common.internal.ActivityDetailClickListener
import com.obsatro.online.sdk.common.internal.ActivityDetailClickListener2
import com.obsatro.online.sdk.common.internal.ActivityResultHandler
import com.obsatro.online.sdk.common.internal.BaseNetworkActivity
import com.obsatro.online.sdk.common.internal.BlockUserCallback
import com.obsatro.online.sdk.common.internal.CallbackDispatcher2
import com.obsatro.online.sdk.common.internal.ClickListener
import com.obsatro.online.sdk.common.internal.CloseClickListener
import com.obsatro.online.sdk.common.internal.DelegatingCallback
import com.obsatro.online.sdk.common.internal.DetailActionClickListener
import com.obsatro.online.sdk.common.internal.DialogUtils
import com.obsatro.online.sdk.common.internal.DislikeDialogFragment
import com.obsatro.online.sdk.common.internal.FlagActivityCallback
import com.obsatro.online.sdk.common.internal.HelpDialogFragment
import com.obsatro.online.sdk.common.internal.ImagePagerAdapter
import com.obsatro.online.sdk.common.internal.ItemClickListener
import com.obsatro.online.sdk.common.internal.MatchesViewModel
import com.obsatro.online.sdk.common.internal.MatchingProfileCallback
import com.obsatro.online.sdk.common.internal.NetworkUtils
import com.obsatro.online.sdk.common.internal.NoOpAction
import com.obsatro.online.sdk.common.internal.PrefApiRepository
import com.obsatro.online.sdk.common.internal.ProfileView
import com.obsatro.online.sdk.common.internal.ReportDialogClickListener
import com.obsatro.online.sdk.common.internal.RetrofitProvider
import com.obsatro.online.sdk.common.internal.hide
import com.obsatro.online.sdk.common.internal.setVisible
import com.obsatro.online.sdk.common.internal.show
import kotlinx.android.synthetic.main.activity_detail_layout.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * Acts as its own ProfileView: the PrefApiRepository presenter and its callbacks call back into
 * the override methods below.
 */
class ActivityDetailActivity : BaseNetworkActivity<PrefApiRepository>(), ProfileView {

    /**
     * Koin supplies the view model; setupViews observes its completion, loading and statusMessage
     * streams, and openChatSheet uses its click lock.
     */
    val viewModel: MatchesViewModel by viewModel()
    lateinit var reportDialog: AlertDialog
    /**
     * Set only in onActivityLoaded. openChatSheet reads it only when matchData is null, which is
     * exactly the getActivity path that fills it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityData: GetActivityResponseData

    /**
     * Comes from the "match_data" intent extra and stays null when the screen is opened without a
     * match.
     */
    var matchData: MatchesResponseData? = null
    /**
     * True only when a match exists and its host id equals the stored user id; it stays false
     * without a match.
     */
    var isHost: Boolean = false
    /**
     * Empty when the "activity_id" extra is missing; used both by the load request and by
     * flagActivity.
     */
    private var activitySeqId: String = ""

    /**
     * Both the stored preference helper and the Retrofit instance are force-unwrapped, so either
     * being null throws here before the screen shows anything.
     */
    override fun createPresenter(): PrefApiRepository {
        return PrefApiRepository(
            PreferenceDataHelper.getInstance(this)!!,
            RetrofitProvider.instance.getRetrofit(this)!!.create(ActivityApi::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupViews runs, because setupViews touches the
        // synthetic view properties.
        setContentView(R.layout.activity_detail_layout)
        (presenter as PrefApiRepository).view.setupViews()
    }

    override fun setupViews() {
        activitySeqId = intent.getStringExtra("activity_id") ?: ""
        matchData = intent.getSerializableExtra("match_data") as MatchesResponseData?
        val userSeqID = PreferenceDataHelper.getInstance(this@ActivityDetailActivity)?.getUserData()?.userSeqID
        matchData?.let {
            // host!! throws if a match arrives without a host.
            isHost = it.host!!.userSeqId == userSeqID
        }

        // activity detail api call.
        if (NetworkUtils.isNetworkConnected(this)) {
            val repository = presenter as PrefApiRepository
            val userId = userSeqID ?: ""
            val match = matchData
            repository.view.showProgress(true)
            val request = GetActivityRequest()
            request.userSeqId = userId
            request.activitySeqId = activitySeqId
            val api = repository.apiService
            // the host of a match loads the seeker's matching profile
            if (match != null && match.host!!.userSeqId == userId) {
                request.userMatchingId = match.seeker!!.userSeqId
                api.viewMatchingProfile(request).enqueue(MatchingProfileCallback(repository))
            } else {
                api.getActivity(request).enqueue(ActivityCallback(repository))
            }
        } else {
            // With no network, nothing is requested and the dialog's action closes the screen; the
            // listeners below are still attached.
            DialogUtils.showErrorDialog(
                context = this,
                msg = getString(R.string.no_internet_message),
                action = object : DialogUtils.DialogAction {
                    override fun onAction() {
                        finish()
                    }
                })
        }

        ivBack.setOnClickListener(ActivityDetailClickListener(this, 0))
        ivClose.setOnClickListener(CloseClickListener(this, 0))
        // Relies on isHost having been computed above, so this has to stay after the matchData
        // block.
        btnUnmatch.text = getString(if (isHost) R.string.unmatch_title else R.string.unlike_title)
        btnUnmatch.setOnClickListener (DetailActionClickListener(this, 0))
        ivAction.setOnClickListener(ReportDialogClickListener(this, 0))
        ivHeart.setOnClickListener(ActivityDetailClickListener2(this, 0))

        // The observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.completion.observe(this, ActivityResultHandler(this))
        viewModel.loading.observe(this, CallbackDispatcher2(this, 7))
        viewModel.statusMessage.observe(this, DelegatingCallback(this, 6))
    }

    /**
     * The non-null cast throws if the report dialog has no pbReport view.
     */
    override fun setReportLoading(loading: Boolean) {
        (reportDialog.findViewById<ProgressBar>(R.id.pbReport) as ProgressBar).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    override fun showProgress(loading: Boolean) {
        progress.setVisible(loading)
    }

    override fun onActivityLoaded(data: GetActivityResponseData) {
        activityData = data
        // A missing status becomes "", which is not "C" and falls to the else branch of
        // applyStatusVisibility, showing llBottom.
        applyStatusVisibility(data.matchingStatusCode ?: "")
        data.createdBy?.let { bindUserProfile(it) }
        tvViewMap.setOnClickListener(ItemClickListener(0, this, data))
        bindActivityDetails(data)
    }

    /**
     * Host path: user and activityResponseData are force-unwrapped, and activityData is not set
     * here.
     */
    override fun showMatchingProfile(data: ViewMatchingProfileResponse.MatchingResponseData) {
        bindUserProfile(data.user!!)
        applyStatusVisibility(data.statusCode ?: "")
        bindActivityDetails(data.activityResponseData!!)
        tvViewMap.setOnClickListener(ClickListener(0, this, data))
    }

    override fun onRetry() {
        logout()
    }

    override fun onActivityDeleted() {
        DialogUtils.showErrorDialog(
            context = this,
            msg = getString(R.string.activity_deleted_message),
            action = object : DialogUtils.DialogAction {
                override fun onAction() {
                    // Going back after the deleted-activity dialog also leaves the screen without
                    // a result.
                    onBackPressed()
                }
            })
    }

    override fun onUserBlocked() {
        // The report dialog is closed before the confirmation so the two dialogs never stack; the
        // same order holds for report success and error.
        reportDialog.dismiss()
        DialogUtils.showMessageDialog(
            context = this,
            message = getString(R.string.user_block_successfully),
            onDismiss = NoOpAction)
    }

    override fun onReportSuccess() {
        reportDialog.dismiss()
        DialogUtils.showMessageDialog(
            context = this,
            message = getString(R.string.activity_reported_successfully),
            onDismiss = NoOpAction)
    }

    override fun onReportError(message: String) {
        reportDialog.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // ----------------------
    // Bind views from data
    // ----------------------
    fun bindUserProfile(data: ResponseData) {
        // Fills the two-part format resource with name and age; a null age is printed as "null".
        tvUserName.text = getString(R.string.s1_comma_s2,data.name, data.age.toString())

        val aboutText = data.aboutMe ?: ""
        val fullText = getString(R.string.about_me)+ " " + aboutText
        val spannable = SpannableStringBuilder(fullText)
        // The bold span ends at a fixed 8 characters for Russian and 9 for every other language,
        // so it covers the label only while the localized about_me text has that length. setSpan
        // throws if fullText is shorter than the end index.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            if (Locale.getDefault().language == "ru") 8 else 9,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvAbout.text = spannable
        // Ceiling rounds the average up: 3.2 shows 4 stars, and a null rating shows 0.
        ratingBar.star = Math.ceil(data.avgRating?.toDouble() ?: 0.0).toFloat()
        // Any value other than "M", null included, shows the female label.
        tvGender.text = if (data.gender == "M") getString(R.string.male) else getString(R.string.female)

        // The images are sorted in place by order before paging, and the indicator appears only
        // when there are at least two; with no images the pager is left untouched.
        if(!data.images.isNullOrEmpty()) {
            if(data.images!!.size > 1) {
                data.images!!.sortWith(compareBy { it.order })
            }
            viewPager.adapter = ImagePagerAdapter(data.images!!)
            pagerIndicator.setupWithViewPager(viewPager)
            pagerIndicator.setVisible(data.images!!.size > 1)
        }
    }

    fun applyStatusVisibility(status: String) {
        // Status "C" skips all bottom-bar logic, and only the details block is revealed.
        if (status != "C") {

                // Hidden first, then restored for a host opened from start chat; a non-host opened
                // that way loses only the unmatch button.
                llBottom.hide()
                if (intent.getBooleanExtra("fromStartChat", false)) {
                    if (isHost) {
                        llBottom.show()
                    } else {
                        btnUnmatch.hide()
                    }
                }


            when (status) {
                "I" -> {
                    // A host viewing a match gets the shadowed match icon; everyone else gets
                    // heart and close, without the unmatch button or seeker text.
                    if (isHost && matchData != null) {
                        ivHeart.setImageResource(R.drawable.ic_match_shadow)
                    } else {
                        ivHeart.show()
                        ivClose.show()
                        btnUnmatch.hide()
                        textDescriptionSeeker.hide()
                    }
                }

                "M" -> {
                    ivHeart.show()
                    ivClose.show()
                    btnUnmatch.hide()
                }

                "NA" -> {
                    llBottom.hide()
                }

                else -> {
                    // Any unlisted status, "" included, shows llBottom even if it was hidden just
                    // above.
                    llBottom.show()
                }
            }

            // The double heart shows only for status "M" and is hidden for every other status
            // except "C", which never reaches here.
            ivDoubleHeart.setVisible(status == "M")
        }

        // Runs for every status, so details appear once data is bound.
        llDetails.visibility = View.VISIBLE
    }

    fun bindActivityDetails(data: GetActivityResponseData) {
        // Unknown categories leave the icon, background and shadow as the layout defines them.
        when (data.categoryName) {
            "Travel" -> {
                ivCategory.setImageResource(R.drawable.ic_airplane)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_yellow)
                slCategory.setShadowColor(ContextCompat.getColor(this,R.color.light_yellow))
            }
             "Food" -> {
                 ivCategory.setImageResource(R.drawable.ic_cocktail)
                 ivCategory.setBackgroundResource(R.drawable.btn_circular_green)
                 slCategory.setShadowColor(ContextCompat.getColor(this,R.color.light_green))
            }
            "Shop" -> {
                ivCategory.setImageResource(R.drawable.ic_shopping_purse_icon)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_pink)
                slCategory.setShadowColor(ContextCompat.getColor(this,R.color.pink_light_01))
            }
            "Entertainment" -> {
                ivCategory.setImageResource(R.drawable.ic_theatre_masks)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_purple)
                slCategory.setShadowColor(ContextCompat.getColor(this,R.color.light_purple))
            }
            "Exercise" -> {
                ivCategory.setImageResource(R.drawable.ic_run)
                ivCategory.setBackgroundResource(R.drawable.btn_circular_blue)
                slCategory.setShadowColor(ContextCompat.getColor(this,R.color.light_blue))
            }
            else -> {

            }
        }

        tvActivityName.text = data.activityName
        // A blank location name shows only the address; otherwise it shows "name, address" through
        // the shared two-part format.
        tvLocationAddress.text = if (data.locationName.isNullOrBlank()) {
            data.locationAddress
        } else {
            getString(R.string.s1_comma_s2,data.locationName, data.locationAddress )
        }

        // "1"/"S" maps to one sign and "2"/"M" to two; anything else, null included, shows three.
        val budget = when (data.budgetCode) {
            "1", "S" -> getString(R.string.single_dollar_sign)
            "2", "M" -> getString(R.string.double_dollar_sign)
            else -> getString(R.string.triple_dollar_sign)
        }

        // An unknown contribution code gives an empty second part, so the budget line shows the
        // sign followed by the separator only.
        val bearedValue = when (data.contributionCode) {
            "Seeker" -> getString(R.string.seeker_pay)
            "Host" -> getString(R.string.host_pay)
            "Split" -> getString(R.string.split)
            else -> ""
        }

        tvBudgetCost.text = getString(R.string.s1_comma_s2,budget, bearedValue)
        tvDescription.text = data.description
    }

    // ----------------------
    // Static launcher
    // ----------------------
    companion object Launcher {
        /**
         * The extra keys must match those read in setupViews and applyStatusVisibility. Starting
         * for a result lets finishWithResult's status code reach the caller.
         */
        fun start(context: Activity, activitySeqId: String, matchData: MatchesResponseData?, fromStartChat: Boolean) {
            val intent = Intent(context, ActivityDetailActivity::class.java).apply {
                putExtra("activity_id", activitySeqId)
                putExtra("match_data",matchData)
                putExtra("fromStartChat",fromStartChat)
            }
            context.startActivityForResult(intent, 1006)
        }
    }

    fun blockUser(reason: String) {
        val repository = presenter as PrefApiRepository
        // Always targets the match seeker; without a match the request carries an empty id.
        val userSeqId = matchData?.seeker?.userSeqId ?: ""
        repository.view.setReportLoading(true)
        val request = BlockUserRequest()
        request.blockUserID = userSeqId
        // getUserData()!! throws when no user is stored.
        request.userSeqID = repository.preferenceDataHelper.getUserData()!!.userSeqID
        request.reason = reason
        repository.apiService.blockUser(request).enqueue(BlockUserCallback(repository))
    }

    fun flagActivity(reasonId: String) {
        val repository = presenter as PrefApiRepository
        repository.view.setReportLoading(true)
        val request = FlagActivityRequest()
        request.userSeqId = repository.preferenceDataHelper.getUserData()!!.userSeqID
        request.activitySeqId = activitySeqId
        request.reasonCode = reasonId
        // The description is always sent empty; only the reason code varies.
        request.description = ""
        repository.apiService.flagActivity(request).enqueue(FlagActivityCallback(repository))
    }

    fun openChatSheet() {

        // Without a match, only status "I" may open the sheet; any other status just closes the
        // screen.
        if (matchData == null && activityData.matchingStatusCode != "I") {
            finish()
            return
        }

        if (!hasInternetConnection()) return

        // A set click lock drops repeat taps; delayedFlagReset is called before the sheet is
        // built, so a second tap while the lock is active returns here.
        if (viewModel.clickLocked.value ?: false) return

        viewModel.delayedFlagReset()

        val sheet= if(matchData == null) {
            // Without a match, the activity creator is the user and the signed-in user is the
            // matching id.
            DislikeDialogFragment.newInstance(
                activityId = activityData.activitySeqID ?: "",
                userId = activityData.createdBy?.userSeqID ?: "",
                userMatchingId = PreferenceDataHelper.getInstance(this)?.getUserData()?.userSeqID ?: "",
                images = activityData.createdBy?.images,
                3
            )
        } else {
            DislikeDialogFragment.newInstance(
                activityId = matchData!!.activity?.activitySeqId ?: "",
                userId = matchData?.host?.userSeqId ?: "",
                userMatchingId = matchData?.seeker?.userSeqId ?: "",
                images = if (isHost) matchData?.seeker?.images as? ArrayList<Image> else matchData?.host?.images as ArrayList<Image>?,
                3
            )
        }
        sheet.prepare()
        sheet.show(supportFragmentManager, HelpDialogFragment::class.java.simpleName)
    }

    fun finishWithResult() {
        // Writes the match status (null without a match) into this screen's own intent and returns
        // it as the result.
        intent.putExtra("status_code", matchData?.statusCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
