package com.obsatro.online.sdk.common.internal;

/**
 * Exception for invalid bounding box.
 */
public final class InvalidBoundsException extends RuntimeException {

    /**
     * Constructor
     *
     * @param count The number of elements.
     */
    public InvalidBoundsException(final int count) {
        // The message is built from the two fixed parts with count between them.
        super(StringFormatter.concatWithInt("Cannot create a LatLngBounds from ", count, " items"));
    }

}
