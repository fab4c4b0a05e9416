package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * Utility class for Iterator utilities!
 */
@SuppressWarnings("PMD.UseUtilityClass")
public final class Iterators {


    /**
     * The constructor is public, but it always throws, so any instantiation fails at run time.
     */
    public Iterators() {
        throw new IllegalStateException("Iterators should not be instantiated!");
    }


    /**
     * Creates an empty {@link Iterator}.
     *
     * @param <T> The type of values of the iterator.
     *
     * @return The empty {@link Iterator} of values of the given type argument.
     */
    public static <T> Iterator<T> empty() {

        return Collections.emptyIterator();
    }


    /**
     * Creates an {@link Iterator} from an array of values.
     *
     * @param values The values of the {@link Iterator}.
     * @param <T> The type of values of the iterator.
     *
     * @return The created {@link Iterator}.
     */
    @SafeVarargs
    public static <T> Iterator<T> of(final T... values) {
        // The array itself must not be null. A single value passed through varargs arrives as a
        // one-element array.
        Preconditions.checkNotNull(values, "values");

        return Arrays.asList(values).iterator();
    }
}
