package com.obsatro.online.sdk.common.service;

import com.obsatro.online.sdk.common.functional.Try;
import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.jni.NativeObject;

/**
 * A query is either observed asynchronously or run synchronously as a Try.
 */
public interface Service<ResponseType extends ServiceResponse, QueryType extends NativeObject> {

    /**
     * Queries the service.
     *
     * @param object service query
     * @return observable service response
     */
    Observable<ResponseType> query(QueryType object);

    /**
     * Tries to return the query result.
     *
     * @param object service query
     * @return service response
     */
    Try<ResponseType> tryQuery(QueryType object);

    /**
     * NativeService calls this at the start of every asynchronous query.
     */
    void cancel();

}
