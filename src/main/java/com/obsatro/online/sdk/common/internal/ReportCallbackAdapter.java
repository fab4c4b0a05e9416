/*
 * Routes the result of one fetch job back to its RequestHandler, ignoring it unless that job is
 * still the handler's loadingJob. Failures go to the listener's onFetchFailed with the original
 * key; successes are either stored as cached data followed by a reschedule, or handed straight to
 * onFetchReady.
 */
package com.obsatro.online.sdk.common.internal;

public final class ReportCallbackAdapter implements Request2.Callback2 {

    public final RequestHandler handler;
    public final Dispatcher2.Job2 job;

    @Override
    public final void onFailure(Exception e) {
        RequestHandler handler = this.handler;
        Dispatcher2.Job2 job = this.job;
        boolean current = false;
        // Reference comparison: a callback from a job that has since been replaced is dropped.
        if (handler.loadingJob != null && handler.loadingJob == job) {
            current = true;
        }
        if (current) {
            handler = this.handler;
            Dispatcher2.Job2 currentJob = this.job;
            LoadEngine.EngineListener listener = handler.listener;
            Key key = handler.originalKey;
            Request2 fetcher = currentJob.fetcher;
            listener.onFetchFailed(key, e, fetcher, fetcher.getDataOrigin());
        }
    }

    @Override
    public final void onSuccess(Object data) {
        RequestHandler handler = this.handler;
        Dispatcher2.Job2 job = this.job;
        boolean current = false;
        if (handler.loadingJob != null && handler.loadingJob == job) {
            current = true;
        }
        if (current) {
            handler = this.handler;
            Dispatcher2.Job2 currentJob = this.job;
            CachePolicy cachePolicy = handler.helper.cachePolicy;
            // Null data is never cached and goes to onFetchReady; non-null data is cached only if
            // the cache policy accepts the fetcher's data origin.
            boolean cacheable = data != null && cachePolicy.isCacheable(currentJob.fetcher.getDataOrigin());
            if (cacheable) {
                // The data is kept on the handler and the listener is asked to run again instead
                // of receiving it now.
                handler.cachedData = data;
                handler.listener.reschedule();
            } else {

                LoadEngine.EngineListener listener = handler.listener;
                DataSource dataSource = currentJob.dataSource;
                Request2 fetcher = currentJob.fetcher;
                listener.onFetchReady(dataSource, data, fetcher, fetcher.getDataOrigin(), handler.originalKey);
            }
        }
    }

    public ReportCallbackAdapter(RequestHandler handler, Dispatcher2.Job2 job)  {

        super();
        this.handler = handler;
        this.job = job;
    }
}
