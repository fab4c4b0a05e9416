/*
 * Shows one match between an event's host and its seeker, taken from the serialized "match_data"
 * intent extra, and lets the signed-in user act on it. onCreate compares the signed-in user's ID
 * with the seeker's ID to set showingSeeker, and that flag decides whose photo and name are shown,
 * which buttons appear and which description string is used. Two lazily created view models are
 * bound at the end of onCreate by pairing their fields with handler objects that hold this
 * activity. Views are hooked to click handler objects rather than inline lambdas. onActivityResult
 * closes the screen when the detail screen reports a changed match status.
 */
package com.ralronex.lavevent.ui.chat.start

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.ShadowLayout
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.ViewUtils
import com.obsatro.online.sdk.common.internal.ChatClickListener
import com.obsatro.online.sdk.common.internal.ClickDispatcher
import com.obsatro.online.sdk.common.internal.ShowMessageLambda
import com.obsatro.online.sdk.common.internal.CancelClickListener
import com.obsatro.online.sdk.common.internal.ProgressVisibilityObserver
import com.obsatro.online.sdk.common.internal.StartChatResultHandler
import com.obsatro.online.sdk.common.internal.StartChatProgressObserver
import com.obsatro.online.sdk.common.internal.OpenChatOnMatch
import com.obsatro.online.sdk.common.internal.MatchesViewModel
import com.obsatro.online.sdk.common.internal.HideDoubleHeartLambda
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.ot1
import com.obsatro.online.sdk.common.internal.DislikeDialogFragment
import com.obsatro.online.sdk.common.internal.MatchesViewModel3
import com.obsatro.online.sdk.common.internal.ClickDispatcher2
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.ViewClickHandler
import com.obsatro.online.sdk.common.internal.yb2

import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

class StartChatActivity : BaseViewModelActivity() {

    // populated from intent extra "match_data"
    lateinit var matchData: MatchesResponseData

    // true when the signed-in user is not the seeker, so the seeker's profile is shown
    private var showingSeeker = false
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     * The first access is in onCreate: at the assignment of viewModel.j when the extra is present,
     * otherwise at the later call that takes viewModel.
     */
    val viewModel: MatchesViewModel3 by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, MatchesViewModel3::class, null, null)
    }
    val sharedViewModel2: MatchesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, MatchesViewModel::class, null, null)
    }

    companion object Companion {
        /**
         * This is the only request code onActivityResult handles; any other code with RESULT_OK is
         * ignored.
         */
        const val ACTIVITY_DETAIL_REQUEST_CODE: Int = 1006
    }

    /**
     * Shows the [DislikeDialogFragment] dialog for this match, passing the activity, the host and the seeker IDs
     * and the images of the person currently shown.
     */
    fun showStartChatDialog() {
        // Every !! below throws NullPointerException if the activity, its sequence ID, the host,
        // the seeker or either user ID is missing. This method also needs matchData to be set, so
        // it fails if onCreate found no "match_data" extra.
        val matchData = this.matchData
        val matchedData = matchData.activity!!
        val activitySeqId = matchedData.activitySeqId!!
        val currentUserData = matchData.host!!
        val dialog =
            DislikeDialogFragment.newInstance(
                activitySeqId,
                currentUserData.userSeqId!!,
                matchData.seeker!!.userSeqId!!,
                (if (showingSeeker) matchData.seeker else matchData.host)!!.images as ArrayList<Image>?,
                2,
            )
        dialog.prepare()
        dialog.show(
            O(),
            DislikeDialogFragment::class.java.simpleName,
        )
    }

    /**
     * Opens the [ActivityDetailActivity] for the event being shown.
     */
    fun openActivityDetail() {
        ActivityDetailActivity.start(
            this,
            matchData.activity!!.activitySeqId!!,
            matchData,
            true,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return early, so data is only read for RESULT_OK.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            ACTIVITY_DETAIL_REQUEST_CODE -> {
                // The !! assumes a RESULT_OK reply always carries an Intent. Example: the match
                // was opened with status "I" and the detail screen returns "M", so the strings
                // differ and this screen finishes. If "status_code" is absent, null differs from
                // any non-null status and the screen also finishes.
                val statusCode = data!!.getStringExtra("status_code")
                if (statusCode != matchData.statusCode) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_start_chat)
        // If the extra is missing, the whole block is skipped and matchData stays uninitialized.
        // The click listeners and view model bindings below are still set up.
        intent.getSerializableExtra("match_data")?.let {
            matchData = it as MatchesResponseData
            // hand the match to the view model and start its coroutine
            viewModel.j = matchData
            viewModel.d_3.launch(block = ot1(viewModel, null))
            val both = matchData
            val hostSeekerData = both.seeker
            val hostHostData = both.host
            val signedInUserData =
                PreferenceDataHelper
                    .getInstance(this)!!
                    .getUserData()!!
            // The !! throws if the match has no seeker. For example, if the signed-in ID is 7 and
            // the seeker's ID is 9, the IDs differ, so the signed-in user is treated as the other
            // party and the seeker's profile is shown.
            if (signedInUserData.userSeqID != hostSeekerData!!.userSeqId) {
                showingSeeker = true
                // The value is discarded; the line only asserts that the ID is non-null and throws
                // otherwise.
                hostSeekerData.userSeqId!!
                Glide
                    .with(this)
                    .load(hostSeekerData.images?.firstOrNull()?.imagesUrl)
                    .placeholder(R.drawable.ic_man)
                    .into(findViewById<CircleImageView>(R.id.civProfile))
                findViewById<TypefaceTextView>(R.id.tvUserDetails).text =
                    getString(
                        R.string.s1_comma_s2,
                        hostSeekerData.name,
                        hostSeekerData.age.toString(),
                    )
            } else {
                // Reached when the signed-in user is the seeker, so the host's profile is shown
                // instead.
                showingSeeker = false
                // This only asserts that the host and the host's ID are non-null; the result is
                // unused.
                hostHostData!!.userSeqId!!
                Glide
                    .with(this)
                    .load(hostHostData.images?.firstOrNull()?.imagesUrl)
                    .placeholder(R.drawable.ic_man)
                    .into(findViewById<CircleImageView>(R.id.civProfile))
                findViewById<TypefaceTextView>(R.id.tvUserDetails).text =
                    getString(
                        R.string.s1_comma_s2,
                        hostHostData.name,
                        hostHostData.age.toString(),
                    )
            }
            findViewById<TypefaceTextView>(R.id.tvMessage).text =
                matchData.message
            findViewById<TypefaceTextView>(R.id.tvActivityName).text =
                matchData.activity!!.name
            // The !! throws on a null category. A category that matches none of the five strings
            // falls through the when, so ivCategory and slCategory keep their layout defaults.
            val category = matchData.activity!!.category!!
            // Each branch sets the icon, the circular background and the matching shadow color
            // together, so the three stay consistent.
            when (category) {
                "Food" -> {
                    findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(R.drawable.ic_cocktail)
                    findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(
                        R.drawable.btn_circular_green,
                    )
                    findViewById<ShadowLayout>(R.id.slCategory).setShadowColor(
                        ContextCompat.getColor(this, R.color.light_green),
                    )
                }

                "Travel" -> {
                    findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(R.drawable.ic_airplane)
                    findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(
                        R.drawable.btn_circular_yellow,
                    )
                    findViewById<ShadowLayout>(R.id.slCategory).setShadowColor(
                        ContextCompat.getColor(this, R.color.light_yellow),
                    )
                }

                "Exercise" -> {
                    findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(R.drawable.ic_run)
                    findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(
                        R.drawable.btn_circular_blue,
                    )
                    findViewById<ShadowLayout>(R.id.slCategory).setShadowColor(
                        ContextCompat.getColor(this, R.color.light_blue),
                    )
                }

                "Entertainment" -> {
                    findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(R.drawable.ic_theatre_masks)
                    findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(
                        R.drawable.btn_circular_purple,
                    )
                    findViewById<ShadowLayout>(R.id.slCategory).setShadowColor(
                        ContextCompat.getColor(this, R.color.light_purple),
                    )
                }

                "Shop" -> {
                    findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(R.drawable.ic_shopping_purse_icon)
                    findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(
                        R.drawable.btn_circular_pink,
                    )
                    findViewById<ShadowLayout>(R.id.slCategory).setShadowColor(
                        ContextCompat.getColor(this, R.color.pink_light_01),
                    )
                }
            }
            // Applies only when the host is shown, that is, when the signed-in user is the seeker.
            // Status "I" or "M" swaps the close and double-heart icons for the unlike button and
            // the seeker description. Other statuses leave the layout's default visibility.
            if (!showingSeeker) {
                val statusCode = matchData.statusCode
                if (statusCode == "I" || statusCode == "M") {
                    ViewUtils.hide(findViewById<AppCompatImageView>(R.id.ivClose))
                    ViewUtils.hide(findViewById<AppCompatImageView>(R.id.ivDoubleHeart))
                    ViewUtils.show(findViewById<TypefaceTextView>(R.id.btnUnlike))
                    ViewUtils.show(findViewById<TypefaceTextView>(R.id.textDescriptionSeeker))
                }
            }
            // The start-chat panel appears only when the seeker's profile is shown; otherwise it
            // is hidden.
            ViewUtils.setVisible(findViewById<ShadowLayout>(R.id.slStartChat), showingSeeker)
            val activityStatusCode = matchData.activity!!.statusCode
            // This runs after the status "I"/"M" block, so in the host view with match status "M",
            // activity status "E" or "C" and zero ratings, textDescriptionSeeker gets ViewUtils.show and
            // then ViewUtils.hide, and the later call is the last one applied.
            if (activityStatusCode == "E" || activityStatusCode == "C") {
                if (!showingSeeker) {
                    if (matchData.statusCode == "M") {
                        if (matchData.ratings == 0) {
                            ViewUtils.show(findViewById<TypefaceTextView>(R.id.tvRate))
                            ViewUtils.hide(findViewById<TypefaceTextView>(R.id.textDescriptionSeeker))
                            ViewUtils.hide(findViewById<LinearLayout>(R.id.llFloatingButton))
                        }
                    }
                }
            }
            val text = findViewById<TypefaceTextView>(R.id.tvDescMessage)
            // The text depends only on showingSeeker: the seeker view gets would_like_to_join and
            // the host view gets you_liked_event.
            text.text =
                getString(
                    (if (showingSeeker) R.string.would_like_to_join else R.string.you_liked_event),
                )
        }
        // These listeners are attached even when the extra was absent. Each handler object
        // receives this activity and an integer, and ChatClickListener is reused with 0 and 1 for
        // two different views.
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(ChatClickListener(this, 0))
        findViewById<TypefaceTextView>(R.id.tvStartChat).setOnClickListener(ViewClickRouter(this, 5))
        findViewById<AppCompatImageView>(R.id.ivDoubleHeart).setOnClickListener(ClickDispatcher(this, 2))
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(yb2(this, 4))
        findViewById<TypefaceTextView>(R.id.btnUnlike).setOnClickListener(CancelClickListener(this, 3))
        findViewById<TypefaceTextView>(R.id.tvRate).setOnClickListener(ClickDispatcher2(this, 4))
        findViewById<RelativeLayout>(R.id.rlUserPhoto).setOnClickListener(ViewClickHandler(this, 6))
        findViewById<LinearLayout>(R.id.containerNameActivity).setOnClickListener(ChatClickListener(this, 1))
        // The bindings below each pass a view model field together with a handler object that
        // holds this activity. The first three use sharedViewModel2's fields and the last three
        // use viewModel's.
        X(viewModel)
        W(sharedViewModel2.j, HideDoubleHeartLambda(this))
        W(sharedViewModel2.i, ShowMessageLambda(this))
        W(sharedViewModel2.e, ProgressVisibilityObserver(this))
        W(viewModel.h, StartChatResultHandler(this))
        W(viewModel.e, StartChatProgressObserver(this))
        W(viewModel.i, OpenChatOnMatch(this))
    }
}
