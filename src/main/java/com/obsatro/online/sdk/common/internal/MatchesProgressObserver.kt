/*
 * Mirrors a busy flag into the matches screen: it shows or hides the pbMatches progress bar and
 * sets the profile view model's busy value.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.ProgressBar
import com.frendee.lavevent.R

class MatchesProgressObserver(private val fragment: MatchesFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val progress = fragment.findCachedViewById(R.id.pbMatches) as ProgressBar
        progress.setProgressVisible(bool = p1)
        fragment.profileViewModel.value.busy.value = p1
    }
}
