/*
 * Serializable status made of a numeric code and a description, both public fields that are set
 * directly and read through getters; HTTP_OK names code 200.
 */
package com.obsatro.online.sdk.common.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ResponseStatus implements Serializable {

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ResponseStatus{"
                + "code=" + code
                + ", description='" + description + '\'' +
                '}';
    }

    public int code;

    public String description;

    public static final int HTTP_OK = 200;

    private static final long serialVersionUID = -662687140870843307L;
}
