/*
 * Wraps an EGLConfig together with the attributes used to rank it, so candidate configs can be
 * sorted. compareTo orders two wrappers by the buffer format's value, then the depth-stencil
 * format's value, then the recordable flag, then the sRGB flag, then rank. It stops at the first
 * attribute that differs. Lower values and false flags sort first, so an ascending sort puts small
 * formats without those flags at the front.
 */
package com.obsatro.online.sdk.common.internal;

import javax.microedition.khronos.egl.EGLConfig;

public final class ConfigComparator implements Comparable {
    public final EGLConfig eglConfig;
    public final EglConfigSelector.BufferFormat firstKey;
    public final EglConfigSelector.DepthStencilFormat secondKey;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int rank;

    public ConfigComparator(EglConfigSelector selector, EglConfigSelector.BufferFormat sk1, EglConfigSelector.DepthStencilFormat fk, boolean isNativeRecordable, boolean isSrgb, int rank, EGLConfig eGLConfig) {
        firstKey = sk1;
        secondKey = fk;
        firstFlag = isNativeRecordable;
        secondFlag = isSrgb;
        this.rank = rank;
        eglConfig = eGLConfig;
    }

    @Override
    public int compareTo(Object o) {
        // Because of this cast, comparing with an object of any other type throws
        // ClassCastException.
        ConfigComparator configComparator = (ConfigComparator) o;
        int i2 = firstKey.value;
        int i3 = configComparator.firstKey.value;
        int i4 = 0;
        if (i2 < i3) {
            i4 = -1;
        } else if (i2 == i3) {
            i4 = 0;
        } else {
            i4 = 1;
        }
        if (i4 != 0) {
            return i4;
        }
        int i6 = secondKey.value;
        int i7 = configComparator.secondKey.value;
        if (i6 < i7) {
            i4 = -1;
        } else if (i6 == i7) {
            i4 = 0;
        } else {
            i4 = 1;
        }
        if (i4 != 0) {
            return i4;
        }
        // For the flags, false orders before true: an otherwise equal recordable config compared
        // with a non-recordable one returns 1.
        boolean z = firstFlag;
        boolean z2 = configComparator.firstFlag;
        if (z == z2) {
            i4 = 0;
        } else if (z) {
            i4 = 1;
        } else {
            i4 = -1;
        }
        if (i4 != 0) {
            return i4;
        }
        boolean z4 = secondFlag;
        boolean z5 = configComparator.secondFlag;
        if (z4 == z5) {
            i4 = 0;
        } else if (z4) {
            i4 = 1;
        } else {
            i4 = -1;
        }
        if (i4 != 0) {
            return i4;
        }
        // Rank is the last tie-breaker; when ranks also match, 0 is returned even if the two
        // EGLConfig objects differ.
        int i8 = rank;
        int i9 = configComparator.rank;
        if (i8 < i9) {
            i4 = -1;
        } else if (i8 == i9) {
            i4 = 0;
        } else {
            i4 = 1;
        }
        if (i4 != 0) {
            return i4;
        }
        return 0;
    }
}
