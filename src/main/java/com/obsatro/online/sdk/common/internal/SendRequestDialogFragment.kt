/*
 * Shows a dialog where the user writes a note of up to 160 characters to send with a request for
 * an activity. The presenter is built in createPresenter, attached in onCreate and detached in
 * onDestroy. setupViews fills the views from the arguments user_id, activity_id, username and
 * profile_url and hands the send click to HostActivityClickListener. The SendRequestView methods
 * below update this dialog and its host activity.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.activity_detail.views.ActivityDetailActivity
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import androidx.core.content.ContextCompat

class SendRequestDialogFragment : BaseDialogFragment<SendRequestPresenter>(), SendRequestView {

    override fun createPresenter(): SendRequestPresenter {
        // The dialog must be attached to an activity, because the Retrofit instance is created for
        // that context.
        val api = RetrofitProvider.instance.getRetrofit(activity!!)!!.create(ActivityApi::class.java)
        return SendRequestPresenter(api)
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This attach pairs with the detach in onDestroy.
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_send_request, container, false)
    }

    override fun setupViews() {
        val arguments = this.arguments!!
        // Missing ids become empty strings, while a missing username is formatted into the hint as
        // null.
        val userId = arguments.getString("user_id") ?: ""
        val activityId = arguments.getString("activity_id") ?: ""
        val userName = arguments.getString("username")

        // profile_url must hold an ArrayList of Image; only the first image, if any, is loaded.
        arguments.getSerializable("profile_url")?.let { key ->
            val imagesDummy = key as ArrayList<Image>
            // When the list is empty the URL is null, and the placeholder stays in place.
            Glide.with(requireContext()).load(imagesDummy.firstOrNull()?.imagesUrl).placeholder(R.drawable.ic_profile_empty)
                .into(requireView().findViewById<CircleImageView>(R.id.civProfile))
        }

        requireView().findViewById<TypefaceEditText>(R.id.etDesc).hint =
            getString(R.string.send_req_username_disc, userName)

        // Both close and skip only dismiss the dialog, so nothing is sent.
        requireView().findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener { dismiss() }
        requireView().findViewById<TypefaceTextView>(R.id.tvSkip).setOnClickListener {
            dismiss()
        }
        // Starts at 160, the same limit as the length filter below, before any text is typed.
        requireView().findViewById<TypefaceTextView>(R.id.tvRemainChar).text =
            getString(R.string.text_characters, 160)
        requireView().findViewById<TypefaceEditText>(R.id.etDesc).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(160))
        requireView().findViewById<TypefaceEditText>(R.id.etDesc).addTextWatcher {
            // Example: "  hi " leaves 155 in the counter, which counts untrimmed characters, but
            // the trimmed "hi" has 2, so send turns on and pink. Text of only spaces keeps it off
            // and gray.
            val text = it.toString().trim()


            requireView().findViewById<TypefaceTextView>(R.id.tvRemainChar).text =
                getString(
                    R.string.text_characters,
                    160 - requireView().findViewById<TypefaceEditText>(R.id.etDesc).text.toString().length)

            if (text.isEmpty() || text.length > 160) {
                requireView().findViewById<TypefaceTextView>(R.id.tvSend).isEnabled = false
                requireView().findViewById<TypefaceTextView>(R.id.tvSend).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray)
                )
            } else {
                requireView().findViewById<TypefaceTextView>(R.id.tvSend).isEnabled = true
                requireView().findViewById<TypefaceTextView>(R.id.tvSend).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pink))
            }
        }

        // The description is sent trimmed, as HostActivityClickListener reads it.
        requireView().findViewById<TypefaceTextView>(R.id.tvSend)
            .setOnClickListener(HostActivityClickListener(this, userId, activityId))
    }

    /** A note of 1 to 160 characters once trimmed, as the send button's state shows. */
    fun isInputValid(): Boolean {
        val text = requireView().findViewById<TypefaceEditText>(R.id.etDesc).text.toString().trim()
        return text.isNotEmpty() && text.length <= 160
    }

    override fun showProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).setVisible(show)
    }

    override fun navigateBack() {
        // Hosts of either base type log out, and any other host activity is left as it is.
        when (activity) {
            is BaseNetworkActivity<*> -> {
                (activity as BaseNetworkActivity<*>).logout()
            }
            is BaseViewModelActivity -> {
                (activity as BaseViewModelActivity).logout()
            }
        }
    }

    override fun onRequestSent() {

        dismiss()
        // The host must be an ActivityDetailActivity, or this cast throws. The dialog is dismissed
        // first, and then the detail screen swaps heart and close for unmatch and the seeker text
        // and marks its activity's matching status "I".
        val myActivity = activity as ActivityDetailActivity
        DialogUtils.showMessageDialog(
            myActivity,
            myActivity.getString(R.string.message_send_successfully),
            NoOpAction
        )
        myActivity.findViewById<AppCompatImageView>(R.id.ivHeart).hide()
        myActivity.findViewById<AppCompatImageView>(R.id.ivClose).hide()
        myActivity.findViewById<TypefaceTextView>(R.id.btnUnmatch).show()
        myActivity.findViewById<TypefaceTextView>(R.id.textDescriptionSeeker).show()
        myActivity.activityData.matchingStatusCode = "I"
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window background transparent, so only the inflated layout draws.
        dialog?.let { it.window!!.decorView.setBackgroundResource(android.R.color.transparent) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaching here ends the link made in onCreate.
        presenter.detach()
        super.onDestroy()
    }

}
