/*
 * Small helpers: a Firebase component factory, a read-only map snapshot, Koin parameter null
 * checks that return a KClass, hash combiners, string builders and an inclusive int range
 * iterator. The file-level suppression lets this code reach internal Kotlin and coroutines members
 * such as noImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.online.sdk.common.internal

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import kotlin.KotlinNothingValueException
import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.noImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.Collections

/**
 * A Firebase ComponentFactory that hands its container to TransportRegistrar and returns the
 * result.
 */
class CommonUtils2 : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        return TransportRegistrar.a(container)
    }

}

/**
 * Copies the map into a new HashMap before wrapping it, so later changes to the receiver don't
 * show in the result. Writes to the result throw UnsupportedOperationException.
 */
fun HashMap<Any, Any>.unmodifiableCopy(): Map<Any, Any> = Collections.unmodifiableMap(HashMap(this))

fun noImplementation(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

/**
 * Throws if scope or arguments is null, naming background or message as the faulty parameter.
 * Otherwise it returns the KClass of java.
 */
fun kotlinClassOf(
    scope: Scope?,
    background: String,
    arguments: DefinitionParameters?,
    message: String,
    java: java.lang.Class<*>
): KClass<*> {
    Intrinsics.checkParameterIsNotNull(scope, background)
    Intrinsics.checkParameterIsNotNull(arguments, message)
    return java.kotlin
}

/**
 * Int arithmetic wraps on overflow. For example, with hash 10, offset 1 and multiplier 31 the
 * result is 341.
 */
public fun String.hashCombineString(offset: Int, multiplier: Int): Int {
    return (this.hashCode() + offset) * multiplier
}

public fun Set<*>.hashCombineSet(offset: Int, multiplier: Int): Int {
        return (this.hashCode() + offset) * multiplier
    }

/**
 * Throws NullPointerException whatever value is passed.
 */
public fun fail(value: Any?) {
        throw NullPointerException()
    }

public fun String.concatString(progress: String): String {
        return this + progress
    }

/**
 * "x".concatIntStringInt(3, "-", 7) gives "x3-7".
 */
public fun String.concatIntStringInt(top: Int, middle: String, startY: Int): String {
        return StringBuilder(this).append(top).append(middle).append(startY).toString()
    }

public fun String.concatIntChar(top: Int, separatorName: Char): String {
        return StringBuilder(this).append(top).append(separatorName).toString()
    }

/**
 * Both ends are included, so (2, 4) yields 2, 3, 4. A start above the end yields nothing.
 */
public fun intRangeIterator(start: Int, endInclusive: Int): IntIterator {
        return IntRange(start, endInclusive).iterator()
    }
