/*
 * Runnable holding a task and its result; when run, it passes both to the static
 * ResultTask.deliver, so delivery happens on whatever thread runs it.
 */
package com.obsatro.online.sdk.common.internal;

public final class ResultDeliveryRunnable implements Runnable {
    public final ResultTask owner;
    public final OperationResult result;

    public ResultDeliveryRunnable(ResultTask ownerAsyncTask, OperationResultImpl result) {
        this.owner = ownerAsyncTask;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultTask.deliver(this.owner, this.result);
    }
}
