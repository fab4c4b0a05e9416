/*
 * Holds a BasePendingResult; when the garbage collector finalizes this holder, it passes that
 * result's d field to the static BasePendingResult.f before the superclass finalizer runs.
 */
package com.obsatro.online.sdk.common.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {
    public final BasePendingResult pendingResult;

    public PendingResultCleaner(BasePendingResult basePendingResult) {
        this.pendingResult = basePendingResult;
    }

    @Override
    public void finalize() throws Throwable {
        BasePendingResult.f(pendingResult.d);
        super.finalize();
    }
}
