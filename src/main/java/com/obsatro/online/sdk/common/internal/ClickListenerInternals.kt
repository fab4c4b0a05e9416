package com.obsatro.online.sdk.common.internal

// Kept out of the build. ClickListener's branches for list adapters' holders, moved here from
// ClickListener.kt: nothing registers them (ActivityListAdapter handles its own taps), ItemAdapter
// stands nowhere in the tree and holder.d() is another build's name for the adapter position.

class ClickListenerInternals(
    private val kind: Int,
    private val event: Any,
    private val channels: Any

) : android.view.View.OnClickListener {
    override fun onClick(ctx: android.view.View) {
        when (kind) {
            // Kind 1 and every other value do the same thing on different adapter holders: they
            // pass holder.d() to the callback.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val itemClickListener = event as (Int) -> Unit
                val holder = (channels as ActivityListAdapter.ViewHolder)
                val view_type = ActivityListAdapter.ViewHolder.VIEW_TYPE
                itemClickListener(holder.d())
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemClickListener = event as (Int) -> Unit
                val holder = (channels as ItemAdapter.ViewHolder)
                val view_type = ItemAdapter.ViewHolder.VIEW_TYPE
                itemClickListener(holder.d())
            }
        }
    }
}
