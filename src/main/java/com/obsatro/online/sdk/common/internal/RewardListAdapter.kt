/*
 * Shows every RewardItem constant in a RecyclerView, one fixed row layout per item. The list is
 * built once from the enum, so the row count and order follow the enum's declaration order and
 * never change.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R

class RewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * values() returns the constants in declaration order, so each position maps to one fixed
   * reward.
   */
  private val rewards = RewardItem.values().toList()

  override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    val itemView =
      LayoutInflater.from(parent.context)
        .inflate(R.layout.view_item_reward_frnd, parent, false)

    return RewardViewHolder(itemView)
  }

  override fun getItemCount(): Int = rewards.size

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder, position: Int) {
    val item = rewards[position]

    // The cast works because onCreateViewHolder only ever creates RewardViewHolder.
    with((holder as RewardViewHolder).itemView) {
      // All three labels are set to black_01 on every bind, so a recycled row always gets the same
      // colors.
      findViewById<TextView>(R.id.labelSignUp).setTextColor(ContextCompat.getColor(context, R.color.black_01))
      findViewById<TextView>(R.id.textSignUpAmount).setTextColor(ContextCompat.getColor(context, R.color.black_01))
      findViewById<TextView>(R.id.labelFRND).setTextColor(ContextCompat.getColor(context, R.color.black_01))

      findViewById<TextView>(R.id.labelSignUp).setText(item.label)
      findViewById<TextView>(R.id.textSignUpAmount).setText(item.amount)
    }
  }

  /**
   * A plain holder: the views are looked up by id on every bind and aren't cached.
   */
  class RewardViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
