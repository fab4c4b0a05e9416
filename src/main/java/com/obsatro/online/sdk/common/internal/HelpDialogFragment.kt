/*
 * Shows an untitled dialog whose tab strip drives a ViewPager2 of events fed by a view model. Once
 * the layout is inflated, onViewCreated wires the close icon, turns off swiping so pages change
 * only through tabs, and copies each selected tab's position into the pager. The pager's adapter
 * is rebuilt on every rewardsLiveData emission, observed through the view lifecycle so updates
 * stop when the view is destroyed.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.frendee.lavevent.R
import com.google.android.material.tabs.TabLayout
import kotlin.LazyThreadSafetyMode

class HelpDialogFragment : DialogFragment() {

    /**
     * Resolved on first access only; NONE skips locking, so it must be touched only from the main
     * thread, as onViewCreated does.
     */
    private val viewModel: RewardsViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        ConstructorInvoker.resolveViewModel(this, RewardsViewModel2::class, null, null) as RewardsViewModel2
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            val ui = HelpDialogFragment()
            // Tags the dialog with the class name so the fragment manager can find it later.
            ui.show(fragmentManager, HelpDialogFragment::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_help, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Makes the window background transparent; the !! throws if the dialog has no window.
            window!!.decorView.setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(ViewClickHandler(this, 7))

        requireView().findViewById<ViewPager2>(R.id.pager).isUserInputEnabled = false

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        val listener = object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                requireView().findViewById<ViewPager2>(R.id.pager).currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }


        }
        // Register the listener only once
        tabLayout.addOnTabSelectedListener(listener)

        viewModel.rewardsLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<ViewPager2>(R.id.pager).adapter = EventsAdapter(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
