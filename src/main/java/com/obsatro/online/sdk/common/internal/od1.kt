package com.obsatro.online.sdk.common.internal

typealias od1 = FragmentListAdapter

// The names ProfileActivity and PhotosActivity use: i the list of pages, c() their count.
val od1.i get() = listFragments
fun od1.c() = count
