package com.obsatro.online.sdk.common.internal

typealias py = DislikeDialogFragment
