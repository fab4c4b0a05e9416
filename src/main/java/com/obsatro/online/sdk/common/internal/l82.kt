/*
 * Factory that builds an nx0 by reflection. t.j resolves the class from scope and parameters, m.d
 * picks a constructor, m71.v resolves its arguments and m71.s invokes it. At DEBUG level the
 * argument and instance steps are wrapped in f72 and g72, timed through m71.C, and logged in
 * milliseconds.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.Constructor

class l82 : (mo1, kx) -> nx0 {
    override fun invoke(scope: mo1, parameters: kx): nx0 {
        val kClass = t.j(scope, "\$this\$factory", parameters, "it", nx0::class.java)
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
        // Both branches produce the same array; DEBUG only adds the timing log.
        val objArr: Array<Any?> = if (koin.b.a == cr0.DEBUG) {
            val measureTime = m71.C(f72(scope, constructor))
            val args = measureTime.component1() as Array<Any?>
            g9.k("!- got arguments in ", (measureTime.component2() as Number).toDouble(), " ms", koin.b)
            args
        } else {
            m71.v(scope, constructor)
        }
        val instance = if (koin.b.a == cr0.DEBUG) {
            val measureTime2 = m71.C(g72(objArr, constructor))
            val created = measureTime2.component1()
            g9.k("!- created instance in ", (measureTime2.component2() as Number).toDouble(), " ms", koin.b)
            created
        } else {
            m71.s(objArr, constructor)
        }
        return instance as nx0
    }

    /**
     * One shared instance; the class holds no state.
     */
    companion object {
        @JvmField
        val a = l82()
    }
}
