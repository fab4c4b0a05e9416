package com.obsatro.online.sdk.common.internal

typealias ip1 = com.google.gson.annotations.SerializedName
