/*
 * Exposes one boolean feature flag, built once in a static field with a default of true, and reads
 * its current value on each isEnabled call.
 */
package com.obsatro.online.sdk.common.internal;

public final class LogEventAndBundleFlags implements FeatureFlag {
    public static final FlagValue LOG_EVENT_BUNDLE_FLAG = new FlagFactory(FlagSources.defaultSource()).withDefaults().createBoolean("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) LOG_EVENT_BUNDLE_FLAG.get();
    }
}
