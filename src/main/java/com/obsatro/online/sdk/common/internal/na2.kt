/*
 * Builds a ChatListViewModel by reflection each time invoke is called with a scope (cast to mo1)
 * and a kx value. It resolves a KClass through t.j, gets a constructor through m.d, builds the
 * constructor arguments, then creates the instance. When scope2.g.b.a equals cr0.DEBUG, the
 * argument step and the creation step are each wrapped in m71.C, and their times are reported in
 * ms through g9.k. Otherwise m71.v and m71.s are called directly. The shared INSTANCE holds no
 * state.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class na2 : Lambda<ChatListViewModel>(2), Function2<Any?, Any?, ChatListViewModel> {
    override fun invoke(koinViewModel: Any?, instanceContext: Any?): ChatListViewModel {
        val scope2 = koinViewModel as mo1
        val clazz: KClass<*> = t.j(scope2, "\$this\$factory", instanceContext as kx, "it", ChatListViewModel::class.java)
        val koinContext = scope2.g
        val logger2 = koinContext.b
        val startTime = logger2.a
        val debugStartTime = cr0.DEBUG
        if (startTime == debugStartTime) {
            u.i(clazz, "!- creating class:", logger2)
        }
        val primaryConstructor = m.d(clazz, "kClass.java.constructors") as Constructor<*>?
        if (primaryConstructor == null) {
            val message = to.i(clazz, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }
        val koinContext2 = scope2.g

        val constructorArguments: Array<Any?>
        // The level is read again for each phase, so the argument step and the creation step each
        // choose their timed or plain path on their own.
        if (koinContext2.b.a == debugStartTime) {
            // m71.C returns a pair: the first part is the argument array and the second is a
            // number that is logged in milliseconds.
            val pair = m71.C(t92(scope2, primaryConstructor))
            @Suppress("UNCHECKED_CAST")
            constructorArguments = pair.component1() as Array<Any?>
            g9.k("!- got arguments in ", (pair.component2() as Number).toDouble(), " ms", koinContext2.b)
        } else {
            constructorArguments = m71.v(scope2, primaryConstructor)
        }
        val instance: Any?
        if (koinContext2.b.a == debugStartTime) {
            val pair = m71.C(u92(constructorArguments, primaryConstructor))
            instance = pair.component1()
            g9.k("!- created instance in ", (pair.component2() as Number).toDouble(), " ms", koinContext2.b)
        } else {
            instance = m71.s(constructorArguments, primaryConstructor)
        }
        // A null result from either creation path is turned into a NullPointerException before the
        // cast.
        if (instance == null) {
            throw NullPointerException("null cannot be cast to non-null type com.ralronex.lavevent.ui.chat.ChatViewModel")
        }
        return instance as ChatListViewModel
    }

    companion object {
        @JvmField
        val INSTANCE = na2()
    }
}
