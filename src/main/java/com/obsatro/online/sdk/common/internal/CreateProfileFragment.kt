/*
 * Shows the profile-creation form: it attaches watchers to the name and birth-date fields,
 * prefills the shared view model's profile event from stored user data, and then observes that
 * event.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceEditText
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateProfileFragment : ObservingFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments share its
     * state.
     */
    val viewModel: ProfileViewModel4 by sharedViewModel()

    companion object{
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_profile, container, false)
    }
    override fun onResume() {
        super.onResume()

        // Revalidates the first step on every resume, not just on first display.
        viewModel.validateFirstStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<TypefaceEditText>(R.id.etName).addTextWatcher(NameLengthWatcher(this))

        requireView().findViewById<TypefaceEditText>(R.id.etDOB).addTextWatcher(AgeInputListener(this))

        // Null fields become empty; an age that is null or not above zero shows as empty.
        viewModel.prefs.getUserData()?.let { data ->
            viewModel.profileEvent.setValue(
                CreateProfileEntity(
                    data.name ?: "",
                    if ((data.age
                            ?: 0) > 0
                    ) data.age.toString() else "",
                    data.email ?: "",
                    data.phoneNumber ?: ""
                )
            )
        }

        observeLiveData(viewModel.profileEvent, ProfileUpdateObserver(this))

    }
}
