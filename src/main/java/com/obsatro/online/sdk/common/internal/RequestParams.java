package com.obsatro.online.sdk.common.internal;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the concrete subclass, including equals, hashCode and toString built from
 * these getters.
 */
@AutoValue
public abstract class RequestParams {

    public abstract CursorMapping getKey();
    public abstract Fetcher<?> getFetcher();
    public abstract Codec<?, byte[]> getCodec();
    public abstract Executor2 getExecutor();
    public abstract String getName();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
