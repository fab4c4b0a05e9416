/*
 * Contract for something that reports a size and can be reset.
 */
package com.obsatro.online.sdk.common.internal;

public interface ResettableCounter {
    void reset();
    int size();
}
