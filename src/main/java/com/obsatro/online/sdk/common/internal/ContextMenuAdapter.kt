/*
 * Shows one TextView row per ContextMenuItem, labelled by the item's string resource. Each bind
 * attaches a new ContextMenuItemClickListener that holds this adapter and the row's position.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R

/** The rows of the [ContextMenuDialog]; a tap hands the row's item to [itemClick]. */
class ContextMenuAdapter(val items: List<ContextMenuItem>, val itemClick: (ContextMenuItem) -> Unit) :
    RecyclerView.Adapter<ContextMenuAdapter.ItemHolder>() {

    class ItemHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_context_menu, parent, false) as TextView)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.textView.setText(items[position].idString)
        /**
         * The position is captured at bind time.
         */
        holder.textView.setOnClickListener(ContextMenuItemClickListener(this, position))
    }

    override fun getItemCount() = items.size
}
