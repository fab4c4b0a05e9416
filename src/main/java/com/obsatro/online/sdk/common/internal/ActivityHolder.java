/*
 * Holds one Activity reference and rejects null with a NullPointerException. Building one from a
 * ContextWrapper always throws UnsupportedOperationException.
 */
package com.obsatro.online.sdk.common.internal;

import android.app.Activity;
import android.content.ContextWrapper;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        this.activity = activity;
    }

    public ActivityHolder(ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }
}
