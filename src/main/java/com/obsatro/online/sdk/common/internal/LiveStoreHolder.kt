/*
 * A scoped view model built from a live store, with no members of its own.
 */
package com.obsatro.online.sdk.common.internal

class LiveStoreHolder(liveStore: LiveStore) : ScopedViewModel() {
}
