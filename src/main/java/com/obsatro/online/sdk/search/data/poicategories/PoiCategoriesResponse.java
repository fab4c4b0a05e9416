package com.obsatro.online.sdk.search.data.poicategories;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.service.ServiceBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Provides information about poi categories response.
 */
public class PoiCategoriesResponse extends ServiceBaseResponse implements Serializable {
    private static final long serialVersionUID = -210214577344135591l;
    @Keep
    public List<PoiCategory> poiCategories;

    /**
     * Leaves poiCategories null.
     */
    public PoiCategoriesResponse() {
    }

    /**
     * The list is stored as passed, and the getter hands back that same list.
     */
    public PoiCategoriesResponse(List<PoiCategory> poiCategories) {
        this.poiCategories = poiCategories;
    }

    /**
     *  Get list of Poi categories.
     *
     * @return a {@link List} containing {@link PoiCategory} elements
     */
    public List<PoiCategory> getPoiCategories() {
        return poiCategories;
    }

    /**
     *
     * @return {@link String}
     */
    @Override
    public String toString() {
        return "PoiCategoriesResponse{" +
                "poiCategories=" + poiCategories +
                '}';
    }
}
