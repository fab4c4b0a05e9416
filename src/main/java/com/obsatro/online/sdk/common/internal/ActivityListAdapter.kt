/*
 * Binds a list of activity filter records to RecyclerView rows, showing the creator's name and
 * avatar, the activity name, a contribution label, a budget label and a category-coloured icon.
 * Taps are reported to the caller as a row position. activityList is a public var that both
 * onBindViewHolder and getItemCount read, so changes to it only appear once the adapter is told to
 * refresh.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.models.filter.ActivityFilterData
import kotlinx.android.synthetic.main.item_list.view.*
import android.view.View
import java.util.ArrayList

/**
 * itemClickListener receives the adapter position of the tapped row, not the data object, so the
 * caller indexes activityList itself.
 */
class ActivityListAdapter(
    var activityList: ArrayList<ActivityFilterData>,
    private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<ActivityListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Each row inflates item_list without attaching it to the parent, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)
        return ViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = activityList[position]

        holder.itemView.apply {
            // A missing creator or name shows as an empty string, so a recycled row never keeps
            // the previous row's name.
            this.tvUserName.text = data.createdBy?.name ?: ""

            // getOrNull(0) keeps an empty image list from throwing; a missing creator, list or URL
            // hands Glide a null model, and ic_man is set as the placeholder.
            Glide.with(context)
                .load(data.createdBy?.images?.getOrNull(0)?.imagesUrl)
                .placeholder(R.drawable.ic_man)
                .into(this.ivUserAvatar)

            this.tvActivityName.text = data.activityName

            // A null code is turned into an empty string first, so it falls into the else branch
            // and clears the label.
            val contributionText = when (data.contributionCode ?: "") {
                "Seeker" -> MyApplication.instance.getString(R.string.seeker_pay)
                "Host" -> MyApplication.instance.getString(R.string.host_pay)
                "Split" -> MyApplication.instance.getString(R.string.split)
                else -> ""
            }
            this.tvDateType.text = contributionText

            // Only "S" and "M" are matched, so any other code, including null, shows the third
            // budget string.
            this.tvBadgeCode.text = when (data.budgetCode) {
                "S" -> context.getString(R.string.set_budget_one)
                "M" -> context.getString(R.string.set_budget_two)
                else -> context.getString(R.string.set_budget_three)
            }

            // Every branch sets both the background and the icon, so a recycled row never keeps
            // the colour or icon of the item it showed before; unknown or null categories get
            // yellow with the airplane icon.
            when (data.categoryName) {
                "Food" -> {
                    this.containerEventType.setBackgroundResource(R.drawable.rounded_rect_green)
                    this.iconEventType.setImageResource(R.drawable.ic_cocktail)
                }
                "Shop" -> {
                    this.containerEventType.setBackgroundResource(R.drawable.rounded_rect_pink)
                    this.iconEventType.setImageResource(R.drawable.ic_shopping_purse_icon)
                }
                "Entertainment" -> {
                    this.containerEventType.setBackgroundResource(R.drawable.rounded_rect_purple)
                    this.iconEventType.setImageResource(R.drawable.ic_theatre_masks)
                }
                "Exercise" -> {
                    this.containerEventType.setBackgroundResource(R.drawable.rounded_rect_blue)
                    this.iconEventType.setImageResource(R.drawable.ic_run)
                }
                else -> {
                    this.containerEventType.setBackgroundResource(R.drawable.rounded_rect_yellow)
                    this.iconEventType.setImageResource(R.drawable.ic_airplane)
                }
            }

            this.setOnClickListener {
                // The position is read when the row is tapped rather than captured at bind time,
                // so it follows the row if items move.
                itemClickListener.invoke(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = activityList.size

}
