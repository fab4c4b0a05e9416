/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.obsatro.online.sdk.common.internal

class ModelDefaults {
    companion object
}
