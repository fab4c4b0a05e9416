/*
 * Passes the adapter's item at the construction-time index, read at click time, to itemClick.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View

class ContextMenuItemClickListener(private val holder: ContextMenuAdapter, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.itemClick.invoke(holder.items[index])
    }
}
