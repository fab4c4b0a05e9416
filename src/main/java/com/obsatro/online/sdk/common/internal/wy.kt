package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.view.View
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.chat.start.StartChatActivity
import com.ralronex.lavevent.ui.custom.NonSwipeableViewPager
import com.ralronex.lavevent.ui.profile.create.ProfileActivity
import com.ralronex.lavevent.ui.profile.wallet.WalletActivity
import com.ralronex.lavevent.ui.profile.wallet.history.WalletHistoryActivity

/** Click handler shared by several screens; [kind] selects the action and [target] is its screen. */
class wy(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as MyActivityDetails).let { screen ->
                TODO("activities helper")
            }

            4 -> (target as PhotosActivity).let { screen ->
                TODO("own-profile helper")
            }

            6 -> (target as StartChatActivity).let { screen ->
                TODO("start-chat helper")
            }

            12 -> (target as ProfileActivity).let { screen ->
                // ivPrevious: one page back, with the view model's step on that page. nd1 shows the
                // arrow from page 1 on, so the index is never below 0.
                val pager = screen.findViewById<NonSwipeableViewPager>(R.id.profileViewPager)
                val previous = pager.currentItem - 1
                screen.viewModel.currentStep = ProfileGender.values()[previous]
                pager.setCurrentItem(previous, true)
            }

            else -> (target as WalletActivity).let { screen ->
                // The history row opens the wallet's history.
                screen.startActivity(Intent(screen, WalletHistoryActivity::class.java))
            }
        }
    }
}
