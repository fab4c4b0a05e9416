/*
 * A RecyclerView adapter for places. Each row inflates item_location, shows a place's name and
 * sub-location from d, and passes the row's position to onClick on a tap. getItemCount reads
 * d.size, so the list shown follows whichever list d holds.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.LocationData
import com.ralronex.lavevent.ui.custom.TypefaceTextView

/** The places of the place-search screen (recent or found); a tap hands the row's position on. */
class LocationAdapter(var d: List<LocationData>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false))

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = d[position]
        /**
         * A place with a null or empty locationName shows its subLocation on the top line and
         * leaves the second line blank. For example, a null name and sub-location "Berlin" gives
         * "Berlin" on top and "" below.
         */
        holder.itemView.findViewById<TypefaceTextView>(R.id.tvLocationName).text =
            if (location.locationName.isNullOrEmpty()) location.subLocation else location.locationName
        holder.itemView.findViewById<TypefaceTextView>(R.id.tvSubLocation).text =
            if (location.locationName.isNullOrEmpty()) "" else location.subLocation
        /**
         * The position is read when the tap happens, not when the row is bound, so rows that moved
         * since binding report where they are now.
         */
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = d.size
}
