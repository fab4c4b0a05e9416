package com.obsatro.online.sdk.search.data.placebyid;

/**
 * Provides additional methods for get place by ID query.
 */
public interface IPlaceByIdQuery {
    /**
     * Specifies the language for the result.
     * @param language language string.
     * @return {@link IPlaceByIdQuery}.
     */
    IPlaceByIdQuery withLanguage(String language);
}
