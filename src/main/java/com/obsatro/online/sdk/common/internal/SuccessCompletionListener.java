/*
 * Ignores failed tasks; for a successful task with a non-null listener, it posts a
 * DispatchRunnable built with code 1, itself and the task to the given executor.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.concurrent.Executor;

public final class SuccessCompletionListener<TResult> implements CompletionListener<TResult>
{
    public final Object lock = new Object();
    public final Executor executor;
    public final SuccessListener<? super TResult> listener;

    public SuccessCompletionListener( Executor executor, SuccessListener<? super TResult> listener )
    {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete( TaskResult<TResult> task )
    {
        if( task.isSuccessful() )
        {
            // Only the null check is taken under lock; the executor call runs outside it.
            synchronized( lock )
            {
                if( listener == null )
                {
                    return;
                }
            }
            executor.execute( new DispatchRunnable( 1, this, task ) );
        }
    }
}
