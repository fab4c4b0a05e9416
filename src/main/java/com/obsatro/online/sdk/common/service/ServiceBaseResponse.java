/*
 * Basic service response whose error field doubles as its status. hasError is false only when a
 * status is present with code 200, so a missing status also counts as an error, as does a code of
 * 404.
 */
package com.obsatro.online.sdk.common.service;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Optional;

@Keep
public class ServiceBaseResponse implements ServiceResponse {

    @Keep
    public ResponseStatus error;
    @Keep
    public String trackingId;

    @Override
    public boolean hasError() {
        return error == null || error.getCode() != 200;
    }

    @Override
    public String getErrorMessage() {
        return error == null ? null : error.getDescription();
    }

    @Override
    public ResponseStatus getResponseStatus() {
        return error;
    }

    @Override
    public Optional<String> getTrackingId() {
        return Optional.fromNullable(trackingId);
    }

}
