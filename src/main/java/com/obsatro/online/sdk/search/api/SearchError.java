package com.obsatro.online.sdk.search.api;

import androidx.annotation.Keep;

/**
 * Provides details of how (if so) Search request went wrong.
 */
@Keep
public class SearchError extends RuntimeException {
    /**
     * A fixed serial id keeps the serialized form stable across rebuilds; as a RuntimeException,
     * callers need not declare or catch it.
     */
    private static final long serialVersionUID = 3327900533048638330L;

    /**
     * Create an empty exception.
     */
    public SearchError() {
    }

    /**
     * Create a new exception with given message.
     *
     * @param message details of the error
     */
    public SearchError(final String message) {
        super(message);
    }

    /**
     * Create a new exception with given message and cause.
     *
     * @param message details of the error
     * @param cause   reason which caused an error
     */
    public SearchError(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Create a new exception with given cause.
     *
     * @param cause reason which caused an error
     */
    public SearchError(final Throwable cause) {
        // The message is taken from the cause, so listener errors built from a Throwable keep the
        // original cause.
        super(cause);
    }
}
