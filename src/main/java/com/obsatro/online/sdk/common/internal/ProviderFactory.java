/*
 * A single-method interface that builds a Response2 from request parameters and an error-message
 * array.
 */
package com.obsatro.online.sdk.common.internal;

public interface ProviderFactory {

    Response2 createProvider(RequestParams requestParams, String[] errorMessage);
}
