/*
 * Checked exception for failed service calls that may carry the ResponseStatus of the failed
 * response. Constructors without a status leave it null, and the no-argument constructor uses
 * MESSAGE as its text.
 */
package com.obsatro.online.sdk.common.service;

import androidx.annotation.Keep;

@Keep
public class ServiceException extends Exception {
    /**
     * Default exception message
     */
    public static final String MESSAGE = "Invalid service response";

    private ResponseStatus responseStatus;

    public ServiceException() {
        super(MESSAGE);
    }

    public ServiceException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * NativeService uses this constructor when a response reports an error, keeping the response's
     * description as the message.
     */
    public ServiceException(String detailMessage, ResponseStatus responseStatus) {
        super(detailMessage);
        this.responseStatus = responseStatus;
    }

    public ServiceException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public ServiceException(String detailMessage, ResponseStatus responseStatus, Throwable cause) {
        super(detailMessage, cause);
        this.responseStatus = responseStatus;
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    public ServiceException(ResponseStatus responseStatus, Throwable cause) {
        super(cause);
        this.responseStatus = responseStatus;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    private static final long serialVersionUID = -1432567052205699070L;
}
