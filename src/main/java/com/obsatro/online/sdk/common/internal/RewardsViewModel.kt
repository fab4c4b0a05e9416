/*
 * Derives per-category rewards from the transaction types saved in preferences.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import androidx.lifecycle.MutableLiveData

class RewardsViewModel(
    val activityRepository: ActivityRepository,
    val prefs: PreferenceDataHelper,
) : ScopedViewModel() {
    val resultLiveData = MutableLiveEvent<String>()
    val messageEvent = MutableLiveData<String>()

    /**
     * Keeps only the types whose code HelpCategory.validateType accepts without throwing, then
     * walks every HelpCategory in declaration order and writes a matching type's reward into that
     * enum constant's state. Constants with no match keep their previous state. Position 0 reads
     * the first constant, and an out-of-range position throws.
     */
    fun rewardAt(position: Int): Int {
        return prefs.getTransactionTypes().filter {
            try {
                HelpCategory.validateType(it.code)
                true
            } catch (e: Exception) {
                false
            }
        }
            .let { transactionList ->
                HelpCategory.values().map { category ->
                    val item = transactionList.find { it.code == category.code } ?: return@map category
                    category.apply { state = item.reward }
                }
            }.toList()[position].state
    }
}
