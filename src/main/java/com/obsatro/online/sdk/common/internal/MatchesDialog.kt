/*
 * A dialog fragment for a new match. It shows the host's and the seeker's first photos and a
 * message naming the activity. Two buttons are wired to click handlers. The match data reaches the
 * dialog through its arguments Bundle, while the listener lives only in the instance that show
 * creates.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.matches.MatchesResponseData
import com.ralronex.lavevent.ui.custom.CircleImageView
import com.ralronex.lavevent.ui.custom.TypefaceTextView

/** "It's a match": the two users of an accepted match, then start the chat or go back. */
class MatchesDialog(private val listener: (MatchAction) -> Unit = {}) : AppCompatDialogFragment() {

    companion object {
        /**
         * The match travels in the arguments as a Serializable under "match_data", so
         * onViewCreated can read it back. The listener passes through the constructor.
         */
        fun show(matchData: MatchesResponseData, fragmentManager: FragmentManager, listener: (MatchAction) -> Unit) {
            val dialog = MatchesDialog(listener)
            dialog.arguments = Bundle().apply { putSerializable("match_data", matchData) }
            dialog.show(fragmentManager, MatchesDialog::class.java.name)
        }
    }

    // Hands the chosen action to the listener given at creation.
    fun onActionState(action: MatchAction) = listener(action)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_matches, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A re-created dialog (rotation, restore) has only the empty listener, so it closes.
        if (savedInstanceState != null) return dismiss()
        // requireArguments throws when the dialog was not built through show, because only show
        // sets the arguments.
        val matchData = requireArguments().getSerializable("match_data") as MatchesResponseData
        // A missing user, image list or first image leaves Glide a null URL. The same applies to
        // the seeker below.
        Glide.with(this).load(matchData.host?.images?.firstOrNull()?.imagesUrl).placeholder(R.drawable.ic_man)
            .into(view.findViewById<CircleImageView>(R.id.civHost))
        Glide.with(this).load(matchData.seeker?.images?.firstOrNull()?.imagesUrl).placeholder(R.drawable.ic_man)
            .into(view.findViewById<CircleImageView>(R.id.civSeeker))
        // A missing activity or name puts an empty string into match_message.
        view.findViewById<TypefaceTextView>(R.id.tvMatchMessage).text =
            getString(R.string.match_message, matchData.activity?.name.orEmpty())
        view.findViewById<TypefaceTextView>(R.id.tvStartChat).setOnClickListener(ClickDispatcher2(this, 3))
        view.findViewById<TypefaceTextView>(R.id.tvBackToMatches).setOnClickListener(ViewClickHandler(this, 5))
    }
}
