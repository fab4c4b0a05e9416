/*
 * Wraps one private SharedPreferences file. Every method first checks for a missing store, which
 * happens when the context was null. Reads then fall back to false or 0, and writes go through
 * apply.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public SharedPreferences prefs;

    public PreferenceStore(Context appContext) {
        if (appContext != null) {
            this.prefs = appContext.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE);
        }
    }

    public final boolean getBoolean(String key) {
        return this.prefs != null && this.prefs.getBoolean(key, false);
    }

    public final void putString2(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public final int getInt(String key) {
        if (prefs == null) {
            return 0;
        }

        return prefs.getInt(key, 0);
    }

    /**
     * With no store this returns an empty string, but a missing key in an existing store returns
     * null.
     */
    public final String getString(String l) {
        if (prefs == null) {
            return "";
        }

        return prefs.getString(l, null);
    }

    public final void incrementSessionCount() {
        // Adds one to the stored count, so 4 becomes 5, and a missing key counts as 0, so the
        // first call writes 1.
        int currentSessionCount = this.getInt("recorded_session_count") + 1;

        if (this.prefs != null) {
            this.prefs.edit().putInt("recorded_session_count", currentSessionCount).apply();
        }
    }
}
