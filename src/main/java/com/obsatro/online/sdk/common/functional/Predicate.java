package com.obsatro.online.sdk.common.functional;

/**
 * A condition on a value, as Predicates, StringPredicates and Lists build and combine it.
 */
public interface Predicate<T> {
    boolean test(T value);

    default Predicate<T> not() {
        return value -> !test(value);
    }
}
