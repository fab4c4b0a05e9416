/*
 * Fills the seeker name and photo views of MyActivityDetails from the SeekerProfile it is invoked
 * with.
 */
package com.obsatro.online.sdk.common.internal

import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.add_activity.views.MyActivityDetails
import kotlinx.android.synthetic.main.activity_my_details.*

/** The accepted seeker's name and first photo on MyActivityDetails. */
class m41(private val details: MyActivityDetails) : (SeekerProfile) -> Unit {
    override fun invoke(seeker: SeekerProfile) {
        // run makes details the receiver, so the synthetic view names resolve against its layout.
        details.run {
            tvSeekerName.text = seeker.name
            // If the image load fails, ic_man is shown instead.
            Glide.with(this).load(seeker.imageUrl).error(R.drawable.ic_man).into(civSeeker)
        }
    }
}
