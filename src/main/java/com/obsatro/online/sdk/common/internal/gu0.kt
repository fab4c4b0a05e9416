package com.obsatro.online.sdk.common.internal

typealias gu0 = SearchViewModel

// The names that LocationSelectionActivity observes it by: e its progress, h the places found,
// i a failed search.
val gu0.h get() = searchResults
val gu0.i get() = failureEvent
