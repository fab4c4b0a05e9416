/*
 * Builds an ir1 by reflection. The class comes from t.j and a constructor from m.d, or an
 * IllegalStateException is thrown when none exists. Arguments come from m71.v and the instance
 * from m71.s. At DEBUG level those steps run inside j92 and k92 through m71.C, and their durations
 * are logged.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class l92 : (mo1, kx) -> ir1 {
    override fun invoke(scope: mo1, parameters: kx): ir1 {
        val kClass = t.j(scope, "\$this\$factory", parameters, "it", ir1::class.java)
        val logger = scope.g.b
        if (logger.a == cr0.DEBUG) {
            u.i(kClass, "!- creating class:", logger)
        }
        val constructor = m.d(kClass, "kClass.java.constructors") as Constructor<*>?
        if (constructor == null) {
            val message = to.i(kClass, StringBuilder("No constructor found for class '"), '\'')
            throw IllegalStateException(message.toString())
        }
        val koin = scope.g
        // Whatever the log level, the same argument array results; DEBUG adds a timed log entry.
        val objArr: Array<Any?> = if (koin.b.a == cr0.DEBUG) {
            val measureTime = m71.C(j92(scope, constructor))
            val args = measureTime.component1() as Array<Any?>
            g9.k("!- got arguments in ", (measureTime.component2() as Number).toDouble(), " ms", koin.b)
            args
        } else {
            m71.v(scope, constructor)
        }
        val instance = if (koin.b.a == cr0.DEBUG) {
            val measureTime2 = m71.C(k92(objArr, constructor))
            val created = measureTime2.component1()
            g9.k("!- created instance in ", (measureTime2.component2() as Number).toDouble(), " ms", koin.b)
            created
        } else {
            m71.s(objArr, constructor)
        }
        return instance as ir1
    }

    /**
     * Stateless singleton exposed to Java as a field.
     */
    companion object {
        @JvmField
        val a = l92()
    }
}
