/*
 * Sets the outColorSpace field of the given bitmap decode options to null.
 */
package com.obsatro.online.sdk.common.internal;

import android.graphics.BitmapFactory;

public final class BitmapOptionsUtil {
    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
