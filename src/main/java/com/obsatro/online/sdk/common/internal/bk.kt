package com.obsatro.online.sdk.common.internal

typealias bk = ClickActionListener
