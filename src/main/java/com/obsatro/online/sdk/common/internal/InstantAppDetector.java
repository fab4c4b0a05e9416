/*
 * Answers whether the app runs as an instant app and keeps the answer in two static fields. The
 * method is synchronized, so the context and the result are read and replaced together.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;

import androidx.core.os.BuildCompat;

public final class InstantAppDetector {
  public static Context appContext;
  public static Boolean cachedResult;

  // The result is cached per application context.
  public static synchronized boolean isInstantApp(Context context) {
    Context applicationContext = context.getApplicationContext();
    Context context2 = appContext;
    if (context2 != null) {
      Boolean result = cachedResult;
      if (result != null && context2 == applicationContext) {
        return result.booleanValue();
      }
    }
    // Cleared before recomputing so a different context never reuses the previous answer.
    cachedResult = null;
    // On Android O and later the package manager answers directly. On older versions the answer is
    // whether the instant-apps runtime class can be loaded.
    if (BuildCompat.isAtLeastO()) {
      cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
    } else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedResult = Boolean.TRUE;
      } catch (ClassNotFoundException e) {
        cachedResult = Boolean.FALSE;
      }
    }
    appContext = applicationContext;
    return cachedResult.booleanValue();
  }
}
