/*
 * Wraps a view's click handling so that each click is reported through track before any listener
 * already on the view runs. bindView reads the current listener by reflection, wraps it in a
 * LoggingClickListener and installs that wrapper. release detaches the wrapper and clears the
 * references, so bindView must come before release.
 */
package com.obsatro.online.sdk.common.internal;

import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

public final class ClickListenerHolder extends Base {
    public View clickTarget;
    public LoggingClickListener clickListener;

    public ClickListenerHolder(EventTracker eventTracker, boolean z, boolean z2) {
        super(eventTracker, z, z2);
    }

    @Override
    public final void release() {
        // Clearing the view's listener also removes the original one, because only the wrapper was
        // installed on the view.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
        if (clickListener != null) {
            clickListener.wrappedListener = null;
            clickListener = null;
        }
        tracker = null;
    }

    @Override
    public final <T extends View> void bindView(final T t) {
        clickTarget = t;
        // Views that are not clickable are still stored as clickTarget, but they get no wrapper.
        if (t.isClickable()) {
            String str = "Class Not Found.";
            View.OnClickListener onClickListener = null;
            boolean resolved = false;
            // Reads the listener already set on the view so that it can still be called after wrapping.
            try {
                // The existing listener is held in View's private mListenerInfo object under its
                // mOnClickListener field, so both have to be read reflectively.
                Field listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                Object obj;
                if (listenerInfoField != null) {
                    listenerInfoField.setAccessible(true);
                    obj = listenerInfoField.get(t);
                } else {
                    obj = null;
                }
                Field onClickListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                if (onClickListenerField != null && obj != null) {
                    onClickListener = (View.OnClickListener) onClickListenerField.get(obj);
                }
                resolved = true;
            } catch (NoSuchFieldException unused) {
                str = "No Such Field.";
            } catch (IllegalAccessException unused) {
                str = "Illegal Access.";
            } catch (ClassNotFoundException unused) {
            }
            // A reflection failure is only logged; the view is still wrapped, but there is no
            // original listener to forward to.
            if (!resolved) {
                Log2.d("Reflection", str);
            }
            clickListener = new LoggingClickListener(onClickListener);
            t.setOnClickListener(clickListener);
        }
    }

    public final class LoggingClickListener implements View.OnClickListener {
        public View.OnClickListener wrappedListener;

        public LoggingClickListener(View.OnClickListener onClickListener) {
            this.wrappedListener = onClickListener;
        }

        @Override
        public final void onClick(View view) {
            Button button = view instanceof Button ? (Button) view : null;
            // A Button with id 42 and text OK yields "OnClick in Button with { id: 42, text: OK
            // }"; other views use the same wording with empty text.
            StringBuilder sb = new StringBuilder("OnClick in Button with { id: ");
            sb.append(view.getId());
            sb.append(", text: ");
            sb.append(button != null ? button.getText() : "");
            sb.append(" }");
            // Tracking runs before the original listener, so the click is recorded even if that
            // listener throws.
            ClickListenerHolder.this.track(sb.toString());
            View.OnClickListener listener = this.wrappedListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
