/*
 * Collects autocomplete options through chained with-calls and hands them to a new
 * AutocompleteSearchQuery in build. The term and language are required up front. Every other
 * option stays null until it is set, and prepare leaves null options out. build can be called more
 * than once, and each call makes a new query from the current values.
 */
package com.obsatro.online.sdk.search.data.autocomplete;

import com.obsatro.online.sdk.common.location.LatLng;
import com.obsatro.online.sdk.search.data.autocomplete.query.ResultType;

import java.util.List;

public class AutocompleteSearchQueryBuilder implements IAutocompleteSearchQuery {

    private String term;
    private String language;
    private Integer limit;
    private LatLng position;
    private Integer radius;
    private String country;
    private List<ResultType> resultTypes;

    public AutocompleteSearchQueryBuilder(String term, String language) {
        this.term = term;
        this.language = language;
    }

    public static AutocompleteSearchQueryBuilder create(String term, String language) {
        return new AutocompleteSearchQueryBuilder(term, language);
    }

    public AutocompleteSearchQuery build() {
        return new AutocompleteSearchQuery(term, language, limit, position, radius, country,
                resultTypes);
    }

    @Override
    public AutocompleteSearchQueryBuilder withCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * The int is boxed into the Integer field, so once a limit is set it cannot be cleared back to
     * null.
     */
    @Override
    public AutocompleteSearchQueryBuilder withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withPosition(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public AutocompleteSearchQueryBuilder withResultTypes(List<ResultType> resultTypes) {
        this.resultTypes = resultTypes;
        return this;
    }
}
