/*
 * Shows four notification switches and keeps them in step with NotificationSettingsViewModel.
 * onCreate inflates the layout, attaches the click listeners, and hands viewModel.switchState to W
 * together with a lambda that applies a SwitchState through updateSwitches. A tap on the activity,
 * request or message switch calls saveSettings, which reads all three checked states and passes
 * them together to the view model. The show-all-chats switch has its own click handler instead.
 */
package com.ralronex.lavevent.ui.profile.settings

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.SwitchState
import com.obsatro.online.sdk.common.internal.eq1
import com.obsatro.online.sdk.common.internal.NotificationSettingsViewModel
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.ViewClickHandler
import com.obsatro.online.sdk.common.internal.SettingsEventHandler
import com.obsatro.online.sdk.common.internal.xe
import com.obsatro.online.sdk.common.internal.d_3
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.switchState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is used to show all Settings items Like My Activity, Accept Requests etc.
 */
class SettingsActivity : BaseViewModelActivity() {

    /**
     * Koin's viewModel delegate resolves this lazily on first access, so the first read in
     * onCreate creates or fetches the instance scoped to this activity.
     */
    val viewModel: NotificationSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Must come after setContentView, because setupListeners looks up views by id and would
        // get null from a layout that is not yet inflated.
        setupListeners()
        W(viewModel.switchState) { bu: SwitchState -> updateSwitches(bu) }
        W(viewModel.e, xe(this))
        observeLiveData(viewModel.profileState, SettingsEventHandler(this))
        X(viewModel)
    }

    private fun setupListeners() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { finish() }
        // All three switches share one save, so a tap on any of them sends the current value of
        // each, not only the one tapped.
        findViewById<SwitchCompat>(R.id.switchMyActivity).setOnClickListener {
            saveSettings()
        }
        findViewById<SwitchCompat>(R.id.switchAcceptRequest).setOnClickListener {
            saveSettings()
        }
        findViewById<SwitchCompat>(R.id.switchMessageNotification).setOnClickListener {
            saveSettings()
        }
        // This switch is kept out of saveSettings: its state is never read there, and its clicks
        // go to a separate ViewClickHandler instead.
        findViewById<SwitchCompat>(R.id.switchShowAllChats).setOnClickListener(ViewClickHandler(this, 13))
    }


    /**
     * Runs after the tap has already toggled the switch, so the values read here include the new
     * state. Any of the first three switches triggers this same save.
     */
    fun saveSettings() {
        val myActivity = findViewById<SwitchCompat>(R.id.switchMyActivity).isChecked
        val acceptRequest = findViewById<SwitchCompat>(R.id.switchAcceptRequest).isChecked
        val messageNotification = findViewById<SwitchCompat>(R.id.switchMessageNotification).isChecked
        // Saves the settings in the view model's coroutine scope
        viewModel.d_3.launch(block = eq1(viewModel, myActivity, acceptRequest, messageNotification, null))
    }

    /**
     * Setting isChecked from code does not fire the OnClickListeners, so refreshing the switches
     * from a SwitchState does not call saveSettings again.
     */
    fun updateSwitches(bu: SwitchState) {
        findViewById<SwitchCompat>(R.id.switchMyActivity).isChecked = bu.a
        findViewById<SwitchCompat>(R.id.switchAcceptRequest).isChecked = bu.b
        findViewById<SwitchCompat>(R.id.switchMessageNotification).isChecked =
            bu.c
        findViewById<SwitchCompat>(R.id.switchShowAllChats).isChecked = bu.d
    }

    companion object
}
