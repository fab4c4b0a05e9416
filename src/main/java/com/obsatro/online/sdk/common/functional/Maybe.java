package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.io.Serializable;
import java.util.Iterator;

/**
 * An immutable container for type A; can be either of type {@link Just} or {@link Nothing} - a
 * sum-type.
 *
 * @param <A> The type of the element stored in {@link Just}.
 *
 * @see Just
 * @see Nothing
 */
public abstract class Maybe<A> implements Serializable, Iterable<A> {

    /**
     * Changing this value stops instances serialized with the old value from being read. A Just
     * can only be written if its value is serializable.
     */
    private static final long serialVersionUID = 1L;


    protected Maybe() {

    }


    /**
     * Creates {@link Just} instance with value specified in passed parameter.
     *
     * @param a The value stored inside the {@link Just}; it is not checked for null.
     * @param <B> The type of value stored inside the {@link Just}.
     *
     * @return {@link Just} instance with value from the given parameter.
     */
    public static <B> Maybe<B> just(final B a) {

        // There is no null check here: just(null) gives a Just whose isJust() is true and whose
        // get() returns null.
        return new Just<>(a);
    }


    /**
     * Creates {@link Nothing} object.
     *
     * @param <B> The type of value to be stored inside the {@link Nothing} object.
     *
     * @return type argument is a phantom type; it is completely ignored in result Maybe.
     */
    public static <B> Maybe<B> nothing() {

        return new Nothing<>();
    }


    /**
     * If a !=null, returns {@code Just#just(a)}, else returns {@code Nothing#nothing()}.
     *
     * @param a The value that will be stored inside the {@link Just}; it can be a null.
     * @param <B> The type of A;
     *
     * @return {@link Just} with value; {@link Nothing} if a == null.
     */
    public static <B> Maybe<B> ofNullable(final B a) {

        // Only this factory maps null to Nothing. For example, ofNullable(null).isNothing() is
        // true, but just(null).isNothing() is false.
        return a != null ?
            just(a) :
            nothing();
    }


    public static <R> Function1<R, Maybe<R>> unit() {

        // This is built on just, so unit().apply(null) gives a Just holding null, not Nothing.
        return Maybe::just;
    }


    /**
     * A type safe way to get the element from Maybe container.
     *
     * @return Element in Maybe; {@code null} if Maybe {@link #isNothing()} is true;
     *
     * @see #getOrElse(Object)
     */
    public A getOrNull() {

        // This returns null both for Nothing and for a Just holding null, so a null result cannot
        // tell them apart.
        return getOrElse(null);
    }


    /**
     * If Maybe isJust returns content of {@link Maybe}. Throws exception from passed parameter
     * otherwise.
     *
     * @param exception The exception thrown when {@code isNothing()} condition is satisfied
     *
     * @return The content of Maybe if any.
     * @throws Exception The given exception, if no value is stored.
     */
    public <E extends Exception> A getOrThrow(final Exception exception) {
        // The given exception is rethrown through sneakyThrow, checked or not, without wrapping. A
        // null exception ends up as a NullPointerException, since throwing null throws that.
        try {
            if (isJust()) {
                return get();
            } else {
                throw exception;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Tells whether some value is stored in the Maybe or it is empty.
     *
     * @return True if {@link #isJust()} is false.
     */
    public boolean isNothing() {

        return !isJust();
    }


    @Override
    public Iterator<A> iterator() {

        // A Just holding null still iterates once and yields null, because the varargs call wraps
        // the single value in a one-element array.
        return isJust() ?
            Iterators.of(this.get()) :
            Iterators.empty();
    }


    /**
     * Tells whether some value is stored in the Maybe or it is empty.
     *
     * @return True if element is stored inside instance of Maybe, otherwise false.
     */
    public abstract boolean isJust();


    /**
     * If Maybe isNothing executes function provided by {@link Supplier} parameter and returns
     * return of that function.
     *
     * @param supplier The function to be evaluated when {@link #isNothing()} is true.
     *
     * @return {@code this} if {@code this.isJust() == true}, else result of {@code supplier.get()}
     */
    public abstract Maybe<A> orElse(final Supplier<Maybe<A>> supplier);


    /**
     * If Maybe isNothing returns the value of Maybe specified as parameter.
     *
     * @param other The {@link Maybe} of the same type stored which value would be returned if the
     * uderlying object is {@link Nothing}.
     *
     * @return {@code this} if {@code this.isJust() == true}, else {@code other}
     */
    public abstract Maybe<A> orElse(final Maybe<A> other);


    /**
     * If Maybe isJust returns the element stored inside it otherwise returns {@code defaultValue}.
     *
     * @param defaultValue Value returned if Maybe {@link #isNothing()} is true.
     *
     * @return element stored inside Maybe if any, default value otherwise.
     * @see #getOrNull()
     */
    public abstract A getOrElse(final A defaultValue);


    /**
     * Executes the provided {@link Consumer0} function if Maybe isNothing.
     * Maybe isJust acts as Just() monad;
     *
     * @param action The action executed when {@link #isNothing()} is true.
     *
     * @return A {@link Maybe} holding the same value, if any.
     */
    public abstract Maybe<A> ifNothing(final Consumer0 action);


    /**
     * Executes the provided {@link Consumer1} function if Maybe isJust.
     * Maybe isJust acts as Just() monad;
     *
     * @param action The action executed when {@link #isJust()} is true.
     *
     * @return A {@link Maybe} holding the same value, if any.
     */
    public abstract Maybe<A> ifJust(final Consumer1<A> action);


    /**
     * Returns new instance of {@link Maybe} with {@link Just} value parametrized with the B type
     * returned by the function.
     *
     * @param function The function to be applied on the element stored inside the {@link Just}.
     * @param <B> The type of the new value stored inside the {@link Just}
     *
     * @return The mapped {@link Maybe}; {@link Nothing} if there is no value or the function
     * returns null.
     */
    public abstract <B> Maybe<B> map(
        final Function1<? super A, ? extends B> function);


    /**
     * Returns new instance of {@link Maybe} being the result of applying the function parameter. If
     * Maybe isNothing this function returns {@link Nothing}.
     *
     * @param function The function mapping the value inside the {@link Just} to a Maybe.
     * @param <B> The type of value stored in the new {@link Maybe}.
     *
     * @return The {@link Maybe} returned by the function; {@link Nothing} if there is no value.
     */
    public abstract <B> Maybe<B> flatMap(
        final Function1<? super A, ? extends Maybe<? extends B>> function);


    /**
     * Checks if there is some value to filter inside the {@link Maybe} container and tests whether
     * it passes given filtering predicate.
     *
     * @param filteringPredicate The predicate that will test whether the element stored in the
     * {@link Just} is to pass or not.
     *
     * @return {@link Nothing} if any of the following criteria is met: {@link #isNothing()} is true
     * or {@code filteringPredicate} does not succeed; Otherwise this {@link Just} object.
     */
    public abstract Maybe<A> filter(
        final Predicate<? super A> filteringPredicate);


    /**
     * Gets the content of the Maybe element without safety check!
     *
     * @return The element stored inside the {@link Maybe}.
     * @see #get()
     */
    public abstract A get();


    /**
     * Rethrows the given throwable without declaring it.
     *
     * @param <T> The type of exception to be thrown.
     * @param t The throwable.
     *
     * @return -
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {

        // The cast is unchecked and erased, so it never raises ClassCastException, and a checked
        // exception escapes undeclared. The method never returns. The return type only lets
        // callers write throw sneakyThrow(e) so the compiler treats that branch as ending.
        throw (T) t;
    }


    /**
     * Null-object implementation of Maybe.
     *
     * @param <A> The type of the element stored in Nothing.
     */
    public static final class Nothing<A>
        extends Maybe<A> {

        private static final long serialVersionUID = 1L;


        @Override
        public boolean isJust() {

            // nothing() builds a new instance on each call, but any two Nothings are equal and
            // share one hash code. Test for it with isNothing().
            return false;
        }


        @Override
        public Maybe<A> orElse(final Supplier<Maybe<A>> supplier) {

            // The supplier is only called here, so a Just never evaluates it. Its result is
            // returned as is, even when it is null.
            return supplier.get();
        }


        @Override
        public Maybe<A> orElse(final Maybe<A> other) {

            return other;
        }


        @Override
        public A getOrElse(final A defaultValue) {

            return defaultValue;
        }


        @Override
        public Maybe<A> ifNothing(final Consumer0 action) {
            // The action runs before the new Nothing is returned. A null action throws
            // NullPointerException here.
            action.accept();

            return Maybe.nothing();
        }


        @Override
        public Maybe<A> ifJust(final Consumer1<A> action) {

            // On Nothing, the arguments of ifJust, map, flatMap and filter are never called or
            // checked, so passing null does not fail.
            return Maybe.nothing();
        }


        @Override
        public <B> Maybe<B> map(
            final Function1<? super A, ? extends B> function) {

            return Maybe.nothing();
        }


        @Override
        public <B> Maybe<B> flatMap(
            final Function1<? super A, ? extends Maybe<? extends B>> function) {

            return Maybe.nothing();
        }


        @Override
        public Maybe<A> filter(
            final Predicate<? super A> filteringPredicate) {

            return Maybe.nothing();
        }


        @Override
        public A get() {
            // Callers must check isJust() first. On Nothing this always throws.
            throw new IllegalStateException("No value is stored in Nothing!");
        }


        @Override
        public int hashCode() {

            return 0;
        }


        @Override
        public boolean equals(final Object that) {

            return that != null && Nothing.class == that.getClass();
        }
    }


    /**
     * Adaptation of 'Just' value of a Maybe monad. Isomorphic to {@link Optional#of(Object)};
     *
     * @param <A> The type of the element stored inside the {@link Just}.
     */
    public static final class Just<A>
        extends Maybe<A> {

        private static final long serialVersionUID = 1L;

        /**
         * This may be null, so every method of Just has to allow for that.
         */
        private final A value;


        /**
         * Constructs {@link Just} with specified object.
         *
         * @param value The value stored inside the {@link Just}; there is no check of the value
         * provided.
         */
        public Just(final A value) {

            this.value = value;
        }


        @Override
        public boolean isJust() {

            return true;
        }


        @Override
        public Maybe<A> orElse(final Supplier<Maybe<A>> supplier) {

            // This returns a new Just around the same value rather than this, so the result equals
            // this but is a different reference. The supplier is not called.
            return Maybe.just(value);
        }


        @Override
        public Maybe<A> orElse(final Maybe<A> other) {

            return Maybe.just(value);
        }


        @Override
        public A getOrElse(final A defaultValue) {

            return value;
        }


        @Override
        public Maybe<A> ifNothing(final Consumer0 action) {

            return Maybe.just(value);
        }


        @Override
        public Maybe<A> ifJust(final Consumer1<A> action) {
            // Unlike Nothing, Just rejects a null action before running anything.
            Preconditions.checkNotNull(action, "action");
            action.accept(value);

            return Maybe.just(value);
        }


        @Override
        @SuppressWarnings("PMD.LinguisticNaming")
        public <B> Maybe<B> map(
            final Function1<? super A, ? extends B> function) {
            Preconditions.checkNotNull(function, "function");

            // A null result from the function becomes Nothing, so map can turn a Just into
            // Nothing.
            return Maybe.ofNullable(function.apply(value));
        }


        @Override
        @SuppressWarnings("unchecked")
        public <B> Maybe<B> flatMap(
            final Function1<? super A, ? extends Maybe<? extends B>>
                flatteningFunction) {
            Preconditions.checkNotNull(flatteningFunction, "function");

            // The function's result is returned unchanged. A null return stays null and is not
            // turned into Nothing.
            return (Maybe<B>) flatteningFunction.apply(value);
        }


        @Override
        public Maybe<A> filter(
            final Predicate<? super A> filteringPredicate) {
            Preconditions.checkNotNull(filteringPredicate, "predicate");

            // A value that passes gives a new Just, not this.
            return filteringPredicate.test(value) ?
                Maybe.just(value) :
                Maybe.nothing();
        }


        @Override
        public A get() {

            return value;
        }


        @Override
        public int hashCode() {

            // A null value hashes to 0, which keeps this consistent with equals, where two Justs
            // holding null are equal.
            return value != null ? value.hashCode() : 0;
        }


        @Override
        @SuppressWarnings("PMD.NPathComplexity")
        public boolean equals(final Object that) {
            if (this == that) {
                return true;
            } else if (that != null && Just.class == that.getClass()) {
                final Just<?> thatJust = (Just<?>) that;
                final boolean equals;
                if (value != null) {
                    equals = value.equals(thatJust.value);
                } else {
                    equals = thatJust.value == null;
                }

                return equals;
            } else {
                return false;
            }
        }
    }
}
