/*
 * Helpers for building lists from lists: joining, removing duplicates, filtering, mapping,
 * reordering, splitting into chunks and trimming to a size. Methods such as concat, distinct, map,
 * conditionalMap, flatMap, fromIterable, partition and limit copy into a new ArrayList and leave
 * the input unchanged. By contrast, prepend inserts into the list it is given and returns that
 * same list. filter and reversed hand off to Iterables, reject builds on filter with a negated
 * predicate, and replaceAll builds on map.
 */
package com.obsatro.online.sdk.common.functional.collections;

import com.obsatro.online.sdk.common.functional.Function1;
import com.obsatro.online.sdk.common.functional.Predicate;
import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.internal.ListFactory;
import com.obsatro.online.sdk.common.internal.PrependToList;
import com.obsatro.online.sdk.common.internal.ReplaceIfMatches;
import com.obsatro.online.sdk.common.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class Lists {

    private Lists() {
        throw new IllegalStateException("Lists should not be instantiated.");
    }

    /**
     * The result is sized to the combined length up front; it holds all of list1 followed by all
     * of list2, and duplicates are kept.
     */
    public static <A> List<A> concat(List<A> list1, List<A> list2) {
        final List<A> result = new ArrayList<>(list1.size() + list2.size());
        result.addAll(list1);
        result.addAll(list2);
        return result;
    }

    /**
     * Keeps the first occurrence of each equal element in its original order, so [a, b, a, c]
     * gives [a, b, c]; contains scans the result linearly, so the cost grows with the square of
     * the size.
     */
    public static <A> List<A> distinct(List<A> list) {
        final List<A> result = new ArrayList<>(list.size());

        for (A item : list) {
            if (!result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The cast narrows the collection produced through ListFactory.INSTANCE to List.
     */
    public static <A> List<A> filter(List<A> list, Predicate<? super A> predicate) {
        return (List<A>) Iterables.filter(list, ListFactory.INSTANCE, predicate);
    }

    public static <A, B> List<B> map(List<A> list, Function1<A, B> mapping) {
        final List<B> result = new ArrayList<>(list.size());

        for (A item : list) {
            result.add(mapping.apply(item));
        }

        return result;
    }

    /**
     * Each item's iterable is copied with fromIterable and appended in order; the initial capacity
     * is only a hint, because one item may expand to many elements or to none.
     */
    public static <A, B> List<B> flatMap(List<A> list, Function1<? super A, ? extends Iterable<? extends B>> flatten) {
        final List<B> result = new ArrayList<>(list.size());

        for (A item : list) {
            Iterable<? extends B> iterable = flatten.apply(item);
            result.addAll(fromIterable(iterable));
        }

        return result;
    }

    /**
     * The result keeps the input's length and positions; only items the selector accepts are
     * replaced by their mapped value.
     */
    public static <A> List<A> conditionalMap(List<A> list, Predicate<A> selector, Function1<A, A> mapping) {
        final List<A> result = new ArrayList<>(list.size());

        for (A item : list) {
            if (selector.test(item)) {
                item = mapping.apply(item);
            }

            result.add(item);
        }
        return result;
    }

    /**
     * Goes through map, so the result is a new list with the same length as the input.
     */
    public static <A> List<A> replaceAll(List<A> list, Predicate<A> selector, A replacement) {
        return map(list, new ReplaceIfMatches(selector, replacement));
    }

    public static <B> List<B> fromIterable(Iterable<? extends B> iterable) {
        List<B> result = new ArrayList<>();
        for (B item : iterable) {
            result.add(item);
        }
        return result;
    }

    /**
     * Keeps exactly the elements that filter would drop, by passing the negated predicate to
     * filter.
     */
    public static <A> List<A> reject(List<A> self, Predicate<? super A> predicate) {
        return filter(self, predicate.not());
    }

    public static <A> boolean anyOf(List<A> list, Predicate<? super A> predicate) {
        for (A element : list) {
            if (predicate.test(element)) {
                return true;
            }
        }
        return false;
    }

    public static <A> boolean allOf(List<A> list, Predicate<? super A> predicate) {
        for (A element : list) {
            if (!predicate.test(element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The fold starts from a new empty ArrayList, so the input list is not used as the
     * accumulator.
     */
    public static <A> List<A> reversed(List<A> list) {
        return Iterables.fold(list, new ArrayList<A>(), PrependToList.INSTANCE);
    }

    /**
     * An empty list, or one with no match, yields a failed Try holding a NoSuchElementException
     * instead of throwing.
     */
    public static <A> Try<A> findFirst(List<A> list, Predicate<? super A> predicate) {
        for (A element : list) {
            if (predicate.test(element)) {
                return Try.success(element);
            }
        }

        return Try.failure(new NoSuchElementException("No element satisfies the given predicate!"));
    }

    /**
     * Splits the list into consecutive chunks of n; for example, five elements with n = 2 close a
     * chunk at i = 2 and at i = 4, giving [[a, b], [c, d], [e]].
     */
    public static <A> List<List<A>> partition(List<A> list, int n) {
        if (n < 1) {
            throw new IllegalArgumentException("n must be greater than 0");
        }

        List<List<A>> results = new ArrayList<>();
        List<A> nonterminalPartition = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // The i > 0 check stops an empty chunk from being stored when i = 0, which is
            // divisible by every n.
            if (i > 0 && i % n == 0) {
                // the current partition is complete, so store it
                results.add(nonterminalPartition);

                // start new partition
                nonterminalPartition = new ArrayList<>();
            }

            nonterminalPartition.add(list.get(i));
        }

        // The last chunk may be shorter than n; it is empty, and skipped, only when the input list
        // is empty, so an empty list gives no chunks.
        if (!nonterminalPartition.isEmpty()) {
            results.add(nonterminalPartition);
        }

        return results;
    }

    /**
     * Limits a list to a particular size.
     */
    public static <A> List<A> limit(List<A> list, int max) {
        Preconditions.requireTrue(max >= 0, "negative max list size supplied");

        // If max is at least the size, the whole list is copied; for example, max = 3 on five
        // elements keeps the first three, and max = 0 gives an empty list.
        int limit = Math.min(max, list.size());
        final List<A> result = new ArrayList<>(limit);

        for (int i = 0; i < limit; i++) {
            result.add(list.get(i));
        }

        return result;
    }

    /**
     * Changes the caller's list by inserting at index 0, which shifts every existing element
     * right, and then returns that same list instance.
     */
    public static ArrayList prepend(Object resultObject, ArrayList list) {
        return prependItem(resultObject, list);
    }

    /**
     * The predicate is tested against lastResultObject: newResult is returned when it matches, and
     * lastResultObject is kept otherwise.
     */
    public static Object pick(Predicate predicate, Object newResult, Object lastResultObject) {
        return pickMatching(predicate, newResult, lastResultObject);
    }

    private static Object pickMatching(Predicate predicate, Object newResult,
                                       Object lastResultObject) {
        return predicate.test(lastResultObject) ? newResult : lastResultObject;
    }

    private static ArrayList prependItem(Object resultObject, ArrayList list) {
        list.add(0, resultObject);
        return list;
    }


}
