/*
 * Holds a cache lifetime in milliseconds, defaulting to 24 hours (86,400,000 ms).
 */
package com.obsatro.online.sdk.common.internal;

public final class CacheDuration {

    public String tag = null;
    public long timestamp;
    public final long durationMillis;

    public CacheDuration() {
        this(DEFAULT_TIME);
    }

    public CacheDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * Creates a duration given in hours.
     */
    @Deprecated
    public CacheDuration(int hours) {
        // An int argument selects this hours constructor, so 2 gives 7,200,000 ms; a long literal
        // is needed to pass milliseconds.
        durationMillis = hours * 3600000L;
    }

    private static final long DEFAULT_TIME = 24 * 3600 * 1000L;
}
