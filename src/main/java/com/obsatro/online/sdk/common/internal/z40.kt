package com.obsatro.online.sdk.common.internal

typealias z40 = HelpCategory
