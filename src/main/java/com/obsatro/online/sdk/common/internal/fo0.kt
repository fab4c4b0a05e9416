package com.obsatro.online.sdk.common.internal

typealias fo0 = InviteCodeTextUpdater
