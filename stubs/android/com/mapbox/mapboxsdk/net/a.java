// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// a: the connectivity receiver that map views register while started; c counts them, b is the
// application context, e the one instance. The stand-in loads nothing over the network, so a change
// of connectivity changes nothing.
package com.mapbox.mapboxsdk.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class a extends BroadcastReceiver {
    public static a e;
    public final Context b;
    public int c;

    private a(Context context) {
        b = context;
    }

    public static synchronized a a(Context context) {
        if (e == null) e = new a(context.getApplicationContext());
        return e;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
