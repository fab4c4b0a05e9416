/*
 * Shows a fixed list of FAQ entries, each a title and a description, in a RecyclerView.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills the row's two
 * text views from the entry at that position.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R

class FaqAdapter(private val list: List<FAQEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row to the parent itself.
         */
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_frnd_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns FaqViewHolder.
        val viewHolder = holder as FaqViewHolder
        val item = list[position]

        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.textTitle).text = item.title
            findViewById<TextView>(R.id.textDescription).text = item.description
            // A new listener is set on every bind, replacing the one left from the row's previous
            // position.
            setOnClickListener(ItemClickListener(viewHolder, 12))
        }
    }

    override fun getItemCount() = list.size

    data class FAQEntity(
        val title: String,
        val description: String
    )
}
