/*
 * Carries the settings a search client needs: the base endpoint, API version, API key, SDK
 * version, and the client application's id and version, all as strings. A caller either passes all
 * six to the constructor or fills a builder by chained calls and then calls build. Every field is
 * public and final, so a built object cannot be changed.
 */
package com.obsatro.online.sdk.search;

public class OnlineSearchServiceConfiguration {
    /**
     * Each of the six fields is assigned once in the constructor, so a new configuration is needed
     * to change any value.
     */
    public final String endpoint;
    public final String apiVersion;
    public final String apiKey;
    public final String sdkVersion;

    public final String applicationClientId;

    public final String applicationClientVer;

    /**
     * @param endpoint             base URL for search service
     * @param apiVersion           api version
     * @param apiKey               api key
     * @param sdkVersion           sdk version
     * @param applicationClientId  application identifier
     * @param applicationClientVer application version
     */
    public OnlineSearchServiceConfiguration(final String endpoint, final String apiVersion, final String apiKey,
                                     final String sdkVersion, final String applicationClientId,
                                     final String applicationClientVer) {
        // Values are stored exactly as given. Nothing here checks for null or empty strings, so
        // any check must happen where the values are used.
        this.endpoint = endpoint;
        this.apiVersion = apiVersion;
        this.apiKey = apiKey;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVer = applicationClientVer;
    }

    /**
     * Each call returns a new builder with all six fields null, so separate builders never share
     * state.
     */
    public static OnlineSearchServiceConfigurationBuilder builder() {
        return new OnlineSearchServiceConfigurationBuilder();
    }

    @Override
    public String toString() {
        // The text lists five of the six fields and leaves out apiKey.
        return "OnlineSearchServiceConfiguration{"
                + "endpoint='" + endpoint + '\''
                + ", apiVersion='" + apiVersion + '\''
                + ", sdkVersion='" + sdkVersion + '\''
                + ", applicationClientId='" + applicationClientId + '\''
                + ", applicationClientVer='" + applicationClientVer + '\''
                + '}';
    }

    /**
     * Every setter returns the same builder, so calls can be chained in any order, and a later
     * call for a field replaces the earlier value.
     */
    public static class OnlineSearchServiceConfigurationBuilder {
        /**
         * A field with no setter call stays null, and build passes it on as null.
         */
        private String endpoint;

        private String apiVersion;

        private String apiKey;

        private String sdkVersion;

        private String applicationClientId;

        private String applicationClientVer;

        public OnlineSearchServiceConfigurationBuilder apiKey(final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder apiVersion(final String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientId(final String applicationClientId) {
            this.applicationClientId = applicationClientId;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder applicationClientVer(final String applicationClientVer) {
            this.applicationClientVer = applicationClientVer;
            return this;
        }

        /**
         * Each call makes a new configuration from the builder's current values. The builder can
         * be changed and built again without affecting configurations already returned.
         */
        public OnlineSearchServiceConfiguration build() {
            return new OnlineSearchServiceConfiguration(endpoint,
                    apiVersion,
                    apiKey,
                    sdkVersion,
                    applicationClientId,
                    applicationClientVer);
        }

        public OnlineSearchServiceConfigurationBuilder endpoint(final String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public OnlineSearchServiceConfigurationBuilder sdkVersion(final String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        @Override
        public String toString() {
            // Unlike the configuration's own text form, this one includes apiKey.
            return "OnlineSearchServiceConfigurationBuilder{"
                    + "endpoint='" + endpoint + '\''
                    + ", apiVersion='" + apiVersion + '\''
                    + ", apiKey='" + apiKey + '\''
                    + ", sdkVersion='" + sdkVersion + '\''
                    + ", applicationClientId='" + applicationClientId + '\''
                    + ", applicationClientVer='" + applicationClientVer + '\''
                    + '}';
        }
    }
}
