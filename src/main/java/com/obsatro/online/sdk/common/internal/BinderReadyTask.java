/*
 * Runnable that hands a newly connected binder to its session: it clears the session's
 * pending-bind flag, stores the binder on the session, and then notifies the session's listener.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class BinderReadyTask implements Runnable {
    public final BinderSession session;
    public final IBinder binder;

    @Override
    public void run() {
        BinderSession session = this.session;
        session.pendingBind = false;
        session.binder = binder;
        String.valueOf(session.binder);
        new Bundle();
        // The listener is called last, so it already sees the stored binder and the cleared flag.
        session.listener.onBinderReady();
    }

    public BinderReadyTask(BinderSession session, IBinder binder) {
        this.session = session;
        this.binder = binder;
    }
}
