package com.obsatro.online.sdk.search.data.placebyid;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.common.Summary;

import java.io.Serializable;
import java.util.List;

/**
 * Response from API as Java class implementation.
 */
public class PlaceByIdResponse extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = 679720644655215359l;
    /**
     * Neither field is assigned in this class, so both getters return null until something fills
     * them.
     */
    private Summary summary;
    private List<PlaceByIdResult> results;

    /**
     * Get list of PlaceById results for this request.
     * @return A {@link List} containing {@link PlaceByIdResult} elements.
     */
    public List<PlaceByIdResult> getResults() {
        return results;
    }

    /**
     * Get result summary for this request.
     * @return {@link Summary}.
     */
    public Summary getSummary() {
        return summary;
    }

    /**
     * toString.
     * @return {@link String}.
     */
    @Override
    public String toString() {
        // error and trackingId are inherited from ServiceBaseResponse, so the printout also shows
        // the base response state.
        return "PlaceByIdResponse{" +
                "summary=" + summary +
                ", results=" + results +
                ", error=" + super.error +
                ", trackingId='" + super.trackingId + '\'' +
                '}';
    }
}
