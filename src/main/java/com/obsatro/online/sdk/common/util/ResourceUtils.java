/*
 * Reads the package name, version name and manifest meta-data through the Context's
 * PackageManager. Lookups that fail are not thrown to the caller: the version falls back to
 * "NO_VERSION", and a meta-data read falls back to the shared AbsentValue instance after logging.
 */
package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.obsatro.online.sdk.common.internal.AbsentValue;
import com.obsatro.online.sdk.common.internal.OptionalValue;

import timber.log.Timber;

/**
 * Util for retrieving resources.
 */
public class ResourceUtils {

    public static String getApplicationID(Context context) {
        return context.getPackageName();
    }

    /**
     * The user agent is just the package name, with no version or device details.
     */
    public static String getApplicationUserAgent(Context ctx) {
        return getApplicationID(ctx);
    }

    public static String getApplicationVersion(Context ctx) {
        String appVersion;
        try {
            // Reads versionName, which can itself be null when the manifest declares none.
            appVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d(e, "Version of app not available");
            appVersion = "NO_VERSION";
        }
        return appVersion;
    }

    public static OptionalValue<String> getMetaData(Context context, String metaName) {
        // A null context or an empty name returns absent without touching the PackageManager.
        if (isMissingInput(context, metaName)) {
            // The double cast through the raw type lets the single AbsentValue singleton serve as
            // an OptionalValue of String; the cast is unchecked.
            return (OptionalValue<String>) (OptionalValue) AbsentValue.INSTANCE;
        }

        try {
            return getPackageMetaData(context, metaName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Error when reading metadata " + metaName);
        }

        return (OptionalValue<String>) (OptionalValue) AbsentValue.INSTANCE;
    }

    private static boolean isMissingInput(Context context, String metaDataName) {
        return context == null || TextUtils.isEmpty(metaDataName);
    }

    /**
     * The metaData bundle is null when the manifest declares no meta-data. Bundle.getString
     * returns null when the key is missing or its value is not a String, for example an integer
     * entry, and that null goes to fromNullable.
     */
    private static OptionalValue<String> getPackageMetaData(Context context, String metaDataName) throws PackageManager.NameNotFoundException {
        OptionalValue<String> resourceName = (OptionalValue<String>) (OptionalValue) AbsentValue.INSTANCE;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        Bundle aBundle = app.metaData;
        if (aBundle != null) {
            resourceName = OptionalValue.fromNullable(aBundle.getString(metaDataName));
        }

        return resourceName;
    }

}
