/*
 * Declares the optional settings an autocomplete query accepts. Each returns the query so calls
 * can chain, and AutocompleteSearchQueryBuilder implements the interface with narrower return
 * types.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

public interface IAutocompleteSearchQuery {

    IAutocompleteSearchQuery withLimit(final int limit);

    IAutocompleteSearchQuery withPosition(final LatLng position);

    IAutocompleteSearchQuery withRadius(final int radius);

    IAutocompleteSearchQuery withCountry(final String country);

    IAutocompleteSearchQuery withResultTypes(final List<ResultType> resultTypes);
}
