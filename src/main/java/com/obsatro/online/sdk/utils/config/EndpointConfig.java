package com.obsatro.online.sdk.utils.config;

import androidx.annotation.Keep;

/**
 * Contains a single endpoint used internally by the SDK.
 */
public class EndpointConfig {
    @Keep
    public String endpoint;

    /**
     * @return The endpoint contained in this object.
     */
    public String getEndpoint() {
        return endpoint;
    }
}
