/*
 * Base class for services that run queries through a native handle obtained from construct and
 * released through destruct or dispose. query hands a fresh handle and the query object to an
 * AsyncQueryTask wrapped in an Observable. tryQuery runs the query synchronously and always frees
 * the handle and the query afterwards. Subclasses supply the native calls construct, destruct,
 * initializeAnalytics, requestSync and cancel(long). A response becomes a failure when its
 * hasError reports true.
 */
package com.obsatro.online.sdk.common.service;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.internal.AsyncQueryTask;
import com.obsatro.online.sdk.common.internal.ErrorFactories;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.internal.ObservableCreate;
import com.obsatro.online.sdk.common.internal.ResponseMapper;
import com.obsatro.online.sdk.common.internal.ResultPredicates;
import com.obsatro.online.sdk.common.internal.SyncQueryCallable;
import com.obsatro.online.sdk.common.jni.JniDataModel;
import com.obsatro.online.sdk.common.jni.NativeObject;

@Keep
abstract public class NativeService<ResponseType extends ServiceResponse, QueryType extends NativeObject>
        implements Service<ResponseType, QueryType> {

    /**
     * prepare() is called on JniDataModel queries before their native handle is read; other
     * NativeObjects are used as they are.
     */
    private long prepareQuery(QueryType queryData) {
        if (queryData instanceof JniDataModel) {
            ((JniDataModel)queryData).prepare();
        }
        return queryData.getNativeHandle();
    }

    @Override
    public Observable<ResponseType> query(QueryType object) {
        // Cancels any earlier run first; the base cancel() is empty, so this only has an effect
        // when a subclass overrides it.
        cancel();

        long handle = construct(server, apiVersion, apiKey);
        initializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVersion);
        return new ObservableCreate<>(
                new AsyncQueryTask(this, object, handle)
        );
    }

    @Override
    public Try<ResponseType> tryQuery(QueryType queryData) {
        // The handle is built before the try block, so a failing construct leaves nothing to
        // destruct. Once it is built, the finally block disposes the query and destructs the
        // handle whether the request succeeds or throws.
        long handle = construct(server, apiVersion, apiKey);
        try {
            long queryHandle = prepareQuery(queryData);
            initializeAnalytics(handle, sdkVersion, applicationClientId, applicationClientVersion);
            return tryQuery(handle, queryHandle);
        } finally {
            queryData.dispose();
            destruct(handle);
        }
    }

    private Try<ResponseType> tryQuery(long handle, long queryHandle) {
        // The synchronous result passes through ResultPredicates, which turns rejected values into
        // errors from ErrorFactories, and is then mapped to a Try by ResponseMapper.
        return Try.of(new SyncQueryCallable(this, handle, queryHandle))
                .filter(ResultPredicates.INSTANCE, ErrorFactories.INSTANCE)
                .flatMap(new ResponseMapper(this));
    }

    public abstract <ResponseType> ResponseType requestSync(long handle, long queryHandle);

    /**
     * A response whose hasError is true becomes a failure with a ServiceException carrying its
     * message and status; for ServiceBaseResponse, code 404 fails and 200 passes.
     */
    private Try<ResponseType> failureIfHasError(ResponseType response) {
        if (response.hasError()) {
            return Try.failure(new ServiceException(
                    response.getErrorMessage(),
                    response.getResponseStatus()));
        }
        return Try.success(response);
    }

    /**
     * Static entry point that lets code outside the class reach the private failureIfHasError,
     * using raw types.
     */
    static public Try responseToTry(NativeService service, ServiceResponse r) {
        return service.failureIfHasError(r);
    }

    @Override
    public void cancel() {
    }

    public abstract void cancel(long handle);

    public void dispose(long handle) {
        destruct(handle);
    }

    public String getServer() {
        return server;
    }

    public NativeService(String server, String apiVersion, String apiKey, String sdkVersion,
                         String applicationClientId, String applicationClientVersion) {
        this.server = server;
        this.apiKey = apiKey;
        this.apiVersion = apiVersion;
        this.sdkVersion = sdkVersion;
        this.applicationClientId = applicationClientId;
        this.applicationClientVersion = applicationClientVersion;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public abstract long construct(String server, String apiVersion, String apiKey);
    public abstract void destruct(long handle);

    public abstract void initializeAnalytics(long handle, String sdkVersion,
                                                String applicationClientName, String applicationClientVersionNumber);

    public String getApplicationClientId() {
        return applicationClientId;
    }

    public String getApplicationClientVersion() {
        return applicationClientVersion;
    }

    public final String server;
    public final String apiVersion;
    public final String apiKey;
    public final String sdkVersion;
    public final String applicationClientId;
    public final String applicationClientVersion;
}
