/*
 * A task type that passes its TaskConfig straight to BaseTask.
 */
package com.obsatro.online.sdk.common.internal;

public final class PrefetchTask extends BaseTask {

    public PrefetchTask(TaskConfig taskConfig) {
        super(taskConfig);
    }
}
