package com.obsatro.online.sdk.common.internal

typealias ho0 = com.ralronex.lavevent.ui.invite.InviteFriendsViewModel

// The names that InviteFriendsActivity observes it by: e its progress, h the invite code.
val ho0.h get() = inviteCode
