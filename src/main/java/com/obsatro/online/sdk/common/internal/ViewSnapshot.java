/*
 * Records a view's visible rectangle, enabled, clickable, scroll and listener state at
 * construction, keeping the view itself only through a WeakReference so the snapshot does not keep
 * it alive. The no-argument constructor leaves every field at its default, and neither constructor
 * sets checked or index.
 */
package com.obsatro.online.sdk.common.internal;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.lang.ref.WeakReference;

public class ViewSnapshot {

    public final Rect visibleRect = new Rect();
    public WeakReference<View> viewRef;
    public boolean clickable = false, enabled = false, viewGroup = false, scrollContainer = false, hasClickListener = false;
    public boolean checked;
    public boolean canScrollUp;
    public boolean canScrollDown;
    public boolean canScrollLeft;
    public boolean canScrollRight;
    public int index;

    public ViewSnapshot() {
    }

    public ViewSnapshot(View view) {
        view.getGlobalVisibleRect(visibleRect);
        enabled = view.isEnabled();
        clickable = view.isClickable();
        // Positive directions mean down and right, negative ones up and left.
        canScrollDown = view.canScrollVertically(1);
        canScrollUp = view.canScrollVertically(-1);
        canScrollLeft = view.canScrollHorizontally(-1);
        canScrollRight = view.canScrollHorizontally(1);
        viewGroup = view instanceof ViewGroup;
        // Compound buttons and seek bars count as having a listener when their private
        // change-listener field, read by reflection, is set.
        if (view instanceof CompoundButton) {
            hasClickListener = ReflectionUtils.getFieldValue(view, "mOnCheckedChangeListener") != null;
        } else if (view instanceof SeekBar) {
            hasClickListener = ReflectionUtils.getFieldValue(view, "mOnSeekBarChangeListener") != null;
        } else {
            hasClickListener = view.hasOnClickListeners();
        }
        scrollContainer = view.isScrollContainer();
        viewRef = new WeakReference<View>(view);
    }
}
