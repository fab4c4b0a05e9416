package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.LinearLayoutManager

typealias qk = ChatAdapter

/** LinearLayoutManager's setStackFromEnd, under the name the chat screen calls it by. */
fun LinearLayoutManager.q1(stackFromEnd: Boolean) { this.stackFromEnd = stackFromEnd }
