package com.obsatro.online.sdk.common.functional;

/**
 * A function of one argument, as MappingIterator and the search converters apply it.
 */
public interface Function1<T, R> {
    R apply(T value);
}
