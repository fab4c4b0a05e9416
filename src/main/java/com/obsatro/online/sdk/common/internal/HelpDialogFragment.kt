package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.frendee.lavevent.R
import com.google.android.material.tabs.TabLayout
import kotlin.LazyThreadSafetyMode

class HelpDialogFragment : BaseDialogFragment() {

    /**
     * NONE mode skips synchronization, so the first access must come from a single thread.
     */
    private val viewModel: RewardsViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        ConstructorInvoker.resolveViewModel(this, RewardsViewModel2::class, null, null) as RewardsViewModel2
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            val ui = HelpDialogFragment()
            ViewUtils.showFragment(ui, fragmentManager, HelpDialogFragment::class.java.name)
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
            // Transparent decor lets only the layout's own background show; the window must exist
            // once the dialog does.
            window!!.decorView.setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(ClickDispatcher(this, 7))

        // Swiping is disabled so pages change through tab selection.
        requireView().findViewById<ViewPager2>(R.id.pager).isUserInputEnabled = false

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        val listener = object : TabLayout.d {

            override fun c() {
                // no-op
            }

            override fun b(tab: TabLayout.g?) {
                // A null tab falls back to the first page.
                requireView().findViewById<ViewPager2>(R.id.pager).currentItem = tab?.d ?: 0
            }

            override fun a() {
                // no-op
            }


        }
        // Register the listener only once
        val listeners = tabLayout.O
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        observeLiveData(viewModel.rewardsLiveData){
            // Each emission replaces the adapter with one built from the latest rewards.
            requireView().findViewById<ViewPager2>(R.id.pager).adapter = EventsAdapter(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
