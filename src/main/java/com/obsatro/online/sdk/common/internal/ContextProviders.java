/*
 * Holds an Android Context together with two ValueProvider instances, all fixed at construction;
 * the class only stores them and adds no behavior.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;

public final class ContextProviders {

    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final Context context;

    public ContextProviders(Context context, ValueProvider firstProvider, ValueProvider secondProvider) {
        this.context = context;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
