/*
 * Retrofit callback that turns a block-user reply into calls on the presenter's view, and does
 * nothing once the view has detached. Success needs both an HTTP success and a body status of 200.
 * A status of 204 shows the server's message and 451 reports a restriction.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.block.BlockUserResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockUserCallback(private val presenter: BlockUserPresenter) :
    Callback<BlockUserResponse> {

    override fun onResponse(call: Call<BlockUserResponse>, response: Response<BlockUserResponse>) {
        // The presenter.view!! calls below rely on this check, so it must stay first in both
        // callbacks.
        if (!presenter.isViewAttached()) return
        val view = presenter.view!!
        if (response.isSuccessful && response.body()?.statusCode == 200) {
            view.onUserBlocked()
            view.showLoading(isLoading = false)
            return
        }
        // A 204 body must carry a message, because the !! on message throws otherwise.
        if (response.body()?.statusCode == 204) {
            view.showMessage(response.body()!!.message!!)
        } else if (response.body()?.statusCode == 451) {
            view.onRestricted()
        }
        // Any other status code or a null body skips both branches and only hides the loading
        // state.
        view.showLoading(isLoading = false)
    }

    override fun onFailure(call: Call<BlockUserResponse>, t: Throwable) {
        if (!presenter.isViewAttached()) return
        presenter.view!!.showLoading(isLoading = false)
    }
}
