package com.obsatro.online.sdk.common.internal

/** The explore list's presenter: the list's data comes from explore. */
class ActivityListPresenter : BaseRepository<ActivityListView>()
