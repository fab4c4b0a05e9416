/*
 * Keeps a configuration and creates a new autocomplete API from it on each build call, each with
 * its own native client.
 */
package com.obsatro.online.sdk.search.api.autocomplete;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.search.OnlineSearchServiceConfiguration;

@Keep
public class AutocompleteSearchApiBuilder {

    private final OnlineSearchServiceConfiguration config;

    public AutocompleteSearchApiBuilder(OnlineSearchServiceConfiguration config) {
        this.config = config;
    }

    public AutocompleteSearchApi build() {
        return new AutocompleteSearchApiImpl(config);
    }
}
