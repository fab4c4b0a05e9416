/*
 * Unchecked exception that offers message-only, cause-only and message-with-cause constructors,
 * each passed straight to RuntimeException.
 */
package com.obsatro.online.sdk.common.internal;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
