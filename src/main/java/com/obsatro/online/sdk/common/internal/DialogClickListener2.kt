/*
 * Dismisses a profile-screen dialog, then launches work on the profile view model's scope: a true
 * constructor flag starts UserLoginCoroutine; false starts CheckUserStatusCoroutine when
 * NetworkChecker reports a connection, or LogoutLambda with false when it does not.
 */
package com.obsatro.online.sdk.common.internal

import android.content.DialogInterface
import com.ralronex.lavevent.app.MyApplication
import kotlinx.coroutines.launch

class DialogClickListener2(val which: Boolean, val profileFragment: ProfileFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val b = profileFragment
        dialog.dismiss()
        // this.which is the Boolean field, not the Int button argument of the same name.
        if (this.which) {
            val ne = b.getViewModel()

            ne.scope.launch { UserLoginCoroutine(ne).invoke() }
        } else {
            val ne = b.getViewModel()
            if (NetworkChecker.isNetworkConnected(MyApplication.instance)) {
                ne.scope.launch { CheckUserStatusCoroutine(ne).invoke() }
            } else {
                ne.scope.launch { LogoutLambda(ne, false).invoke() }
            }
        }
    }
}
