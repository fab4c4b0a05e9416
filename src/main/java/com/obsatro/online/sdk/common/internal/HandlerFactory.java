package com.obsatro.online.sdk.common.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Abstraction for creating asynchronous {@link Handler}s.
 */
public final class HandlerFactory {

    /**
     * Creates an asynchronous handler.
     *
     * @param looper the Looper to hook it to.
     * @return An asynchronous handler linked to the specified Looper.
     */
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync needs API level 28. Messages it posts are not held back by sync
        // barriers.
        return Handler.createAsync(looper);
    }
}
