/*
 * Static helpers that run a Block callback on a value only when a check passes: when the kq1
 * argument's c() is true, or when the object is an instance of the given class, with an optional
 * Runnable for the other case. The loop helpers pass each iterable through vq1 and uq1.G before
 * iterating.
 */
package com.obsatro.online.sdk.common.func;

import com.obsatro.online.sdk.common.internal.cq1;
import com.obsatro.online.sdk.common.internal.kq1;
import com.obsatro.online.sdk.common.internal.nq1;
import com.obsatro.online.sdk.common.internal.uq1;
import com.obsatro.online.sdk.common.internal.vq1;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class FuncUtils {

    public static <T> void apply(kq1<? extends T> optional, Block<T> block) {
        if (optional.c()) {
            block.apply(optional.b());
        }
    }

    public static <T> void apply(Object object, Class<T> tClass, Block<T> block) {
        if (tClass.isInstance(object)) {
            // This cast cannot fail because isInstance just returned true, and isInstance is false
            // for null.
            block.apply((T) object);
        }
    }

    public static <T> void apply(Object object, Class<T> tClass, Block<T> block, Runnable elseRunnable) {
        if (tClass.isInstance(object)) {
            block.apply((T) object);
        } else {
            elseRunnable.run();
        }
    }

    public static <T> void apply(kq1<? extends T> optional, Block<T> block, Runnable elseRunnable) {
        if (optional.c()) {
            block.apply(optional.b());
        } else {
            elseRunnable.run();
        }
    }

    public static <T> kq1<T> first(Iterable<T> iterable) {
        // A null iterable and an iterable with no elements both give cq1.a.
        if (iterable == null) {
            return (kq1<T>) cq1.a;
        } else if (iterable.iterator().hasNext()) {
            return kq1.a(iterable.iterator().next());
        } else {
            return (kq1<T>) cq1.a;
        }
    }

    public static <T> void forEach(Iterable<? extends T> iterator, Block<T> block) {
        Objects.requireNonNull(iterator);
        Iterable<? extends T> list = uq1.G(new vq1(iterator, nq1.NOT_NULL));
        for (T anList : list) {
            block.apply(anList);
        }
    }

    public static <T> void forEachIndexed(Iterable<? extends T> iterator, BlockWithIndex<T> block) {
        // The index counts only elements handed to the block, so three yielded elements see 0, 1
        // and 2.
        int index = 0;
        Objects.requireNonNull(iterator);
        Iterable<? extends T> list = uq1.G(new vq1(iterator, nq1.NOT_NULL));
        for (T anList : list) {
            block.apply(anList, index);
            index++;
        }
    }

    public static <T> void forWeekEach(Iterable<WeakReference<? extends T>> iterator, Block<WeakReference<? extends T>> block) {
        Objects.requireNonNull(iterator);
        Iterable<WeakReference<? extends T>> list = uq1.G(new vq1(iterator, nq1.NOT_NULL));
        for (WeakReference<? extends T> anList : list) {
            // A reference that is already cleared is skipped, but the block receives the reference
            // itself, so garbage collection can still clear it before the block calls get().
            if (anList.get() != null) {
                block.apply(anList);
            }
        }
    }
}
