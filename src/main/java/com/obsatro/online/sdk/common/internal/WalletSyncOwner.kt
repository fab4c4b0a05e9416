package com.obsatro.online.sdk.common.internal

typealias WalletSyncOwner = com.ralronex.lavevent.ui.profile.wallet.WalletViewModel
