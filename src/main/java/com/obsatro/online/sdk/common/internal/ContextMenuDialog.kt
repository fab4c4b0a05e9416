package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import java.util.Locale

class ContextMenuDialog(
    // Empty when the system re-creates the sheet (rotation, restore): the caller's callback is gone.
    private val onMenuClick: (ContextMenuItem) -> Unit = {}
) : BaseBottomSheet() {

    companion object {
        private const val ARG_ITEMS = "items"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_context_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A re-created sheet has nothing to hand a tap to, so it closes.
        if (savedInstanceState != null) return dismissSheet(false, false)

        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismissSheet(false, false)
        }

        // Without an items argument, only the cancel button is wired. Each name must match a
        // ContextMenuItem constant, or valueOf throws.
        val items = arguments?.getStringArrayList(ARG_ITEMS)
            ?.map { ContextMenuItem.valueOf(it) }
            ?: return

        // TITLE (uses first item)
        view.findViewById<TextView>(R.id.textTitle).apply {
            // The title needs at least one item; an empty list throws here.
            text = getString(R.string.context_menu_title, getString(items[0].idString).lowercase(Locale.getDefault()))
        }

        // LIST
        view.findViewById<RecyclerView>(R.id.rcMenu).apply {
            // The sheet is dismissed before the callback runs, so the handler acts after the menu
            // closes.
            adapter = ContextMenuAdapter(items) { item ->
                dismissSheet(false, false)
                onMenuClick(item)   // fragment handles click
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        dismissSheet(false, false)
    }
}
