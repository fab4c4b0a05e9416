// Stand-in for the Mapbox Maps SDK (not served by any registry here); no renderer: it draws nothing.
// Expression: an operator and its arguments, built and kept, never evaluated.
package com.mapbox.mapboxsdk.style.expressions

class Expression private constructor(val operator: String, val arguments: List<Any>) {

    constructor(operator: String, vararg arguments: Expression) : this(operator, arguments.toList())

    class Stop(val input: Any, val output: Any)

    companion object {
        /** The feature's property of this name. */
        @JvmStatic
        fun get(key: String) = Expression("get", listOf<Any>(key))

        @JvmStatic
        fun literal(value: Any) = Expression("literal", listOf(value))

        @JvmStatic
        fun stop(input: Any, output: Any) = Stop(input, output)

        /** The output of the stop whose input equals input's value, else defaultOutput. */
        @JvmStatic
        fun match(input: Expression, defaultOutput: Expression, vararg stops: Stop) =
            Expression("match", listOf<Any>(input) + stops.flatMap { listOf(it.input, it.output) } + defaultOutput)

        // The SDK's short names for the same, as the map code calls them.
        @JvmStatic
        fun d(input: Expression, defaultOutput: Expression, vararg stops: Stop) = match(input, defaultOutput, *stops)

        @JvmStatic
        fun b(key: String) = get(key)

        @JvmStatic
        fun b(value: Any) = literal(value)

        @JvmStatic
        fun f(input: Any, output: Any) = stop(input, output)
    }
}
