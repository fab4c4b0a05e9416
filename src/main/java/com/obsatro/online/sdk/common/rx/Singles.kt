/*
 * Wraps a supplier of a Try or a Result into an ag3 by handing lh3 one of two subscriber objects.
 * Neither from nor fromResult invokes the supplier. It is called only inside subscribe, once per
 * subscribe call. Each subscriber casts the emitter to lh3.a and checks a(). When that is false,
 * it passes a success value to c and a failure cause to b.
 */
package com.obsatro.online.sdk.common.rx

import androidx.annotation.Keep
import com.obsatro.online.sdk.common.Result
import com.obsatro.online.sdk.common.functional.Consumer1
import com.obsatro.online.sdk.common.functional.Try
import com.obsatro.online.sdk.common.internal.ag3
import com.obsatro.online.sdk.common.internal.bg3
import com.obsatro.online.sdk.common.internal.dg3
import com.obsatro.online.sdk.common.internal.lh3

@Keep
object Singles {

    fun <T> from(supplier: () -> Try<T>): ag3<T> {
        return lh3(SupplierSubscriber(supplier))
    }

    fun <T> fromResult(supplier: () -> Result<out T>): ag3<T> {
        return lh3(ResultSubscriber(supplier))
    }

    class SupplierSubscriber<T> internal constructor(private val supplier: () -> Try<T>) :
        dg3<T> {

        /**
         * Adapts the Try success callback to the emitter, forwarding the value to c unchanged.
         */
        internal class TrySuccessConsumer<T>(private val emitter: bg3<T>) :
            Consumer1<T> {
            override fun accept(value: T) {
                (emitter as lh3.a<T>).c(value)
            }
        }

        /**
         * Adapts the Try failure callback to the emitter, forwarding the throwable to b.
         */
        internal class TryFailureConsumer<T>(private val emitter: bg3<T>) :
            Consumer1<Throwable> {
            override fun accept(t: Throwable) {
                (emitter as lh3.a<T>).b(t)
            }
        }

        override fun subscribe(emitter: bg3<T>) {
            // The cast throws ClassCastException for any emitter that is not an lh3.a, so
            // subscribe relies on lh3 supplying its own emitter type.
            val createEmitter = emitter as lh3.a<T>
            // skip the supplier when the subscriber is already disposed
            if (!createEmitter.a()) {
                // The supplier is called exactly once per subscription, and each outcome handler
                // gets its own adapter bound to the same emitter.
                supplier.invoke()
                    .ifSuccess(TrySuccessConsumer(createEmitter))
                    .ifFailure(TryFailureConsumer(createEmitter))
            }
        }
    }

    class ResultSubscriber<T> internal constructor(private val supplier: () -> Result<out T>) :
        dg3<T> {

        override fun subscribe(emitter: bg3<T>) {
            val createEmitter = emitter as lh3.a<T>
            // skip the supplier when the subscriber is already disposed
            if (!createEmitter.a()) {
                when (val result = supplier.invoke()) {
                    is Result.Success -> {
                        createEmitter.c(result.value())
                    }
                    else -> {
                        // Every Result that is not Result.Success reaches this branch, so its
                        // cause() is what goes to b.
                        createEmitter.b(result.cause())
                    }
                }
            }
        }
    }
}
