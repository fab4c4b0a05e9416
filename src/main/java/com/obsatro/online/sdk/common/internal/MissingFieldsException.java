/*
 * Unchecked error with a fixed message; the message argument does not affect the text.
 */
package com.obsatro.online.sdk.common.internal;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(Message message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
