/*
 * Adapts ColorConfig objects for ConfigMatcher by reading their sample count and sRGB flag; any
 * other argument type fails the cast.
 */
package com.obsatro.online.sdk.common.internal;

public final class ColorConfigAccessor implements ConfigMatcher.Accessor {
    @Override
    public int getSamples(Object colorConfig) {
        return ((ColorConfig) colorConfig).samples;
    }

    @Override
    public boolean isSrgb(Object colorConfig) {
        return ((ColorConfig) colorConfig).srgb;
    }
}
