/*
 * Logs progress changes of a SeekBar by replacing its change listener with a proxy that logs an
 * event and then forwards to the listener set before. attach stores the view, reads the existing
 * listener from SeekBar's private field by reflection and installs the proxy. release restores
 * that listener and clears the view, stored listener and callback, so it must follow attach. Only
 * progress changes are logged; touch start and stop calls are forwarded unchanged.
 */
package com.obsatro.online.sdk.common.internal;

import android.view.View;
import android.widget.SeekBar;

import java.lang.reflect.Field;

public final class SeekBarTracker extends ViewEventTracker
{
    public View view;

    /**
     * Listener found at attach time and reinstalled by release; null when none was set or the
     * reflective read failed.
     */
    private SeekBar.OnSeekBarChangeListener listenerBeforeAttach;

    public SeekBarTracker( final TrackingCondition trackingCondition,
            final boolean observeAllStatesAtUIEventTime,
            final boolean logBeforeNotifyingListener )
    {
        super( trackingCondition, observeAllStatesAtUIEventTime, logBeforeNotifyingListener );
    }

    @Override
    public final void release()
    {
        // Casts and uses view, so release needs a prior attach.
        SeekBar sb = ( SeekBar ) view;
        // This removes the proxy and puts back the listener found at attach time.
        sb.setOnSeekBarChangeListener( listenerBeforeAttach );
        listenerBeforeAttach = null;
        view = null;
        callback = null;
    }

    @Override
    public final <T extends View> void attach( T v )
    {
        view = v;
        SeekBar.OnSeekBarChangeListener originalListener = getOriginalOnSeekBarChangeListener( view );
        listenerBeforeAttach = originalListener;
        // The proxy wraps the original listener even when it is null; its callbacks check for
        // that.
        SeekBar.OnSeekBarChangeListener proxyListener = new ProxyListener( originalListener );
        ( ( SeekBar ) view ).setOnSeekBarChangeListener( proxyListener );
    }

    // Reads the listener already set on the SeekBar, so that it keeps being notified.
    private SeekBar.OnSeekBarChangeListener getOriginalOnSeekBarChangeListener( View v )
    {
        Field field;
        // Default message, kept when IllegalAccessException is caught, since that handler changes
        // nothing.
        String message = "Illegal Access.";
        try
        {
            field = Class.forName( "android.widget.SeekBar" )
                    .getDeclaredField( "mOnSeekBarChangeListener" );
            if ( field != null )
            {
                // Lifts the private access check so the field can be read on this view.
                field.setAccessible( true );
                return ( SeekBar.OnSeekBarChangeListener ) field.get( v );
            }
            return null;
        }
        catch ( NoSuchFieldException e )
        {
            message = "No Such Field.";
        }
        catch ( ClassNotFoundException e )
        {
            message = "Class Not Found.";
        }
        catch ( IllegalAccessException e )
        {
            ;
        }
        // Every failure logs under the Reflection tag and returns null, leaving the proxy with no
        // delegate.
        DebugLog.d( "Reflection", message );
        return null;
    }

    public final class ProxyListener implements SeekBar.OnSeekBarChangeListener
    {
        public final SeekBar.OnSeekBarChangeListener delegate;

        public ProxyListener( SeekBar.OnSeekBarChangeListener listener )
        {
            this.delegate = listener;
        }

        @Override
        public final void onProgressChanged( SeekBar seekBar,
                int progress,
                boolean fromUser )
        {
            // Logs the view id and its current progress read from the SeekBar, not the progress
            // argument.
            String message = "OnProgressChanged in SeekBar with { id: " + seekBar.getId() +
                    ", progress: " + seekBar.getProgress() + " }";
            // The event is logged before the original listener runs.
            logEvent( message );
            if ( delegate != null )
            {
                delegate.onProgressChanged( seekBar, progress, fromUser );
            }
        }

        @Override
        public final void onStartTrackingTouch( SeekBar seekBar )
        {
            if ( delegate != null )
            {
                delegate.onStartTrackingTouch( seekBar );
            }
        }

        @Override
        public final void onStopTrackingTouch( SeekBar seekBar )
        {
            if ( delegate != null )
            {
                delegate.onStopTrackingTouch( seekBar );
            }
        }
    }
}
