/*
 * Shows the gender step of a profile flow, with male and female options backed by a view model
 * shared through the host activity. When the view is created it seeds the gender LiveData from the
 * stored user, revalidates the step, and observes the value to restyle both options, highlighting
 * the chosen one and dimming the other. A male tap writes "M" and revalidates, and the step is
 * also revalidated on every onStart. Found views are cached by id until onDestroyView clears the
 * cache.
 */
package com.obsatro.online.sdk.common.internal

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class GenderSelectionFragment : ObservingFragment() {

    private lateinit var viewCache: MutableMap<Int, View?>
    /**
     * Shared at activity scope, so other steps of the flow read and write the same gender value.
     */
    val genderViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ProfileViewModel4>() }

    init {
        viewCache = mutableMapOf()
    }

    /**
     * Looks up through the fragment's current view; a null result is stored but, since getOrPut
     * treats null as absent, it is retried on the next call.
     */
    fun findCachedView(viewId: Int): View? =
        viewCache.getOrPut(viewId) { view?.findViewById<View>(viewId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_gender_selection, container, false)

    /**
     * Runs on every return to the started state, so the step's validity is recomputed when the
     * user comes back to it.
     */
    override fun onStart() {
        super.onStart()
        genderViewModel.validateThirdStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedView(R.id.llMale) as LinearLayout).setOnClickListener { val value = "M"; genderViewModel.gender.value = value; genderViewModel.validateThirdStep() }
        (findCachedView(R.id.llFemale) as LinearLayout).setOnClickListener(CancelClickListener(this, 9))
        val vm = genderViewModel
        // A missing user leaves gender null, which matches neither branch of the observer, so
        // neither option is highlighted.
        val user = vm.prefs.getUserData()
        vm.gender.value = user?.gender
        vm.validateThirdStep()
        // Only "M" and "F" restyle the views; any other value keeps the last styling. Fonts are
        // loaded from assets again on each change.
        observeLiveData(genderViewModel.gender) { gender ->
            if (gender == "M") {
                (findCachedView(R.id.ivMale) as AppCompatImageView).apply {
                    setBackgroundResource(R.drawable.btn_circular_pink)
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                }
                (findCachedView(R.id.tvMale) as TypefaceTextView).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.black_01))
                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_semi_bold.otf")
                }
                (findCachedView(R.id.ivFemale) as AppCompatImageView).apply {
                    setBackgroundResource(R.drawable.circular_pink_border)
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.pink))
                }
                (findCachedView(R.id.tvFemale) as TypefaceTextView).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_regular.otf")
                }
            } else if (gender == "F") {
                (findCachedView(R.id.ivMale) as AppCompatImageView).apply {
                    setBackgroundResource(R.drawable.circular_pink_border)
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.pink))
                }
                (findCachedView(R.id.tvMale) as TypefaceTextView).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_regular.otf")
                }
                (findCachedView(R.id.ivFemale) as AppCompatImageView).apply {
                    setBackgroundResource(R.drawable.btn_circular_pink)
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                }
                (findCachedView(R.id.tvFemale) as TypefaceTextView).apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.black_01))
                    typeface = Typeface.createFromAsset(requireContext().assets, "fonts/poppins_semi_bold.otf")
                }
            }
        }
    }

    override fun clearCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; without clearing, a re-created view
        // would get the old, detached views back from getOrPut.
        clearCache()
    }
}
