/*
 * Shows blocked users in a RecyclerView, one inflated item_block_user row per entry of
 * blockUserList, filling in the name and avatar and reporting unblock taps through the callback.
 * The caller owns both the list and the callback, and the adapter only reads the list. After
 * changing it, the caller must call one of RecyclerView's notify methods so the rows match the
 * data.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.item_block_user.view.*

class BlockedUsersAdapter(val blockUserList: ArrayList<BlockedUserEntity>, private val itemClickListener: (String) -> Unit) :
    RecyclerView.Adapter<BlockedUsersAdapter.BlockUserViewHolder>() {

    override fun onBindViewHolder(holder: BlockUserViewHolder, position: Int) {
        val block = blockUserList[position]
        holder.itemView.apply {
            tvUserName.text = block.name
            // Shows ic_man while the avatar at imageUrl is still loading.
            Glide.with(context)
                .load(block.imageUrl)
                .placeholder(R.drawable.ic_man)
                .into(ivUserAvatar)
            // The tap looks up the entry at the position captured when the row was bound and
            // passes that user's id to itemClickListener.
            tvUnblock.setOnClickListener {
                blockUserList[position].id.let { it1 -> itemClickListener(it1) }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockUserViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_block_user, parent, false)
        return BlockUserViewHolder(v)
    }
    override fun getItemCount(): Int {
        return blockUserList.size
    }
    class BlockUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
