package com.obsatro.online.sdk.common.internal

import android.widget.FrameLayout
import androidx.fragment.app.l
import com.frendee.lavevent.R

/**
 * Base fragment that forwards view-model messages and progress state to the hosting [CommonView].
 */
abstract class ObservingFragment : l() {

    val cache = LinkedHashMap<Any, Any>()

    open fun clearCache() = cache.clear()

    fun <T> observeLiveData(liveData: BooleanLiveData, observer: (T) -> Unit) {
        liveData.e(Z(), DispatchHandler(observer, 9))
    }

    fun bindMessages(basicViewModel: ScopedViewModel) {
        // Messages are silently dropped when D0() is not a CommonView.
        observeLiveData<String>(basicViewModel.messages) {
            (D0() as? CommonView)?.showMessage(it)
        }
    }

    fun bindProgress(basicViewModel: ScopedViewModel) {
        observeLiveData<Boolean>(basicViewModel.loading) { isLoading ->
            val view = D0() as? CommonView
            // Progress updates are ignored without a CommonView or a progress layout.
            if (view != null) {
                val layout = view.findCachedViewById(R.id.progress) as FrameLayout?
                layout?.setVisible(isLoading)
            }
        }
    }

    override fun j0() {
        // cache is emptied only after super.j0() completes.
        super.j0()
        clearCache()
    }
}
