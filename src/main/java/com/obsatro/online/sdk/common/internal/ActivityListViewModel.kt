package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The explore list's refresh: setting a load mode asks for a fresh load of the activities, and
 * while the map shows, a timer reports every minute.
 */
class ActivityListViewModel : ViewModel() {

    enum class LoadMode { DEFAULT }

    enum class PollStatus { SUCCESS, ERROR, PERIODICALLY }

    val loadMode = MutableLiveData<LoadMode>()
    val pollStatus = MutableLiveData<PollStatus>()

    /** What explore reloads on: each load mode set counts as a SUCCESS, then the timer's reports. */
    val loadEvent: LiveData<PollStatus> = MediatorLiveData<PollStatus>().apply {
        addSource(loadMode) { value = PollStatus.SUCCESS }
        addSource(pollStatus) { value = it }
    }

    var timerJob: Job? = null
    val job: Job? get() = timerJob

    fun startJob() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch { pollPeriodically(this, this@ActivityListViewModel) }
    }

    /** My-location: loads again around the current place. */
    fun getLocation() {
        loadMode.value = LoadMode.DEFAULT
    }
}
