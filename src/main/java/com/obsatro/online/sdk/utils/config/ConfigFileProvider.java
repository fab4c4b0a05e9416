package com.obsatro.online.sdk.utils.config;

import com.obsatro.online.sdk.common.util.StaticLibraryLoader;

/**
 * Used for filling {@link ConfigFile} object out of Maps SDK config file.
 */
public class ConfigFileProvider {
    static {
        // Runs once when the class is first used, so the native library is loaded before any
        // nativeCreate call below.
        StaticLibraryLoader.loadLibraryOnlyForDalvik("mapssdk-utils-android");
    }

    /**
     * Creates a new {@link ConfigFile} object, based on contents contained in passed byte array.
     * @param bytes Array of bytes containing the JSON config file as an array of bytes.
     * @throws IllegalArgumentException
     */
    public static ConfigFile create(byte[] bytes) {
        // Content that cannot be accepted is reported as IllegalArgumentException, which
        // ConfigFileLoader turns into MalformedDataException.
        return nativeCreate(bytes);
    }

    /**
     * Creates a new {@link ConfigFile} which has all default values set.
     */
    public static ConfigFile create() {
        return nativeCreate();
    }

    public static native ConfigFile nativeCreate(byte[] bytes);

    public static native ConfigFile nativeCreate();
}
