/*
 * Hands out the single shared EmptyIteratorHolder.INSTANCE from every iterator() call.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return EmptyIteratorHolder.INSTANCE;
    }
}
