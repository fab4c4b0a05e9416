/*
 * Shows HelpCategory items in a RecyclerView. Each row inflates item_event_help and is filled with
 * the icon, background, header and description of the item at its position.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.item_event_help.view.*

class EventsAdapter2(val events: List<HelpCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_event_help, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates EventViewHolder.
        val viewHolder = holder as EventViewHolder
        val item = events[position]
        viewHolder.itemView.apply {
            // The icon and background are set as resource IDs taken from the item.
            ivType.setImageResource(item.icon)
            ivType.setBackgroundResource(item.background)
            tvHeader.setText(item.header)
            tvDescription.setText(item.description)
        }
    }

    override fun getItemCount(): Int = events.size

    // A bare holder; the row's views are reached through synthetic properties on itemView.
    class EventViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
