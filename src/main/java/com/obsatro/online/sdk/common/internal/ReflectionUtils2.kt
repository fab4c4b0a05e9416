/*
 * Reflection helpers that return null instead of throwing. Each method returns null at once when
 * CrashReporter reports this class as tracked. The expected lookup or invocation exceptions are
 * swallowed quietly, and any other Throwable is sent to CrashReporter before null is returned.
 */
package com.obsatro.online.sdk.common.internal

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils2 {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (CrashReporter.isTracked(ReflectionUtils2::class.java)) {
            return null
        }
        try {
            var clazz: Class<*>? = null
            try {
                // A missing class returns null without a crash report.
                clazz = Class.forName(className)
            } catch (ignored: ClassNotFoundException) {
            }

            return clazz
        } catch (th: Throwable) {
            CrashReporter.reportCrash(ReflectionUtils2::class.java, th)
            return null
        }

    }

    @JvmStatic
    fun getMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashReporter.isTracked(ReflectionUtils2::class.java)) {
            return null
        }
        try {
            var method: Method? = null
            try {
                // Only public methods, including inherited ones, are found; if none matches the
                // name and parameter types, null is returned without a report.
                method = clazz.getMethod(methodName, *args)
            } catch (ignored: NoSuchMethodException) {
            }

            return method
        } catch (th: Throwable) {
            CrashReporter.reportCrash(ReflectionUtils2::class.java, th)
            return null
        }

    }

    @JvmStatic
    fun invokeMethod(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any): Any? {
        if (CrashReporter.isTracked(ReflectionUtils2::class.java)) {
            return null
        }
        try {
            try {
                // A null obj is passed through unchanged, which suits static methods; an obj that
                // is not an instance of clazz makes cast throw ClassCastException, which the outer
                // catch reports.
                return method.invoke(if (obj != null) clazz.cast(obj) else obj, *args)
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }

            return null
        } catch (th: Throwable) {
            CrashReporter.reportCrash(ReflectionUtils2::class.java, th)
        }

        return null
    }
}
