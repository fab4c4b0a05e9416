/*
 * Shows a confirmation dialog for removing a match between a host and a seeker. newInstance packs
 * the ids and images into the arguments Bundle, and onActivityCreated reads them back. It then
 * shows the first image, picks the wording by whether the signed-in user is the host, and sends
 * the unlike click to DislikeViewModel. The dialog reacts to the view model's result and loading
 * live data, not to the click itself.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import kotlinx.android.synthetic.main.dialog_dislike.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class DislikeDialogFragment(val onDislikeSuccess: () -> Unit = {}) : LiveDataBase() {
    companion object {
        /**
         * The argument keys here must match the ones read in onActivityCreated, and a dialog built
         * this way keeps the default empty onDislikeSuccess callback.
         */
        fun newInstance(activityId: String, userId: String, userMatchingId: String,
                        images: ArrayList<Image>?, flag: Int): DislikeDialogFragment {
            return DislikeDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("profile_url", images)
                    putString("activity_id", activityId)
                    putString("host_id", userId)
                    putString("seeker_id", userMatchingId)
                    putInt("flag", flag)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_dislike, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The arguments must be set, so the fragment has to come from newInstance, and an absent
        // id becomes an empty string.
        val hostId = arguments!!.getString("host_id") ?: ""
        val seekerId = arguments!!.getString("seeker_id") ?: ""
        val activityId = arguments!!.getString("activity_id") ?: ""
        val profileUrl = arguments?.getSerializable("profile_url") as? ArrayList<Image>

        // A null or empty image list gives Glide a null model, so ic_man is shown.
        Glide.with(requireContext())
            .load(profileUrl?.firstOrNull()?.imagesUrl).error(R.drawable.ic_man)
            .into(civProfile)

        val prefs = PreferenceDataHelper.getInstance(activity!!)!!
        // This throws if no user data or userSeqID is stored; the host sees the confirm wording
        // and anyone else sees the unlike wording.
        if (prefs.getUserData()!!.userSeqID!! == hostId) {
            tvUnlike.text = getString(R.string.confirm)
            tvMessage.text = getString(R.string.description_unlike_one)
        } else {
            tvUnlike.text = getString(R.string.unlike)
            tvMessage.text = getString(R.string.description_unlike)
        }

        tvCancel.setOnClickListener { dismiss() }

        tvUnlike.setOnClickListener {
            // A blank id, including a missing argument, takes the personal path, which calls
            // removeActivity with an empty id.
            if (activityId.isBlank())
                viewModel.removePersonalActivity(hostId, seekerId)
            else
                viewModel.removeActivity(hostId, seekerId, activityId)
        }

        // Success runs the callback, dismisses and updates the host screen; an error shows the
        // message and leaves the dialog open.
        observeLiveData(viewModel.dislikeLiveData, ViewStateObserver(this))

        observeLiveData(viewModel.loading, ProgressVisibilityListener(this))
    }

    // Resolved on first use; it is only read from lifecycle callbacks and click listeners.
    val viewModel: DislikeViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        dialog?.run { window!!.decorView.setBackgroundResource(android.R.color.transparent) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
