package com.obsatro.online.sdk.common.internal

/** What the list presenter asks of the explore list. */
interface ActivityListView {
    fun setupViews()
}
