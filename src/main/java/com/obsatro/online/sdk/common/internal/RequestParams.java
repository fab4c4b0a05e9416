/*
 * Bundles a key, fetcher, codec, executor and name; AutoValue generates the concrete class and its
 * builder.
 */
package com.obsatro.online.sdk.common.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestParams {

    public abstract CursorMapping getKey();
    public abstract Fetcher<?> getFetcher();
    public abstract Codec<?, byte[]> getCodec();
    public abstract Executor2 getExecutor();
    public abstract String getName();

    /**
     * With no property marked nullable, build() throws IllegalStateException if any setter was
     * never called, and the setters reject null.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setKey(CursorMapping key);
        public abstract Builder setFetcher(Fetcher<?> fetcher);
        public abstract Builder setCodec(Codec<?, byte[]> codec);
        public abstract Builder setExecutor(Executor2 executor);
        public abstract Builder setName(String name);
        public abstract RequestParams build();
    }
}
