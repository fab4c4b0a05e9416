package com.obsatro.online.sdk.common.internal

typealias ho0 = com.ralronex.lavevent.ui.invite.InviteFriendsViewModel
