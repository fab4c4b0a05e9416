/*
 * Callback interface reporting that a run of items, given by start position and count, changed.
 */
package com.obsatro.online.sdk.common.internal;

public interface ItemRangeListener {
    void onItemRangeChanged(int positionStart, int itemCount);
}
