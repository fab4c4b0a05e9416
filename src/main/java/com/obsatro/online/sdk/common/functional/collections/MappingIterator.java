/*
 * Wraps an iterator and applies the function to each element only as next() is called, so mapping
 * happens lazily, one element per call, while hasNext simply defers to the wrapped iterator.
 */
package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Function1;

import java.util.Iterator;

public final class MappingIterator<E, T> implements Iterator<T> {

    private final Iterator<E> iterator;

    public final Function1<E, T> function;

    public MappingIterator(Iterator<E> iterator, Function1<E, T> function) {
        this.function = function;
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return function.apply(iterator.next());
    }
}
