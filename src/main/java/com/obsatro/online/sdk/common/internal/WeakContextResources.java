/*
 * Resources wrapper that passes each loaded drawable, together with its id, to DrawableManager for
 * the context the wrapper was built with. The context is held weakly, so once it has been
 * collected, and whenever the drawable is null, the drawable is returned without that processing.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class WeakContextResources extends ResourcesWrapper {
    public final WeakReference<Context> contextRef;

    public WeakContextResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable getDrawable(int id) {
        Drawable drawable = loadDrawable(id);
        Context context = contextRef.get();
        if (drawable != null && context != null) {
            DrawableManager.get().processDrawable(context, id, drawable);
        }
        return drawable;
    }
}
