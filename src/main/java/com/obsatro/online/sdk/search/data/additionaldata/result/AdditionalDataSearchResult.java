/*
 * Base for additional-data results that a visitor dispatches on. Each result starts with an absent
 * error message, which the kept private setter replaces with a present value.
 */
package com.obsatro.online.sdk.search.data.additionaldata.result;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.Absent;
import com.obsatro.online.sdk.common.internal.Optional;
import com.obsatro.online.sdk.common.util.Visitable;
import com.obsatro.online.sdk.search.data.additionaldata.AdditionalDataSearchResultVisitor;

public abstract class AdditionalDataSearchResult implements Visitable<AdditionalDataSearchResultVisitor> {


    @Keep
    public Optional<String> errorMessage = (Optional<String>) (Optional) Absent.INSTANCE;

    public Optional<String> getErrorMessage() {
        return errorMessage;
    }

    @Keep
    private void setErrorMessage(String errorMessage) {
        this.errorMessage = Optional.of(errorMessage);
    }

}
