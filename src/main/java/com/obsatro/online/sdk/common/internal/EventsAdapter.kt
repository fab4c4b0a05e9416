/*
 * Shows a fixed list of two rows, each hosting its own nested RecyclerView. Row 0 lists the given
 * help categories through EventsAdapter2, and row 1 shows rewards through RewardListAdapter.
 * Because the view type equals the row position, onCreateViewHolder picks the layout by position
 * and onBindViewHolder casts the holder to match.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R

class EventsAdapter(@JvmField val events: List<HelpCategory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Using the position as the view type gives types 0 and 1, which is valid only while
     * getItemCount stays at 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> EventsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_events_help, parent, false))
        1 -> RewardsHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_frnd_help, parent, false))
        else -> throw IllegalArgumentException("unknown viewType $viewType")
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> (holder as EventsHolder).itemView.run {
                this.findViewById<RecyclerView>(R.id.rcEvents).adapter = EventsAdapter2(events)
            }
            else -> (holder as RewardsHolder).itemView.run {
                this.findViewById<RecyclerView>(R.id.rcRewards).adapter = RewardListAdapter()
            }
        }
    }

    class EventsHolder(view: View) : RecyclerView.ViewHolder(view)
    class RewardsHolder(view: View) : RecyclerView.ViewHolder(view)
}
