package com.obsatro.online.sdk.search.data.poidetails;

/**
 * Provides additional methods for PoiDetails query.
 */
public interface IPoiDetailsQuery {
}
