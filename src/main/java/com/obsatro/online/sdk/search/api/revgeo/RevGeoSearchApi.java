/*
 * Declares reverse geocoding entry points: one returns an Observable of the response for the
 * caller to subscribe to, one delivers the outcome to a listener, and one cancels a running
 * search.
 */
package com.obsatro.online.sdk.search.api.revgeo;

import com.obsatro.online.sdk.common.internal.Observable;
import com.obsatro.online.sdk.common.rx.RxContext;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchQuery;
import com.obsatro.online.sdk.search.data.reversegeocoder.ReverseGeocoderSearchResponse;

public interface RevGeoSearchApi extends RxContext {

    void cancelSearchIfRunning();

    Observable<ReverseGeocoderSearchResponse> reverseGeocoding(ReverseGeocoderSearchQuery query);

    void reverseGeocoding(ReverseGeocoderSearchQuery query, RevGeoSearchResultListener listener);
}
