package com.obsatro.online.sdk.search.extensions;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.search.extensions.internal.SearchServiceConnection;

import timber.log.Timber;

/**
 * Starts, binds and unbinds {@link SearchService}.
 *
 * @see SearchServiceConnectionCallback
 */
@Keep
public class SearchServiceManager {

    /**
     * Starts and binds to {@link SearchService}.
     *
     * @param context Interface to global information about an application environment.
     * @param callback Receives notifications about changes in state of connection with service
     * @return {@link ServiceConnection} for managing connection with {@link SearchService}
     */
    public static ServiceConnection createAndBind(final Context context, final SearchServiceConnectionCallback callback) {
        Timber.v("createAndBind(context = " + context + ", callback = " + callback + ")");
        // Starts and binds with the same explicit intent; the returned connection must be kept for
        // unbind().
        ServiceConnection searchServiceConnection = createServiceConnectionWithSearchService(context, callback, createStartSearchServiceIntent(context));
        return searchServiceConnection;
    }

    public static ServiceConnection createServiceConnectionWithSearchService(Context context, SearchServiceConnectionCallback callback, Intent serviceIntent) {
        SearchServiceConnection searchServiceConnection = new SearchServiceConnection(callback);
        // Starting before binding is what triggers onStartCommand, which creates the service's
        // SearchApi, and it keeps the service alive after the last client unbinds.
        context.startService(serviceIntent);
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback
        // arrives later, on the main thread, not before this method returns.
        context.bindService(serviceIntent, searchServiceConnection, Context.BIND_AUTO_CREATE);
        return searchServiceConnection;
    }

    /**
     * @param context Context from which the service is unbound.
     * @param serviceConnection Bound service connection from {@link #createAndBind(Context, SearchServiceConnectionCallback)} to be unbound.
     */
    public static void unbind(final Context context, final ServiceConnection serviceConnection) {
        Timber.v("unbind(context = " + context + ", serviceConnection = " + serviceConnection + ")");
        // Throws IllegalArgumentException for a connection that is not currently bound. The
        // service keeps running after this, because it was also started.
        context.unbindService(serviceConnection);
    }

    public static Intent createStartSearchServiceIntent(final Context context) {
        Timber.v("createStartSearchServiceIntent(context = " + context + ")");
        // Explicit intent that targets SearchService in the caller's own application.
        return new Intent(context, SearchService.class);
    }
}
