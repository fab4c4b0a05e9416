/*
 * Collects additional-data results, appended one at a time through the kept addResult method, and
 * hands them out as an ImmutableList. It reports an error only when an error status is present and
 * its code is not 200.
 */
package com.obsatro.online.sdk.search.data.additionaldata;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.ImmutableList;
import com.obsatro.online.sdk.common.service.ResponseStatus;
import com.obsatro.online.sdk.common.service.ServiceBaseResponse;
import com.obsatro.online.sdk.search.data.additionaldata.result.AdditionalDataSearchResult;

import java.util.ArrayList;
import java.util.List;

public class AdditionalDataSearchResponse extends ServiceBaseResponse {

    @Keep
    public final List<AdditionalDataSearchResult> results = new ArrayList<>();

    @Keep
    public void addResult(AdditionalDataSearchResult result) {
        results.add(result);
    }

    public ImmutableList<AdditionalDataSearchResult> getResults() {
        return ImmutableList.copyOf(results);
    }

    @Override
    public boolean hasError() {
        // Reads the field once into a local, so the null check and getCode act on the same object.
        ResponseStatus error = this.error;
        return error != null && error.getCode() != 200;
    }

    @Override
    public String getErrorMessage() {
        // Unlike hasError, this does not check for null; call it only after hasError() returns
        // true.
        return error.getDescription();
    }
}
