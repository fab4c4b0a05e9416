package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Function1;
import com.obsatro.online.sdk.common.functional.Supplier;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Sets {

    /**
     * Inputs that map to equal
     * values collapse, so the result can be smaller than the input.
     */
    public static <A, B> Set<B> map(Set<A> set, Function1<A, B> mapping) {
        return map(set, HashSet::new, mapping);
    }

    /**
     * The factory decides the result type. Duplicates are kept or dropped depending on that
     * collection.
     */
    public static <A, B, C extends Collection<B>> C map(Set<A> set, Supplier<? extends C> emptyCollectionFactory, Function1<A, B> mapping) {
        C result = emptyCollectionFactory.get();
        for (A item : set) {
            result.add(mapping.apply(item));
        }
        return result;
    }
}
