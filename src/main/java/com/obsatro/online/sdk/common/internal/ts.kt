package com.obsatro.online.sdk.common.internal

typealias ts = CreateProfileFragment
