package com.obsatro.online.sdk.common.internal

import androidx.constraintlayout.widget.ConstraintLayout
import com.frendee.lavevent.R

/**
 * type 0 expects a poll status; every other type expects a Boolean that sets the first-launch
 * container's visibility.
 */
class FirstLaunchObserver(val owner: ExploreFragment, val type: Int) : ItemCallback {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Only SUCCESS or ERROR reload activities; any other status, including null, does
                // nothing.
                when ((t as AuthState.PollStatus?)) {
                    AuthState.PollStatus.SUCCESS -> owner.loadActivities(true, true)
                    AuthState.PollStatus.ERROR -> owner.loadActivities(false, false)
                    else -> Unit
                }
            }

            else -> {
                val test = (t as Boolean)
                val includeFirstLaunch =
                    owner.findCachedViewById(R.id.containerFirstLaunchInfo) as ConstraintLayout
                includeFirstLaunch.setVisibility(test)
            }
        }
    }

}
