package com.obsatro.online.sdk.common.service;

import com.obsatro.online.sdk.common.internal.Optional;

/**
 * Basic list of property for all service responses.
 */
public interface ServiceResponse {
    /**
     * Same value as ResponseStatus.HTTP_OK; ServiceBaseResponse compares against the literal 200.
     */
    int HTTP_OK_CODE = 200;

    /**
     * Checks if the request failed.
     *
     * @return true if an error occurred, otherwise false.
     */
    boolean hasError();

    /**
     * If was errors description will contain the error message.
     *
     * @return error description
     */
    String getErrorMessage();

    /**
     * Returns status of query
     */
    ResponseStatus getResponseStatus();

    /**
     * Returns query id.
     *
     * @return optional query id
     */
    Optional<String> getTrackingId();

}
