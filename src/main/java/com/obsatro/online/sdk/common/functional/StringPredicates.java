package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

/**
 * Utility methods that take advantage of functional interface {@link Predicate} to
 * test instances of {@link String}.
 */
@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public final class StringPredicates {

    private StringPredicates() {

    }


    /**
     * Check if the instance of {@link String} contains the {@code charSequence}.
     * @param charSequence to be trested.
     * @return true if the instance CONTAINS the passed in {@code charSequence}.
     */
    public static Predicate<String> contains(final CharSequence charSequence) {
        Preconditions.checkNotNull(charSequence, "charSequence");

        // The CharSequence is kept by reference and read on every test, so changing a
        // StringBuilder later changes the outcome.
        return instance -> containsMatch(charSequence, instance);
    }


    /**
     * Check if the instance of {@link String} equals the {@code charSequence}.
     * @param charSequence to be used for the content comparing.
     * @return true if the instance is equal to the passed in {@code charSequence}.
     */
    public static Predicate<String> contentEquals(final CharSequence charSequence) {
        Preconditions.checkNotNull(charSequence, "charSequence");

        // Content is compared with any CharSequence. For example, a StringBuilder holding "abc"
        // matches the string "abc", which String.equals would reject.
        return instance -> contentMatch(charSequence, instance);
    }


    /**
     * Check if the instance of {@link String} ends with the passed in {@code suffix}.
     * The system is case sensitive.
     * @param suffix to be used for the ends With.
     * @return true if the instance ends with the passed in {@code suffix}.
     */
    public static Predicate<String> endsWith(final String suffix) {
        Preconditions.checkNotNull(suffix, "suffix");

        return instance -> suffixMatch(suffix, instance);
    }


    /**
     * Check if the instance of {@link String} equals the passed in {@code another}, ignoring case.
     * @param another to be used for the equals.
     * @return true if the instance is equal to the passed in {@code another}, ignoring case.
     */
    public static Predicate<String> equalsIgnoreCase(final String another) {
        Preconditions.checkNotNull(another, "another");

        // Case is folded character by character, without reference to any locale.
        return instance -> ignoreCaseMatch(another, instance);
    }


    /**
     * Check if the instance of {@link String} is empty.
     * @return true if the instance is empty.
     */
    public static Predicate<String> isEmpty() {

        // A null tested string throws NullPointerException here. The same happens in every
        // predicate of this class, since each one calls a method on the tested string.
        return String::isEmpty;
    }


    /**
     * Check if the instance of {@link String} starts with the passed in {@code prefix}.
     * The system is case sensitive.
     * @param prefix to be used for the starts With.
     * @return true if the instance starts with the {@code prefix}.
     */
    public static Predicate<String> startsWith(final String prefix) {
        // The match is case sensitive: startsWith("Ab") rejects "abc".
        Preconditions.checkNotNull(prefix, "prefix");

        return instance -> prefixMatch(prefix, instance);
    }


    // Private

    private static boolean suffixMatch(final String t, final String instance) {

        // Each helper takes (configured value, tested string), in that order. Swapping the two
        // arguments would reverse the test.
        return instance.endsWith(t);
    }


    private static boolean contentMatch(final CharSequence t, final String instance) {

        return instance.contentEquals(t);
    }


    private static boolean ignoreCaseMatch(final String t, final String instance) {

        return instance.equalsIgnoreCase(t);
    }


    private static boolean containsMatch(final CharSequence t, final String instance) {

        return instance.contains(t);
    }


    private static boolean prefixMatch(final String t, final String instance) {

        return instance.startsWith(t);
    }

}
