/*
 * Exposes an ActivityApi instance alongside a BaseRepository of ActivityItem values.
 */
package com.obsatro.online.sdk.common.internal

class ApiServiceHolder(val apiService: ActivityApi) :
    BaseRepository<ActivityItem>()
