// Stand-in for the remote logger's SDK (not served by any registry): it never sets up and sends
// nothing anywhere. Only the members that MyApplication calls.
package com.obsatro.online.sdk.common.internal;

import android.content.Context;

public class sh {
    public static qu2 a;
    public static mt2 b;
    public static st2 c;
    public static boolean d;
    public static boolean f;

    /** Whether the logger is set up: never, here. */
    public static boolean a() {
        return a != null;
    }

    /** The setup check: the stand-in has no dashboard to reach, so it always refuses. */
    public static boolean b(Context context) {
        return false;
    }
}
