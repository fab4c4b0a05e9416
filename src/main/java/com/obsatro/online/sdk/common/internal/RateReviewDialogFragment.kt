/*
 * Shows a rating dialog for one match. setupViews reads the serialized match from the arguments
 * and picks the participant who is not the logged-in user. It then fills the avatar, a prompt with
 * that name in bold, and the close and OK listeners. The lazy presenter wraps an ActivityApi
 * created from the shared Retrofit, with this fragment passed in. Through ReviewDialogView the
 * fragment shows progress, toasts messages, logs out through the host activity, or closes by
 * finishing the host. setupViews runs from onActivityCreated, after onCreateView has inflated the
 * layout, because it relies on requireView.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.CustomRatingBar
import com.ralronex.lavevent.ui.custom.TypefaceTextView

class RateReviewDialogFragment : AppCompatDialogFragment(),
    ReviewDialogView {

    companion object

    /**
     * Built on first access, with no guard against concurrent first access. It needs
     * requireContext, so it must not be read before the fragment is attached.
     */
    val presenter by lazy(LazyThreadSafetyMode.NONE) { createRepository() }

    fun createRepository(): ApiServiceRepository {
        return ApiServiceRepository(
            RetrofitProvider.instance.getRetrofit(requireContext())!!.create(ActivityApi::class.java),
            this
        )
    }

    /** A rating goes out only with a connection. */
    fun canSubmit() = (activity as BaseViewModelActivity).hasInternetConnection()

    fun setupViews() {
        val bundle = arguments
        val data =
            bundle!!.getSerializable("match_data") as MatchesResponseData

        //active rating by default
        requireView().findViewById<CustomRatingBar>(R.id.ratingBar).star = 5f
        requireView().findViewById<CustomRatingBar>(R.id.ratingBar)
            .setOnStarChangeListener(RatingStarChangeListener(this))
        val preferenceDataHelper = PreferenceDataHelper.getInstance(activity!!)
        // Every step is force-unwrapped, so a missing stored user or user id throws here.
        val loginUserSeqID = preferenceDataHelper!!.getUserData()!!.userSeqID!!
        val userName: String
        // If the logged-in user is not the seeker, the seeker is shown; otherwise the user is the
        // seeker and the host is shown.
        if (loginUserSeqID != data.seeker!!.userSeqId) {
            //show seeker
            val seekerImage = data.seeker!!.images
            // Uses the first image's URL; an empty or null image list gives a null URL.
            Glide.with(this).load(seekerImage?.firstOrNull()?.imagesUrl)
                .placeholder(R.drawable.ic_man)
                .into(requireView().findViewById<CircleImageView>(R.id.civUser))
            userName = data.seeker!!.name!!
        } else {
            val hostImage = data.host!!.images
            Glide.with(this).load(hostImage?.firstOrNull()?.imagesUrl)
                .placeholder(R.drawable.ic_man)
                .into(requireView().findViewById<CircleImageView>(R.id.civUser))
            userName = data.host!!.name!!
        }

        val builder = SpannableStringBuilder(getString(R.string.str_rate_popup, userName))
        // The bold span starts where userName last appears in the prompt and spans
        // userName.length characters. EXCLUSIVE_INCLUSIVE also bolds text later inserted
        // at the span's end.
        val nameStart = builder.lastIndexOf(userName)
        // If the formatted prompt does not contain the name, no bold is applied.
        if (nameStart >= 0) builder.setSpan(
            BoldTypefaceSpan(
                "",
                Typeface.createFromAsset(requireContext().assets, "fonts/poppins_semi_bold.otf")
            ),
            nameStart, nameStart + userName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        requireView().findViewById<TypefaceTextView>(R.id.tvReviewDesc).setText(builder)

        requireView().findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener(ViewClickRouter(this, 6))

        requireView().findViewById<TypefaceTextView>(R.id.btnOk)
            .setOnClickListener(
                RatingClickListener(
                    this,
                    data,
                    loginUserSeqID
                )
            )
    }


    /**
     * Finishes the host, cast to StartChatActivity, before dismissing; any other host activity
     * fails at the cast.
     */
    override fun close() {
        (activity as StartChatActivity).finish()
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are set up only once the activity has been created.
        setupViews()
    }

    override fun logout() {
        (activity as BaseViewModelActivity).logout()
    }

    /**
     * Uses requireView, so a call after the view is destroyed throws IllegalStateException.
     */
    override fun setProgressVisible(progressVisible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar)
            .setVisibility(if (progressVisible) View.VISIBLE else View.GONE)
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_activity_review, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Clears the dialog window's default background on every start; the window is
            // force-unwrapped, so a dialog without a window throws.
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        }
    }
}
