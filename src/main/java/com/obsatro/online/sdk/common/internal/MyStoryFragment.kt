/*
 * Fragment that inflates the story layout, forwards each edit of etYourStory to an
 * AboutMeTextListener, and asks the ProfileViewModel4 it shares with its host activity to validate
 * the about-me text when it is destroyed.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.frendee.lavevent.R
import kotlinx.android.synthetic.main.fragment_my_fragment.*
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class MyStoryFragment : ObservingFragment() {


    /**
     * NONE mode skips locking, so the view model must be read from one thread only, as lifecycle
     * callbacks are.
     */
    val viewModel: ProfileViewModel4 by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = ProfileViewModel4::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.validateAboutMe();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each edit copies the text into aboutMe before validating, so validation always sees
        // the current text.
        etYourStory.addTextWatcher(AboutMeTextListener(this))
    }
}
