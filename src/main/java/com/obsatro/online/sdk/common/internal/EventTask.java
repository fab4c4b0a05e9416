/*
 * Captures key, tag, timestamp and payload at construction; when the scheduler calls onResult, it
 * casts the provided value to EventStore and stores them there.
 */
package com.obsatro.online.sdk.common.internal;

public final class EventTask implements EventScheduler.Listener {

    public final String key;
    public final String tag;
    public final long timestamp;
    public final Payload data;

    @Override
    public final void onResult(ProvidedValue eventStore) {
        ((EventStore) eventStore.get()).store(key, tag, timestamp, data);
    }

    public EventTask(String key, String tag, long timestamp, Payload data) {
        this.key = key;
        this.tag = tag;
        this.timestamp = timestamp;
        this.data = data;
    }
}
