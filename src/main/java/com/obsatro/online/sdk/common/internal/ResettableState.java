/*
 * Interface for an object that reports active, ready and closed states and can be reset.
 */
package com.obsatro.online.sdk.common.internal;

public interface ResettableState
{
    boolean isActive();
    boolean isReady();
    boolean isClosed();
    void reset();
}
