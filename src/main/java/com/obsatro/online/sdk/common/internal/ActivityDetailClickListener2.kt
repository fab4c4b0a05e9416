/*
 * Handles clicks on the activity detail screen, with behaviour set by the mode given at
 * construction. In mode 0 it acts only when online. If there is no match data, it opens a
 * send-request dialog built from the activity's creator. If match data exists and nothing is
 * loading, it resets the view model's loading flag and shows an accept-request dialog. Any other
 * mode dismisses the report dialog.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.View
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import kotlinx.coroutines.launch

class ActivityDetailClickListener2(val activity: ActivityDetailActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (activity.hasInternetConnection()) {
                    val matchData = activity.matchData
                    // With no match yet, the dialog gets the creator's name, images, the activity
                    // id and the creator id. Each string falls back to empty when absent, and the
                    // images fall back to null.
                    if (matchData == null) {
                        val data = activity.activityData

                        var userId = ""

                        val user = data.createdBy
                        val name = user?.name ?: ""
                        val imageList = user?.images
                        val activityId = data.activitySeqID ?: ""
                        user?.userSeqID?.let {
                            userId = it
                        }

                        val bundle = Bundle()
                        val newFragment = SendRequestDialogFragment()
                        bundle.putString("username", name)
                        bundle.putSerializable("profile_url", imageList)
                        bundle.putString("activity_id", activityId)
                        bundle.putString("user_id", userId)
                        newFragment.setArguments(bundle)
                        newFragment.prepare()
                        newFragment.show(
                            activity.supportFragmentManager,
                            HelpDialogFragment::class.java.simpleName
                        )

                    } else {
                        // A null loading value counts as not loading, so the dialog still opens.
                        if (activity.viewModel.isLoading.value != true) {
                            val viewModel = activity.viewModel
                            viewModel.scope.launch { viewModel.resetLoadingFlag() }
                            DialogAcceptRequest.show(
                                activity.supportFragmentManager,
                                OpenActivityDetailAction(activity, matchData)
                            )
                        }
                    }
                }
            }
            else -> {
                activity.reportDialog.dismiss()
            }
        }
    }
}
