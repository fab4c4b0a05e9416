package com.obsatro.online.sdk.common.internal

typealias vb2 = com.ralronex.lavevent.ui.profile.wallet.WalletViewModel
