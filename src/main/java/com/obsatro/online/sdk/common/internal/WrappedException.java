/*
 * Adds nothing to WrappedRuntimeException; each constructor passes its message and cause on
 * unchanged.
 */
package com.obsatro.online.sdk.common.internal;

public final class WrappedException extends WrappedRuntimeException {
    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
