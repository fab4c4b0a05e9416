/*
 * Hooks a Spinner's item selections into interaction tracking while keeping the listener the app
 * already set. attachView stores the view and reads the existing listener from AdapterView's
 * private field by reflection. It then installs an ItemSelectedWrapper that reports each selection
 * and forwards it to that listener. release removes the wrapper and drops the view and the
 * interaction listener, so it must follow attachView on a Spinner.
 */
package com.obsatro.online.sdk.common.internal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.lang.reflect.Field;

public final class SpinnerSelectionBinder extends ViewInteractionTracker {

    public View view;

    @Override
    public void release() {
        Spinner spinner = (Spinner) view;
        spinner.setOnItemSelectedListener(null);
        view = null;
        interactionListener = null;
    }

    @Override
    public <T extends View> void attachView(T view) {
        this.view = view;
        // Read the listener already set on the spinner so that it keeps receiving selections
        AdapterView.OnItemSelectedListener listener = null;
        try {
            // If the lookup fails, the exception is only logged and listener stays null, so the
            // wrapper still reports selections but forwards nothing.
            Class<?> adapter = Class.forName("android.widget.AdapterView");
            Field container = adapter.getDeclaredField("mOnItemSelectedListener");
            if (container != null) {
                container.setAccessible(true);
                listener = (AdapterView.OnItemSelectedListener) container.get(view);
            }

        } catch (NoSuchFieldException e) {
            Log2.d("Reflection", "No Such Field.");
        } catch (ClassNotFoundException e) {
            Log2.d("Reflection", "Class Not Found.");
        } catch (IllegalAccessException e) {
            Log2.d("Reflection", "Illegal Access.");
        }

        ItemSelectedWrapper itemSelectedWrapper = new ItemSelectedWrapper(listener);
        ((Spinner) view).setOnItemSelectedListener(itemSelectedWrapper);
    }

    public SpinnerSelectionBinder(EventTracker trackUserInteractionListener, boolean forceUpdate, boolean enableLog) {
        super(trackUserInteractionListener, forceUpdate, enableLog);
    }

    public final class ItemSelectedWrapper implements AdapterView.OnItemSelectedListener {

        public final AdapterView.OnItemSelectedListener wrappedListener;

        public ItemSelectedWrapper(AdapterView.OnItemSelectedListener wrappedListener) {
            this.wrappedListener = wrappedListener;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // A null row view gives id -1, so selecting position 2 with no view reports
            // "OnItemSelected in Spinner with { id: -1, position: 2 }".
            String message = "OnItemSelected in Spinner with { id: "
                    + (view != null ? view.getId() : -1) + ", position: " + position + " }";
            // Reporting comes before forwarding, so the selection is recorded even if the wrapped
            // listener throws.
            report(message);

            if (wrappedListener != null) {
                wrappedListener.onItemSelected(adapterView, view, position, id);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // A cleared selection is forwarded but not reported.
            if (wrappedListener != null) {
                wrappedListener.onNothingSelected(adapterView);
            }
        }
    }
}
