package com.obsatro.online.sdk.common.internal

import androidx.fragment.app.FragmentManager
import com.ralronex.lavevent.data.models.user.Image

typealias py = DislikeDialogFragment

// The names StartChatActivity calls it by: b.a builds it, P0 prepares and Q0 shows it.
val DislikeDialogFragment.Companion.b get() = this
fun DislikeDialogFragment.Companion.a(activityId: String, userId: String, userMatchingId: String, images: ArrayList<Image>?, flag: Int) =
    newInstance(activityId, userId, userMatchingId, images, flag)
fun DislikeDialogFragment.P0() = prepare()
fun DislikeDialogFragment.Q0(manager: FragmentManager, tag: String) = show(manager, tag)

// The bottom sheet it is, and M0 its dismissal, as the dislike button's handler (ny 0) calls them.
typealias sy = BaseBottomSheet
fun BaseBottomSheet.M0(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissSheet(allowStateLoss, fromOnDismiss)
