/*
 * Unchecked exception for data that cannot be processed, whose detail-message constructors put a
 * fixed sentence in front of the caller's detail, while the no-argument and throwable-only
 * constructors leave the message without that prefix.
 */
package com.obsatro.online.sdk.utils.exceptions;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * Thrown when provided data is malformed and cannot be processed.
 */
@Keep
public class MalformedDataException extends RuntimeException {

    private static final String BASE_EXCEPTION_MESSAGE = "Provided data is malformed.";
    private static final long serialVersionUID = -3091221905202222693L;

    public MalformedDataException() {
    }

    public MalformedDataException(String detailMessage) {
        super(formatExceptionMessage(detailMessage));
    }

    public MalformedDataException(String detailMessage, Throwable throwable) {
        super(formatExceptionMessage(detailMessage), throwable);
    }

    public MalformedDataException(Throwable throwable) {
        super(throwable);
    }

    private static String formatExceptionMessage(String exceptionDetails) {
        // Joins with one space, so a detail of "Bad input" yields "Provided data is malformed. Bad
        // input"; a null detail throws NullPointerException before the exception is built.
        return String.join(" ", "Provided data is malformed.", Objects.requireNonNull(exceptionDetails));
    }
}
