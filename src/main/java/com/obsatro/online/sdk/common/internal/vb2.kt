package com.obsatro.online.sdk.common.internal

typealias vb2 = com.ralronex.lavevent.ui.profile.wallet.WalletViewModel

// The names that WalletActivity observes it by: h the balance text, i the user's name and photo.
val vb2.h get() = balanceText
val vb2.i get() = profile
