/*
 * Shares one mutable map, created on first access, plus two profile key names.
 */
package com.obsatro.online.sdk.common.internal

object ProfileFieldKeys {
     val lazyLinkedMap: MutableMap<String, Any> by lazy {
        mutableMapOf<String, Any>()
    }

     val profileFieldKeys = listOf("userId", "mapSupplierIds")
}
