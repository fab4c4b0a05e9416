/*
 * Forwards each state change to the owner's handler as message 1 carrying a boxed Boolean, so the
 * change is handled on that handler's thread.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Handler;

public final class HandlerCallbackForwarder implements StateMonitor.Listener {
    public final ApiManager owner;

    public HandlerCallbackForwarder(ApiManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean state) {
        Handler handler = owner.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }
}
