package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.lang.reflect.InvocationTargetException;

/**
 * Utility methods that take advantage of functional interface {@link Predicate} to
 * test objects.
 */
@SuppressWarnings({"ConstantConditions", "PMD.AbstractClassWithoutAbstractMethod"})
public final class Predicates {

    // The constructor is public, but it always throws AssertionError, so instantiation fails at
    // run time.
    public Predicates() {
        throw new AssertionError("Predicates should not be instantiated.");
    }


    /**
     * Test if the instance is of the given class. Checks the values against the class
     * @param instance Class the tested values are checked against.
     * @param <R> type of the tested values.
     * @param <T> type of the class.
     * @return {@code true} if the instance cast goes through, {@code false} in other case.
     */
    public static <R, T> Predicate<R> instanceOf(Class<T> instance) {
        Preconditions.checkNotNull(instance, "type");

        // A null tested value gives false. Subclasses and implementations also match, because the
        // value's runtime class is checked with isAssignableFrom.
        return t -> isInstanceOf(instance, t);
    }


    /**
     * Check if the instance is equal to the given {@code element}.
     * @param element Element to be tested.
     * @param <T> type {@code element}
     * @return {@code true} if instance and {@code element} are the same.
     */
    public static <T> Predicate<T> is(T element) {

        // The element is captured when the predicate is created. The comparison is handed to
        // Preconditions.isEqual with the tested value as the first argument.
        return t -> isEqual(element, t);
    }


    /**
     * Check if the instance is not equal to the given {@code element}.
     * @param element Element to be tested.
     * @param <T> type of {@code element}
     * @return {@code true} if instance and {@code element} are not the same.
     */
    public static <T> Predicate<T> isNot(T element) {

        return is(element).not();
    }


    /**
     * Creates a {@link Predicate} that, when tested, throws a new instance of the given exception
     * class, created through its constructor taking a {@link String}.
     * @param exception Class of the exception to be thrown.
     * @param <T> type of the tested values.
     * @return The throwing {@link Predicate}.
     */
    public static <T, C extends RuntimeException> Predicate<T> failWith(final Class<C>
                                                                                   exception) {

        // Each test builds a new exception of the given class. The return false is never reached,
        // but it is required because the compiler cannot see that throwOfClass always throws.
        return t -> {
            throwOfClass(exception, t);

            return false;
        };
    }


    /**
     * Creates a {@link Predicate} that, when tested, throws the given exception.
     * @param <T> type of the tested values.
     * @param exception Previously instantiated {@link RuntimeException}
     * @return The throwing {@link Predicate}.
     */
    public static <T, C extends RuntimeException> Predicate<T> failWith(C exception) {

        // The same instance is thrown on every test, so its stack trace points to where it was
        // created, not to the failing test.
        return t -> {
            throwException(exception, t);

            return false;
        };
    }


    /**
     * Test if all values match in a passed in array of {@link Predicate}.
     * @param predicates array of {@link Predicate}.
     * @param <T> the instance passed to the {@link Predicate}.
     * @return {@code true} if all {@link Predicate} holds the instance.
     */
    @SafeVarargs
    public static <T> Predicate<T> allOf(Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");

        // Predicates run in array order and stop at the first false. An empty array matches every
        // value. A null entry throws NullPointerException once it is reached.
        return t -> allMatch(predicates, t);
    }


    /**
     * Test if any {@link Predicate} values match.
     * @param predicates array of {@link Predicate}.
     * @param <T> The instance passed to the {@link Predicate}.
     * @return {@code true} if any {@link Predicate} holds the instance.
     */
    @SafeVarargs
    public static <T> Predicate<T> anyOf(Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");

        // Evaluation stops at the first true, and an empty array matches nothing. As a result,
        // noneOf() with no predicates matches every value.
        return t -> anyMatches(predicates, t);
    }


    /**
     * Test if no {@link Predicate} values match.
     * @param <T> The instance passed to the {@link Predicate}.
     * @return {@code true} if no {@link Predicate} holds the instance.
     */
    @SafeVarargs
    public static <T> Predicate<T> noneOf(Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");

        return anyOf(predicates).not();
    }


    /**
     * Predicate that returns true.
     * @param <T> The instance passed to the {@link Predicate}.
     * @return TRUE always.
     */
    public static <T> Predicate<T> alwaysTrue() {

        // The tested value is ignored, including null.
        return Predicates::returnTrue;
    }


    public static <T> Predicate<T> alwaysFalse() {

        return Predicates::returnFalse;
    }


    public static <T> Predicate<T> isNull() {

        return Predicates::isNullTest;
    }


    public static <T> Predicate<T> isNotNull() {

        return Predicates::notNullTest;
    }


    private static boolean anyMatches(Predicate[] predicates, Object t) {
        for (Predicate predicate : predicates) {
            if (predicate.test(t)) {

                return true;
            }
        }

        return false;
    }


    private static boolean isInstanceOf(Class<?> element, Object instance) {

        return instance != null && element.isAssignableFrom(instance.getClass());
    }


    private static boolean isNullTest(Object t) {

        return t == null;
    }


    private static boolean isEqual(Object element, Object instance) {

        return Preconditions.isEqual(instance, element);
    }


    private static boolean allMatch(Predicate[] predicates, Object t) {
        for (Predicate predicate : predicates) {
            if (!predicate.test(t)) {

                return false;
            }
        }

        return true;
    }


    private static boolean notNullTest(Object t) {

        return t != null;
    }


    private static boolean returnTrue(Object t) {

        return true;
    }


    private static boolean returnFalse(Object t) {

        return false;
    }


    private static boolean throwOfClass(Class<? extends RuntimeException> exception, Object instance) {
        try {
            // getConstructor finds only public constructors. A missing public (String)
            // constructor, an abstract class, or a constructor that throws each ends as a
            // RuntimeException wrapping the cause, instead of the requested exception type.
            throw exception.getConstructor(String.class).newInstance("Exception thrown from "
                    + "Predicates.failWith");
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }


    private static boolean throwException(RuntimeException exception, Object instance) {
        throw exception;
    }

}
