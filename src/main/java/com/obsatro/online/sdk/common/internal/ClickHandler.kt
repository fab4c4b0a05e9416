/*
 * Click listener built for one item position that dispatches on kind. Kind 0 casts the owner to
 * ItemListAdapter and passes the item at that position to its clickListener. Any other kind casts
 * it to BlockedUsersAdapter and passes that blocked user's id.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClickHandler(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast must match kind; a mismatched adapter throws ClassCastException.
        when (this.kind) {
            0 -> {
                (owner as ItemListAdapter).clickListener(owner.items[position])
            }
            else -> {
                val adapter = owner as BlockedUsersAdapter
                // This swallows failures such as an index that is no longer valid because the list
                // changed after the listener captured its position.
                runCatching {
                    adapter.itemClickListener(adapter.blockUserList[position].id)
                }
            }
        }
    }

}
