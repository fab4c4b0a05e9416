/*
 * Wraps a JSON string of feature properties that is set through the constructor, the builder or
 * the private setter. The string is read back through getProperties, which wraps it with
 * Optional.fromNullable.
 */
package com.obsatro.online.sdk.common.geojson;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Optional;

import java.io.Serializable;

/**
 * Properties object keeps the properties of a feature as a JSON string.
 */
public class Properties implements Serializable {

    private static final long serialVersionUID = -1974507850514255418L;

    private String json;

    public static PropertiesBuilder builder() {
        return new PropertiesBuilder();
    }

    public Properties() {
    }

    @Keep
    private void setProperties(String json) {
        this.json = json;
    }

    public Optional<String> getProperties() {
        return Optional.fromNullable(json);
    }

    public Properties(String jsonProperties) {
        this.json = jsonProperties;
    }

    @Keep
    public static class PropertiesBuilder {

        private String json;

        /**
         * If json was never called, the built Properties holds a null string.
         */
        public Properties build() {
            return new Properties(json);
        }

        public PropertiesBuilder json(String json) {
            this.json = json;
            return this;
        }

        @Override
        public String toString() {
            return "Properties.PropertiesBuilder(json=" + this.json + ")";
        }
    }
}
