/*
 * RecyclerView adapter that shows transaction history rows, one per entry in its public items
 * list. Each row is inflated from item_history and bound by looking up its title, date and amount
 * text views, then coloring the amount.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.frendee.lavevent.R

class TransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by getItemCount and onBindViewHolder; callers fill and change it directly.
     */
    val items = ArrayList<TransactionHistoryEntity>()
    
    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view)
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return TransactionViewHolder(itemView)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns TransactionViewHolder,
        // whatever the view type.
        val viewHolder = holder as TransactionViewHolder
        val item = items[position]
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.textTitle).text = item.title
        view.findViewById<TextView>(R.id.textDate).text = item.date
        view.findViewById<TextView>(R.id.textAmount).text = item.amount
        // amountColor is a color resource id, turned into a color value against the row's context.
        view.findViewById<TextView>(R.id.textAmount).setTextColor(
            ContextCompat.getColor(view.context, item.amountColor)
        )
    }

    override fun getItemCount(): Int = items.size

}
