package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Consumer1;
import com.obsatro.online.sdk.common.functional.Function1;
import com.obsatro.online.sdk.common.functional.Function2;
import com.obsatro.online.sdk.common.functional.Predicate;
import com.obsatro.online.sdk.common.functional.Predicates;
import com.obsatro.online.sdk.common.functional.Supplier;
import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.internal.ListFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Collection of common functional operations on Iterables.
 */
public final class Iterables {

    private Iterables() {
        throw new IllegalStateException("Iterables should not be instantiated!");
    }

    /**
     * Collects the items that pass the predicate, in iteration order, into a new collection from
     * the factory. The input is not changed.
     */
    public static <A, C extends Collection<A>> C filter(Iterable<A> iterable, Supplier<? extends C> emptyCollectionFactory, Predicate<? super A> predicate) {
        C result = emptyCollectionFactory.get();
        for (A item : iterable) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns an iterable with elements that have applied map function use of provided {@code mapFunction}
     * It is an eager function, meaning that it executes transformation on all elements of input.
     * Map is called during function construction, not while iterating over elements.
     *
     * @param mapFunction mapping function for input data
     * @see #lazyMap(Iterable, Function1) for lazy var of map
     */
    public static <A, B> Iterable<B> map(final Iterable<A> iterable, final Function1<A, B> mapFunction) {
        return map(iterable, ListFactory.INSTANCE, mapFunction);
    }

    /**
     * Returns an iterable with elements that have applied map function use of provided {@code mapFunction}.
     * In opposite to {@link #map(Iterable, Function1)}, lazy map executes mapping operation lazily,
     * meaning that all operations are completed when try to reach data.
     *
     * @param mapFunction mapping function for input data.
     * @see #map(Iterable, Function1) for eager var of map.
     */
    public static <A, B> Iterable<B> lazyMap(final Iterable<A> iterable, final Function1<A, B> mapFunction) {
        // Each call to iterator() starts a new pass over the source, so mapFunction runs again for
        // every element on every pass.
        return new Iterable<B>() {
            @Override
            public Iterator<B> iterator() {
                return mapIterator(mapFunction, iterable);
            }
        };
    }

    private static <A, B> Iterator<B> mapIterator(Function1<A, B> mapFunction, Iterable<A> iterable) {
        return new MappingIterator<>(iterable.iterator(), mapFunction);
    }

    /**
     * Eager: mapFunction runs on every element before this returns. Results keep the source's
     * iteration order.
     */
    public static <A, B, C extends Collection<B>> C map(Iterable<A> iterable, Supplier<? extends C> emptyCollectionFactory, Function1<A, B> mapFunction) {
        C result = emptyCollectionFactory.get();
        for (A item : iterable) {
            result.add(mapFunction.apply(item));
        }
        return result;
    }

    public static <A> Iterable<A> filter(Iterable<A> iterable, Predicate<? super A> predicate) {
        return filter(iterable, ListFactory.INSTANCE, predicate);
    }

    /**
     * The function receives (item, accumulator), in that order. An empty iterable returns the
     * accumulator unchanged. For example, summing [1, 2, 3] from 0 gives 1, then 3, then 6.
     */
    public static <A, B> B fold(Iterable<A> iterable, B accumulator, Function2<A, B, B> function) {
        B result = accumulator;
        for (A item : iterable) {
            result = function.apply(item, result);
        }
        return result;
    }

    public static <A, B> Iterable<B> flatMap(final Iterable<A> iterable, final Function1<A, Iterable<B>> function) {
        return flatMap(iterable, ListFactory.INSTANCE, function);
    }

    /**
     * Each element's iterable is added in full before the next source element is read. For
     * example, [1, 2] mapped to [x, x] gives [1, 1, 2, 2].
     */
    public static <A, B, C extends Collection<B>> C flatMap(final Iterable<A> iterable, Supplier<? extends C> supplier, Function1<A, Iterable<B>> function) {
        C result = supplier.get();

        Iterator<A> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            A item = iterator.next();

            Iterable<B> iterableResults = function.apply(item);
            for (B b : iterableResults) {
                result.add(b);
            }
        }

        return result;
    }

    /**
     * Uses the first element as the start value, then calls function(item, result) for each later
     * element. For example, subtracting over [1, 2, 3] gives 2 - 1 = 1, then 3 - 1 = 2.
     */
    public static <A> A reduce(Iterable<A> iterable, Function2<A, A, A> function) {
        Iterator<A> iterator = iterable.iterator();

        // Unlike fold, there is no start value, so an empty iterable cannot be reduced and throws.
        if (!iterator.hasNext()) {
            throw new IllegalArgumentException("Cannot reduce an empty Iterable!");
        }

        A result = iterator.next();

        // A single element is returned without calling the function.
        if (!iterator.hasNext()) {
            return result;
        }

        while (iterator.hasNext()) {
            A item = iterator.next();
            result = function.apply(item, result);
        }

        return result;
    }

    public static <A> void forEach(A[] items, Consumer1<A> consumer) {
        for (A item : items) {
            consumer.accept(item);
        }
    }

    public static <A> void forEach(Iterable<A> iterable, Consumer1<A> consumer) {
        forEach(iterable, Predicates.alwaysTrue(), consumer);
    }

    /**
     * The consumer only sees items the predicate accepts. It is called in iteration order.
     */
    public static <A> void forEach(Iterable<A> iterable, Predicate<A> predicate, Consumer1<A> consumer) {
        for (A item : iterable) {
            if (predicate.test(item)) {
                consumer.accept(item);
            }
        }
    }

    /**
     * Stops at the first match. An empty iterable gives false.
     */
    public static <A> boolean anyOf(Iterable<A> iterable, Predicate<? super A> predicate) {
        for (A item : iterable) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first failure. An empty iterable gives true.
     */
    public static <A> boolean allOf(Iterable<A> iterable, Predicate<? super A> predicate) {
        for (A item : iterable) {
            if (!predicate.test(item)) {
                return false;
            }
        }
        return true;
    }

    public static <T> Try<T> getFirst(Iterable<T> iterable) {
        return getFirst(iterable, Predicates.alwaysTrue());
    }

    /**
     * Returns a first element of the {@code iterable}, where {@code predicate} returns true.
     *
     * @param predicate a predicate, which is used to filter elements of an iterable
     */
    public static <T> Try<T> getFirst(Iterable<T> iterable, Predicate<T> predicate) {
        // Stops at the first match, so later elements are never tested.
        for (T e : iterable) {
            if (predicate.test(e)) {
                return Try.success(e);
            }
        }
        return Try.failure(new NoSuchElementException("No matching elements found!"));
    }

    public static <T> Try<T> getLast(Iterable<T> iterable) {
        // Walks the whole iterable and keeps only the final element. An empty iterable and one
        // whose last element is null both reach Try.ofNullable(null).
        T lastElement = null;
        for (T e : iterable) {
            lastElement = e;
        }
        return Try.ofNullable(lastElement);
    }

    /**
     * Returns a last element of the {@code iterable}, where {@code predicate} returns true.
     *
     * @param predicate a predicate, which is used to filter elements of an iterable
     */
    public static <T> Try<T> getLast(Iterable<T> iterable, Predicate<T> predicate) {
        // Copies the whole input so it can be scanned from the end. The first hit in the reversed
        // copy is the last match in the original.
        List<T> reversed = Lists.fromIterable(iterable);
        Collections.reverse(reversed);
        for (T e : reversed) {
            if (predicate.test(e)) {
                return Try.success(e);
            }
        }
        return Try.failure(new NoSuchElementException("No matching elements found!"));
    }
}
