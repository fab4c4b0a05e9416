package com.obsatro.online.sdk.common.internal

import com.frendee.lavevent.R

/** The rewards that the post-registration list shows, each a label and its FRND amount. */
enum class RewardItem(val label: Int, val amount: Int) {
    SIGN_UP(R.string.reward_sign_up, R.string.reward_sign_up_amount),
    CREATE_ACTIVITY(R.string.reward_create_activity, R.string.reward_create_activity_amount),
    INVITE(R.string.reward_invite, R.string.reward_invite_amount)
}
