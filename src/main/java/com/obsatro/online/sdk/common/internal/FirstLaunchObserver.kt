/*
 * Observes a changing value for an ExploreFragment, with type choosing how to read it. Type 0
 * treats the value as a poll status and reloads activities with flags matching success or error.
 * Any other type treats it as a Boolean that shows or hides the first-launch info container.
 */
package com.obsatro.online.sdk.common.internal

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.frendee.lavevent.R

class FirstLaunchObserver(val owner: ExploreFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null status or any status besides SUCCESS and ERROR leaves the fragment
                // untouched.
                when ((t as ActivityListViewModel.PollStatus?)) {
                    ActivityListViewModel.PollStatus.SUCCESS -> owner.loadActivities(true, true)
                    ActivityListViewModel.PollStatus.ERROR -> owner.loadActivities(false, false)
                    else -> Unit
                }
            }

            else -> {
                val test = (t as Boolean)
                val includeFirstLaunch =
                    owner.findCachedViewById(R.id.containerFirstLaunchInfo) as ConstraintLayout
                includeFirstLaunch.setVisible(test)
            }
        }
    }

}
