package com.obsatro.online.sdk.common.internal

typealias UserRepository = ProfileRepository
