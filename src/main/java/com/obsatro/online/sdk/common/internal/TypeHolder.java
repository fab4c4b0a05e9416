package com.obsatro.online.sdk.common.internal;

/**
 * Provides access to the type of the underlying object.
 */
public interface TypeHolder {

    /**
     * Returns the Class of the underlying object.
     *
     * @return the class of the underlying object.
     */
    Class<?> getType();
}
