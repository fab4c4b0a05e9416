/*
 * Builds the list of help categories with their rewards from the transaction types kept in
 * preferences, and publishes it once at construction.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

class RewardsViewModel2(prefs: PreferenceDataHelper) : ScopedViewModel() {
    val rewardsLiveData = EventQueue<List<HelpCategory>>()

    init {
        // Only transactions whose code belongs to a known category
        val eligibleEvents = prefs
            .getTransactionTypes()
            .filter {
                try {
                    // validateType throws for an unknown code, and the filter turns that into a
                    // rejection.
                    HelpCategory.validateType(it.code)
                    true
                } catch (e: Exception) {
                    false
                }
            }
        rewardsLiveData.setValue(
            HelpCategory.values().map { category ->
                eligibleEvents.firstOrNull { it.code == category.code }?.let { category.state = it.reward }
                category
            }.toList()
        )
    }
}
