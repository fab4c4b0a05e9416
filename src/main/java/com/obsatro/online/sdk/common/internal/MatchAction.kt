package com.obsatro.online.sdk.common.internal

/** What the user picked in the [MatchesDialog]. */
enum class MatchAction { START_CHAT, GET_BACK_TO_MATCHES }

typealias MatchesDialogAction = MatchAction
