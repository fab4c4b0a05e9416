/*
 * Component holding a tag and a map of TagEntry objects keyed by an Integer order; reset does
 * nothing.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.HashSet;

public final class TagStore extends BaseComponent {

    public String tag;

    public CompactMap entries;

    public HashSet keys;

    public Long firstTime;

    public Long lastTime;

    /**
     * Each order gets at most one entry: the first call creates a TagEntry from this store and the
     * current tag and stores it, and later calls with that order return the same object.
     */
    public final TagEntry getOrCreateEntry(Integer order) {
        if(entries.containsKey(order)) {
            return (TagEntry) entries.getOrDefault(order, null);
        } else {
            TagEntry entry = new TagEntry(this,tag);
            entries.put(order,entry);
            return entry;
        }
    }

    public TagStore(TaskConfig config) {
        super(config);
    }

    @Override
    public void reset() {

    }
}
