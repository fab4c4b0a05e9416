package com.obsatro.online.sdk.common.internal

import android.view.View
import com.frendee.lavevent.R
import net.cachapa.expandablelayout.ExpandableLayout

/** Click handler for list rows; [kind] selects the action and [target] is its row. */
class ItemClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            12 -> {
                // An FAQ row opens or closes its answer.
                val layout = (target as FaqAdapter.FaqViewHolder).itemView.findViewById<ExpandableLayout>(R.id.expandableLayout)
                if (layout.isExpanded) layout.collapse() else layout.expand()
            }
        }
    }
}
