/*
 * Shows the user's profile screen. The view model loads the profile each time the fragment starts,
 * and the view observes its LiveData for the avatar and name, toasts, the loading overlay and
 * navigation to onboarding. Row clicks go to small listener objects built from this fragment plus
 * an index. The logout label opens a confirmation dialog, which showLogoutDialog also builds for
 * account deletion.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.onboarding.OnBoardingActivity
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class ProfileFragment : ObservingFragment() {

    /**
     * Created on first access only; NONE skips locking, so the first read must come from one
     * thread, as the lifecycle callbacks here do.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ConstructorInvoker.resolveViewModel(this, UserViewModel::class, null, null)
    }
    /**
     * Remembers the last dialog created, so a repeated tap does not stack a second one while it is
     * still showing.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onStart() {
        super.onStart()
        val viewModel = getViewModel()
        // Runs on every onStart, so the profile reloads whenever the fragment returns to the
        // foreground, not just once per view creation.
        viewModel.scope.launch(block = LoadProfileCoroutine(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener receives this fragment and an index or constant that selects the action it
        // performs.
        requireView().findViewById<AppCompatImageView>(R.id.iconEdit).setOnClickListener(ClickDispatcher2(this, ClickDispatcher2.IDX_PROFILE_EDIT))
        requireView().findViewById<ConstraintLayout>(R.id.containerSettings).setOnClickListener(ViewClickHandler(this, 9))
        requireView().findViewById<ConstraintLayout>(R.id.containerChangePassword).setOnClickListener(ClickRouter(this, 7))
        requireView().findViewById<ConstraintLayout>(R.id.containerBlockedUser).setOnClickListener(ViewClickRouter(this, ViewClickRouter.OPEN_BLOCKED_USERS))
        requireView().findViewById<ConstraintLayout>(R.id.containerDelete).setOnClickListener(ClickDispatcher(this, 4))
        requireView().findViewById<TextView>(R.id.labelLogout).setOnClickListener {
            showLogoutDialog(false)
        }
        // API 28 and later read the long version code, while older releases fall back to the int
        // versionCode; both fill the same format string together with the version name.
        requireContext()
            .packageManager
            .getPackageInfo(requireContext().packageName, 0)
            .let { pi ->
                requireView().findViewById<TextView>(R.id.tvVersionCode).text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        getString(
                            R.string.version_name_code,
                            pi.versionName,
                            pi.longVersionCode.toString()
                        )
                    } else {
                        getString(
                            R.string.version_name_code,
                            pi.versionName,
                            pi.versionCode.toString()
                        )
                    }
            }
        observeLiveData(getViewModel().profile) { user ->
            user?.let {
                // Loads the avatar from the profile's user image URL, showing a placeholder
                // resource until the image arrives.
                Glide.with(requireContext())
                    .asDrawable()
                    .load(it.user.imagesUrl)
                    .placeholder(2131165574)
                    .into(requireView().findViewById<CircleImageView>(R.id.civProfile))
                requireView().findViewById<TextView>(R.id.tvUserName).text = it.name
            }
        }
        observeLiveData(getViewModel().toasts){
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        observeLiveData(getViewModel().navigateTo){
            // Any emitted value opens onboarding; the value itself is not read.
            OnBoardingActivity.start(requireContext())
        }
        observeLiveData(getViewModel().isLoading) { isLoading ->
            requireView().findViewById<FrameLayout>(R.id.progress).setVisible(isLoading)
        }
        bindMessages(getViewModel())
    }

    fun showLogoutDialog(isDeleteAccount: Boolean) {
        // Comparing with true lets both a null dialog and one no longer showing be replaced, while
        // a visible dialog blocks a new one.
        if (dialog?.isShowing != true) {
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
                // One builder serves both logout and account deletion. The flag picks the message
                // and button labels and is also passed to the positive-button listener.
                setMessage(if (isDeleteAccount) R.string.delete_profile_msg else R.string.logout_disc)
                setPositiveButton(
                    if (isDeleteAccount) R.string.confirm else R.string.yes,
                    DialogClickListener2(isDeleteAccount, this@ProfileFragment)
                )
                setNegativeButton(
                    if (isDeleteAccount) R.string.no else R.string.cancel,
                    DialogDismissClick()
                )
                // Back press and outside taps cannot dismiss it, so the user must pick a button.
                setCancelable(false)
            }
            // Stored before show so the guard above sees it on the next call.
            dialog = builder.create()
            dialog?.show()

        }
    }

    fun getViewModel(): UserViewModel = viewModelLazy.value

    companion object
}
