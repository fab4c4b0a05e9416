package com.obsatro.online.sdk.common.functional;

/**
 * A value made on demand, as Maybe.orElse asks for it.
 */
public interface Supplier<T> {
    T get();
}
