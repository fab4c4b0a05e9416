package com.obsatro.online.sdk.common.internal

typealias fq1 = NotificationSettingsViewModel
