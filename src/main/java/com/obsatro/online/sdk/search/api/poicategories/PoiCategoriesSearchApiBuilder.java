package com.obsatro.online.sdk.search.api.poicategories;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;

/**
 * {@link PoiCategoriesSearchApi} builder class.
 */
@Keep
public class PoiCategoriesSearchApiBuilder {

    private final OnlineSearchServiceConfiguration config;

    /**
     * Constructs PoiCategoriesSearchApiBuilder.
     *
     * @param config OnlineSearchServiceConfiguration.
     */
    public PoiCategoriesSearchApiBuilder(OnlineSearchServiceConfiguration config) {
        this.config = config;
    }

    /**
     * Creates and returns PoiCategoriesSearchApi.
     *
     * @return Created PoiCategoriesSearchApi.
     */
    public PoiCategoriesSearchApi build() {
        // Each call builds a new implementation with its own NativePoiCategories. Instances from
        // one builder share only the configuration reference.
        return new PoiCategoriesSearchApiImpl(this.config);
    }
}
