/*
 * Binds match records to RecyclerView rows. Each row shows the other participant's name and
 * avatar, the time of the latest message, the activity name, and a highlight picked from the
 * activity's category and status codes. ListAdapter diffs submitted lists with
 * MatchesDiffCallback. updateLatestMessage instead writes local message times into the items
 * already held and forces a full rebind. Binding reads the signed-in user from
 * PreferenceDataHelper and requires stored user data, a seeker and an activity on every item; if
 * any is null, binding throws.
 */
package com.obsatro.online.sdk.common.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.ShadowLayoutTwo
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The two lambdas receive the bound item on a tap and on a long press, so the adapter itself never
 * acts on a match.
 */
class MatchesAdapter(val itemClickListener: (MatchesResponseData) -> Unit, private val itemLongClick: (MatchesResponseData) -> Unit): ListAdapter<MatchesResponseData, MatchesAdapter.MatchViewHolder>(MatchesDiffCallback) {
    /**
     * Keeps no view references, so every bind looks its views up again through findViewById on
     * itemView.
     */
    class MatchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        companion object {
            /**
             * Index into the other user's image list; getOrNull makes an empty list yield a null
             * URL instead of throwing.
             */
            const val ZERO = 0x00
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        return MatchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_matches, parent, false))
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        val itemView = holder.itemView
        getItem(position)?.let {
            // The non-null assertions here and on getUserData mean binding throws when no
            // preferences or user data are available.
            val pData = PreferenceDataHelper.getInstance(itemView.context)!!
            val seeker = it.seeker
            val host = it.host
            itemView.findViewById<CircleImageView>(R.id.ivMessageRead).setVisible(!it.isReadChat)
            // Show the other participant of the match, not the current user
            val otherUser = if (pData.getUserData()!!.userSeqID == seeker!!.userSeqId) host else seeker
            itemView.findViewById<TypefaceTextView>(R.id.tvUserName).text = otherUser?.name ?: ""
            // A null URL leaves Glide showing the ic_man placeholder.
            val imageUrl = otherUser?.images?.getOrNull(MatchViewHolder.ZERO)?.imagesUrl
            Glide.with(itemView.context).load(imageUrl)
                .placeholder(R.drawable.ic_man)
                .centerCrop().into(itemView.findViewById<AppCompatImageView>(R.id.ivUserAvatar))
            // A time taken from local messages wins over the server's lastDateTime. Either way the
            // result is the device-locale date, a space, then the device-locale time.
            itemView.findViewById<TypefaceTextView>(R.id.tvTime).text = if (it.lastDateMessageFromLocal == null) {
                // A null lastDateTime becomes an empty string, which parse rejects, so the catch
                // shows an empty time.
                val temp: String = it.lastDateTime ?: ""
                try {
                    // The pattern has no zone field, so the timeZone line decides that the server
                    // text is read as UTC before the device formats it in local time.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val date: Date = sdf.parse(temp)!!

                    android.text.format.DateFormat.getDateFormat(MyApplication.instance).format(date) + " " + android.text.format.DateFormat.getTimeFormat(MyApplication.instance).format(date)
                } catch (e: Exception) {
                    ""
                }
            } else {
                val date: Date = it.lastDateMessageFromLocal!!
                try {
                    android.text.format.DateFormat.getDateFormat(MyApplication.instance).format(date) + " " + android.text.format.DateFormat.getTimeFormat(MyApplication.instance).format(date)
                } catch (e: Exception) {
                    ""
                }
            }

            // Throws if the match has no activity.
            val activity = it.activity!!
            itemView.findViewById<TypefaceTextView>(R.id.tvActivity).text = activity.name
            // The like icon shows only for status code M; the E/C branch below may still swap its
            // drawable while it is hidden.
            itemView.findViewById<AppCompatImageView>(R.id.ivLike).setVisible(it.statusCode == "M")
            // Activity status E or C gets the gray background, grey like icon and the sixth shadow
            // layout, whatever the category is.
            if(activity.statusCode == "E" || activity.statusCode == "C") {
                // All six shadow layouts are set in every branch because rows are recycled;
                // leaving one out would keep the visibility from the item bound before.
                itemView.findViewById<LinearLayout>(R.id.llMatches).setBackgroundResource(R.drawable.item_ripple_pink_bg_gray)
                itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.GONE
                itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.GONE
                itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.GONE
                itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.GONE
                itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.GONE
                itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.ivLike).setImageResource(R.drawable.ic_match_grey)
                // Unknown categories fall back to the airplane icon, matching the else branch of
                // the category switch below.
                itemView.findViewById<AppCompatImageView>(R.id.ivCategory).setImageResource(when(activity.category) {
                    "Food" -> R.drawable.ic_cocktail
                    "Shop" -> R.drawable.ic_shopping_purse_icon
                    "Entertainment" -> R.drawable.ic_theatre_masks
                    "Exercise" -> R.drawable.ic_run
                    else -> R.drawable.ic_airplane
                })
            } else {
                itemView.findViewById<LinearLayout>(R.id.llMatches).setBackgroundResource(R.drawable.item_ripple_pink)
                itemView.findViewById<AppCompatImageView>(R.id.ivLike).setImageResource(R.drawable.ic_match)
                // Shows one layout per category: Food uses slOne, Entertainment slTwo, Shop
                // slThree, Exercise slFour, and anything else slFive.
                when(activity.category) {
                    "Food" -> {
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.VISIBLE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.GONE
                    }
                    "Shop" -> {
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.VISIBLE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.GONE
                    }
                    "Entertainment" -> {
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.VISIBLE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.GONE
                    }
                    "Exercise" -> {
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.VISIBLE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.GONE
                    }
                    else -> {
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slOne).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slTwo).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slThree).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFour).visibility = View.GONE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slFive).visibility = View.VISIBLE
                        itemView.findViewById<ShadowLayoutTwo>(R.id.slSix).visibility = View.GONE
                    }
                }
            }

            // Listeners are replaced on every bind so a recycled row reports the item now shown,
            // not the one it held before.
            val matchData = it
            itemView.setOnClickListener { itemClickListener(matchData) }
            itemView.setOnLongClickListener {
                // Returning true consumes the long press, so a normal click does not also fire.
                itemLongClick(matchData); true
            }
        }
    }

    /** Each row shows the time of its room's latest message stored here, when there is one. */
    fun updateLatestMessage(messages: List<MessageEntity>) {
        // Mutates the item objects held in currentList directly; no new list is submitted.
        for (match in currentList) {
            // For example, if room r has messages with times t1 < t2 plus one with no time, the
            // match whose ejabberdRoomId is r gets t2. Matches with no message in the list keep
            // their previous value.
            messages.filter { it.room == match.ejabberdRoomId }.mapNotNull { it.time }.maxOrNull()?.let { match.lastDateMessageFromLocal = it }
        }
        // DiffUtil never sees this change because the list and its items are the same instances,
        // so every row is rebound in full.
        notifyDataSetChanged()
    }

    object MatchesDiffCallback : DiffUtil.ItemCallback<MatchesResponseData>() {
        /**
         * Several changeable fields form the identity here. A change in status, read markers or
         * ratings therefore reaches DiffUtil as a removal plus an insertion rather than a change
         * of the same row.
         */
        override fun areItemsTheSame(oldItem: MatchesResponseData, newItem: MatchesResponseData): Boolean {
            return oldItem.activity?.activitySeqId == newItem.activity?.activitySeqId &&
                    oldItem.ejabberdRoomId == newItem.ejabberdRoomId &&
                    oldItem.statusCode == newItem.statusCode &&
                    oldItem.lastMessageReadHost == newItem.lastMessageReadHost &&
                    oldItem.lastMessageReadSeeker == newItem.lastMessageReadSeeker &&
                    oldItem.ratings == newItem.ratings
        }

        /**
         * Suppresses the lint warning about using == on the item type; the check depends on how
         * MatchesResponseData defines equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MatchesResponseData, newItem: MatchesResponseData): Boolean {
            return oldItem == newItem
        }
    }
}
