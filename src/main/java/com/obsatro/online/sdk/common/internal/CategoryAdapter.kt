/*
 * Binds a fixed list of Category items, given at construction, to item_category rows. No method
 * here replaces the list. Each bind sets the row's icon, background, header, reward line and
 * selected state from the item, then routes a tap on the row to the caller's onClick.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.Category
import com.ralronex.lavevent.ui.custom.TypefaceTextView

/** SelectCategoryDialog's rows: icon, name and reward of each category; a tap picks it. */
class CategoryAdapter(private val items: List<Category>, private val onClick: (Category) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(item.event.icon)
        view.findViewById<AppCompatImageView>(R.id.ivCategory).setBackgroundResource(item.event.background)
        view.findViewById<TypefaceTextView>(R.id.tvCategoryName).setText(item.event.header)
        // The reward gets a leading plus sign. For example, a state of 5 fills frnd_value with
        // "+5".
        view.findViewById<TypefaceTextView>(R.id.tvReward).text =
            view.context.getString(R.string.frnd_value, "+${item.event.state}")
        // Set on every bind, so a recycled row never keeps the previous item's selection.
        view.isSelected = item.isSelected
        // A fresh listener per bind replaces the old one, so a recycled row reports its current
        // item.
        view.setOnClickListener { onClick(item) }
    }
}
