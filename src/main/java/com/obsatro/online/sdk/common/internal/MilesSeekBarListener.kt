/*
 * Shows a SeekBar's progress in the filter screen's tvMiles label and keeps the bar at 1 or more;
 * touch start and stop do nothing.
 */
package com.obsatro.online.sdk.common.internal

import android.widget.SeekBar
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

class MilesSeekBarListener(
    private val activity: FilterActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        (activity.findCachedViewById(R.id.tvMiles) as TypefaceTextView).setText(progress.toString())

        // Setting progress to 1 fires this listener again with 1, which rewrites the label so it
        // does not stay at 0.
        if (progress < 1) {
            seekBar!!.progress = 1
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
