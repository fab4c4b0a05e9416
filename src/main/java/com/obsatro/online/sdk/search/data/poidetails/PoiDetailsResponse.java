/*
 * Carries a POI details reply as an entity id and a Result, each held in an Optional that starts
 * absent and is filled only through private @Keep setters. It also carries the error and
 * trackingId inherited from ServiceBaseResponse, and toString prints both.
 */
package com.obsatro.online.sdk.search.data.poidetails;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;

/**
 * Provides information about poi details response.
 */
public class PoiDetailsResponse extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = -303021403010776378l;

    /**
     * Absent until setId runs, so callers test for presence instead of null.
     */
    private Optional<String> id = (Optional<String>) (Optional) Absent.INSTANCE;
    private Optional<Result> result = (Optional<Result>) (Optional) Absent.INSTANCE;

    @Keep
    private void setId(String id) {
        this.id = Optional.of(id);
    }

    @Keep
    private void setResult(Result result) {
        // Replaces any earlier result, so the last call wins.
        this.result = Optional.of(result);
    }

    /**
     * Get entity id.
     * @return id of entity
     */
    public Optional<String> getId() {
        return id;
    }


    /**
     * Get result.
     * @return result
     */
    public Optional<Result> getResult() {
        return result;
    }

    /**
     * toString.
     * @return string
     */
    @Override
    public String toString() {
        return "PoiDetailsResponse{" +
                "id=" + id +
                ", result=" + result +
                ", error=" + error +
                ", trackingId='" + trackingId + '\'' +
                '}';
    }
}
