package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import kotlinx.android.synthetic.main.activity_my_details.*

/** The activity has an accepted seeker: the match row and the complete button show, editing no longer does. */
class p41(private val details: MyActivityDetails) : (MatchesResponseData) -> Unit {
    override fun invoke(match: MatchesResponseData) {
        details.run {
            containerMatch.show()
            btnComplete.show()
            ivEdit.hide()
        }
    }
}
