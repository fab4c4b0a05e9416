package com.obsatro.online.sdk.common.functional;

import java.util.List;

/**
 * Utility class for Consumer!
 */
@SuppressWarnings("PMD.UseUtilityClass")
public final class Consumers {

    private Consumers() {
        throw new IllegalStateException("Consumers should not be instantiated!");
    }


    /**
     * Creates a {@link Consumer1} which gets the provided value and passes it to all of the provided
     * consumers in the given order!
     *
     * @param consumers The {@link java.util.List} of {@link Consumer1} to be called in the specified
     * order.
     * @param <T> The type of input to the consumer!
     * @return The combined {@link Consumer1}.
     */
    public static <T> Consumer1<T> executeInOrder(final List<Consumer1<T>> consumers) {

        // The list is captured by reference, not copied, so later changes to it show up in later
        // calls. A consumer that throws stops the ones after it.
        return t -> notifyAll(consumers, t);
    }


    private static void notifyAll(final List consumers, final Object value) {
        for (final Object modelObserver1 : consumers) {
            final Consumer1 consumer1 = (Consumer1) modelObserver1;
            consumer1.accept(value);
        }
    }
}
