/*
 * Static argument checks and null-tolerant helpers. The check and require methods throw
 * IllegalArgumentException with the given name or message; the single-argument checkNotNull is the
 * exception and throws NullPointerException. The is, emptyIfNull and collectionIsEmpty helpers
 * treat null as empty or absent instead of failing.
 */
package com.obsatro.online.sdk.common.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

public final class Preconditions {

    private Preconditions() {

    }

    /**
     * Delegates to Objects.requireNonNull, so a null argument throws NullPointerException, not
     * IllegalArgumentException.
     */
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void checkNotNull(Object object, String name) {
        if(object == null) {
            throw new IllegalArgumentException(name + " == null");
        }
    }

    /**
     * Returns value if it is non-null or else returns defaultValue
     *
     * @param value        Argument.
     * @param defaultValue Argument.
     * @param <T>          Argument.
     * @return T
     */
    public static <T> T nonNullOr(T value, T defaultValue) {
        // defaultValue must be non-null even when value is set, otherwise NullPointerException is
        // thrown.
        checkNotNull(defaultValue);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static boolean isEmpty(CharSequence value) {
        return (value == null) || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }


    public static boolean isNotNull(Object value) {
        return value != null;
    }


    public static <T> T checkAndGetInstanceOf(Object instance, Class<T> clazz) {
        checkNotNull(clazz, "clazz");
        // isInstance is false for null, so a null instance fails here and the message reports
        // "null" as the actual type.
        if (!clazz.isInstance(instance)) {
            throw new IllegalArgumentException("Expected type: " + clazz.toString() + " Actual: " + (instance != null ? instance.getClass() : "null"));
        }
        return clazz.cast(instance);
    }

    /**
     * Returns null both for a null instance and for one of the wrong type, so callers cannot tell
     * the two apart.
     */
    public static <T> T checkAndGetInstanceOfWithoutException(Object instance, Class<T> clazz) {
        checkNotNull(clazz, "clazz");
        if (!clazz.isInstance(instance)) {
            return null;
        }
        return clazz.cast(instance);
    }

    public static <T> Iterable<T> emptyIfNull(Iterable<T> source) {
        return null == source ? Collections.<T>emptyList() : source;
    }

    public static int hashCodeOfObject(Object obj) {
        // Gives 0 for null, so it can be used in hashCode for nullable fields.
        return obj == null ? 0 : obj.hashCode();
    }

    public static boolean isEqual(Object lhs, Object rhs) {
        // Null-safe: two nulls count as equal, and a null never equals a non-null value.
        return Objects.equals(lhs, rhs);
    }

    /**
     * Both null and a zero-length sequence such as "" throw with the given message.
     */
    public static <T extends CharSequence> T requireNotEmpty(T sequence, String message) {
        if (sequence == null || sequence.length() == 0) {
            throw new IllegalArgumentException(message);
        }
        return sequence;
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }

    public static <T> void requireNull(T object, String message) {
        if (object != null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean collectionIsEmpty(Collection<?> collection) {
        if(collection == null) {
            return true;
        }
        return collection.isEmpty();
    }
}
