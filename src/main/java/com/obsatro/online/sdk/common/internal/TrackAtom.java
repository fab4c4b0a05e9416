/*
 * Container atom with the four-character type trak, adding nothing beyond its header.
 */
package com.obsatro.online.sdk.common.internal;

public final class TrackAtom extends ContainerAtom {
    public TrackAtom() {
        super(new AtomHeader("trak"));
    }
}
