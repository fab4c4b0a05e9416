package com.obsatro.online.sdk.utils.config;

import androidx.annotation.Keep;

/**
 * Contains Maps SDK config information. Filled by {@link ConfigFileProvider}.
 */
public class ConfigFile {
    @Keep
    public ServicesConfig servicesConfig;
    @Keep
    public TilesConfig tilesConfig;
    @Keep
    public DisplayConfig displayConfig;

    /**
     * @return The {@link DisplayConfig} object contained in this file.
     */
    public DisplayConfig getDisplayConfg() {
        return displayConfig;
    }

    /**
     * @return The {@link ServicesConfig} object contained in this file.
     */
    public ServicesConfig getServicesConfig() {
        return servicesConfig;
    }

    /**
     * @return The {@link TilesConfig} object contained in this file.
     */
    public TilesConfig getTilesConfig() {
        return tilesConfig;
    }
}
