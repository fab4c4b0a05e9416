package com.obsatro.online.sdk.utils.config.loader;

import android.content.Context;

import com.obsatro.online.sdk.common.util.AssetUtils;
import com.obsatro.online.sdk.utils.config.ConfigFile;
import com.obsatro.online.sdk.utils.config.ConfigFileProvider;
import com.obsatro.online.sdk.utils.config.DisplayConfig;
import com.obsatro.online.sdk.utils.config.ServicesConfig;
import com.obsatro.online.sdk.utils.config.TilesConfig;
import com.obsatro.online.sdk.utils.exceptions.MalformedDataException;

import timber.log.Timber;

/**
 * Used for getting the services endpoints. Endpoints are loaded from the config file in the
 * application assets, or from the default config if that file was not found.
 * <br/>There is only one instance of this class because there is only one config file for the application.
 */
public enum ConfigFileLoader {
    /**
     * The single enum constant gives one loader per process, and the config is cached on it after
     * the first load.
     */
    INSTANCE;

    private static final String FILE_NAME = "config";
    /**
     * Set once and never cleared, so later calls ignore their Context. The null check and the
     * assignment are not synchronized, so concurrent first calls may each load, and the last write
     * wins.
     */
    private ConfigFile config;

    private ConfigFileLoader() {}

    /**
     * Gets the config file from assets. If it was not found, will return default config file.
     */
    private ConfigFile getOrLoadConfig(Context context) {
        // Only the first call reads assets.
        if(config == null) {
            Timber.d("getConfig() loading config");
            config = loadConfigFile(context);
        }
        return config;
    }

    private ConfigFile loadConfigFile(Context context) {
        try {
            // The catch order matters: IllegalArgumentException means the file was read but its
            // content was rejected. It must be caught before the general Exception that falls back
            // to defaults.
            return ConfigFileProvider.create(AssetUtils.getAssetFileContent(context, FILE_NAME));
        } catch (IllegalArgumentException e) {
            // Rejected content is fatal instead of falling back to defaults.
            throw new MalformedDataException("Check if it is properly validated.");
        } catch (Exception e) {
            // Any other failure, whether reading or native, falls back to the built-in defaults.
            Timber.d("loadConfig() Config file was not found, using default one");
            return ConfigFileProvider.create();
        }
    }

    /**
     * @return The content of the config file from assets, or null if it could not be read.
     */
    public static byte[] getConfigFileAsBytes(Context context) {
        try {
            return AssetUtils.getAssetFileContent(context, FILE_NAME);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCopyrightsEndpoint(Context context) {
        return getServicesConfig(context).getCopyrights().getEndpoint();
    }

    public String getGeofencingEndpoint(Context context) {
        return getServicesConfig(context).getGeofencing().getEndpoint();
    }

    public String getRoutingEndpoint(Context context) {
        return getServicesConfig(context).getRouting().getEndpoint();
    }

    public String getSearchEndpoint(Context context) {
        return getServicesConfig(context).getSearch().getEndpoint();
    }

    public ServicesConfig getServicesConfig(Context context) {
        return getOrLoadConfig(context).getServicesConfig();
    }

    public String getStaticImageEndpoint(Context context) {
        return getServicesConfig(context).getStaticImage().getEndpoint();
    }

    public DisplayConfig getDisplayConfig(Context context) {
        return getOrLoadConfig(context).getDisplayConfg();
    }

    public String getTrafficEndpoint(Context context) {
        return getServicesConfig(context).getTraffic().getEndpoint();
    }

    public TilesConfig getTilesConfig(Context context) {
        return getOrLoadConfig(context).getTilesConfig();
    }
}
