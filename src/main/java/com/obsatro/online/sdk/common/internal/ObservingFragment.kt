package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.frendee.lavevent.R

/**
 * Base fragment that forwards view-model messages and progress state to the hosting [BaseViewModelActivity].
 */
abstract class ObservingFragment : Fragment() {

    val cache = LinkedHashMap<Any, Any>()

    open fun clearCache() = cache.clear()

    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(Z(), DispatchHandler(observer, 9))
    }

    // The view's lifecycle, under the name that observeLiveData reads it by.
    fun Z() = viewLifecycleOwner

    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) = observeLiveData(liveData, observer)

    /** The fragment's own view model from Koin, and its activity's (shared with the other tabs). */
    inline fun <reified T : ViewModel> viewModelOf(): T = getViewModel()

    inline fun <reified T : ViewModel> sharedViewModelOf(): T = getSharedViewModel()

    fun showMessage(message: String?) {
        (activity as? BaseViewModelActivity)?.showMessage(message)
    }

    fun bindMessages(basicViewModel: ScopedViewModel) {
        // Messages are silently dropped when D0() is not a CommonView.
        observeLiveData<String>(basicViewModel.messages) {
            (activity as? BaseViewModelActivity)?.showMessage(it)
        }
    }

    fun bindProgress(basicViewModel: ScopedViewModel) {
        observeLiveData<Boolean>(basicViewModel.loading) { isLoading ->
            val view = activity as? BaseViewModelActivity
            // Progress updates are ignored without a CommonView or a progress layout.
            if (view != null) {
                val layout = view.getProgressView(R.id.progress) as FrameLayout?
                layout?.setVisible(isLoading)
            }
        }
    }

    override fun onDestroyView() {
        // cache is emptied only after super.onDestroyView() completes.
        super.onDestroyView()
        clearCache()
    }
}
