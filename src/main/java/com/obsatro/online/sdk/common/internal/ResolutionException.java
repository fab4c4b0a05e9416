/*
 * Abstract base for resolution failures, with one fixed-message subclass for a detected loop and
 * one for reaching the step limit.
 */
package com.obsatro.online.sdk.common.internal;

public abstract class ResolutionException extends BaseException {
    public ResolutionException(String message) {
        super(message);
    }

    public static final class ResolutionLoopException extends ResolutionException {
        public ResolutionLoopException() {
            super("Resolution loop detected");
        }
    }

    public static final class MaxStepsReachedException extends ResolutionException {
        public MaxStepsReachedException() {
            super("Maxmimum steps reached");
        }
    }
}
