/*
 * Keeps the current chat list and picks a layout for each row from the item's type value. Each
 * layout must hold a tvMessage view, the only view bound. submitList swaps in a whole new list and
 * redraws every row, with no diffing.
 */
package com.obsatro.online.sdk.common.internal

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.chat.ChatItem
import com.ralronex.lavevent.data.models.chat.HeaderItem
import com.ralronex.lavevent.data.models.chat.ReceiverItem
import com.ralronex.lavevent.data.models.chat.SenderItem

/** The chat screen's list: day headers (type 1), the partner's messages (2) and the user's own (3). */
class ChatAdapter(private var items: ArrayList<ChatItem>) : RecyclerView.Adapter<ChatAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tvMessage)
    }

    fun submitList(list: ArrayList<ChatItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the item's own type field, so any value other than 1 or 2 gets the sender
     * layout.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The layout follows the type value, but the bound text follows the item's class, so the
        // two must agree.
        val layout = when (viewType) {
            1 -> R.layout.item_chat_header
            2 -> R.layout.item_chat_receiver
            else -> R.layout.item_chat_sender
        }
        return ItemHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // A header formats its date with the device's date format. An item that is none of the
        // three classes shows empty text.
        holder.text.text = when (val item = items[position]) {
            is HeaderItem -> DateFormat.getDateFormat(holder.itemView.context).format(item.date)
            is ReceiverItem -> item.receiverMsg
            is SenderItem -> item.senderMsg
            else -> ""
        }
        // A message the server does not have yet shows faded.
        holder.itemView.alpha = if ((items[position] as? SenderItem)?.status == "pending") 0.5f else 1f
    }
}
