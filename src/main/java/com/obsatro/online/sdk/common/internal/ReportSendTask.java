/*
 * Continues a settings task: with null settings it logs an error and returns a completed task with
 * a null result; otherwise it combines a task that logs pending events with one that sends reports
 * on the given executor.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReportSendTask implements SuccessContinuation {
    public final CrashReportContext context;
    public final Executor executor;
    public final String sessionId;


    @Override
    public final Task then(Object result) {
        AppSettings2 settings = (AppSettings2) result;
        Task task;
        if (settings == null) {
            Logger2.defaultLogger.e("Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.completed(null);
        } else {

            // The session id is passed to sendReports only when the context's includeSessionId is
            // set; otherwise null is passed.
            String reportSessionId = this.context.includeSessionId ? this.sessionId : (String) null;
            Task[] tasks = new Task[]{ReportOwner.logPendingEvents(this.context.controller), this.context.controller.reportSender.sendReports(reportSessionId, this.executor)};
            task = Tasks.combine((List) Arrays.asList(tasks));
        }

        return task;
    }

    public ReportSendTask(CrashReportContext context, Executor executor, String sessionId) {

        super();
        this.context = context;
        this.executor = executor;
        this.sessionId = sessionId;
    }
}
