/*
 * Holds three error-code tables, general, client and server, each mapping a code to an optional
 * set of subcodes. One default instance is created on first use and shared through a synchronized
 * getter. parseErrorMap turns a JSON object with an items array into such a table.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONObject

internal class ErrorClassification7(val generalErrors: Map<Int, Set<Int?>?>?, val clientErrors: Map<Int, Set<Int?>?>?, val serverErrors: Map<Int, Set<Int?>?>?, reserved1: String?, reserved2: String?, reserved3: String?) {
    companion object {
        
        private var instance: ErrorClassification7? = null
        /**
         * Synchronizing the getter stops concurrent first reads from building two defaults.
         */
        @get:Synchronized
        val defaultClassification: ErrorClassification7
            get() {
                if (instance == null) {
                    instance = createDefaultClassification()
                }
                return instance as ErrorClassification7
            }

        /**
         * Leaves general errors null and gives each listed client and server code a null subcode
         * set.
         */
        fun createDefaultClassification(): ErrorClassification7 = ErrorClassification7(null,
                hashMapOf(2 to null, 4 to null, 9 to null, 17 to null, 341 to null),
                hashMapOf(102 to null, 190 to null, 412 to null), null, null, null)
        
        fun parseErrorMap(jsonFormatError: JSONObject): HashMap<Int, Set<Int>?>? {
            // A missing items array throws NullPointerException here. An empty array makes the
            // result null rather than an empty map.
            val itemsArray = jsonFormatError.optJSONArray("items")!!
            return if (itemsArray.length() == 0) {
                null
            } else {
                val errorCodesMap: HashMap<Int, Set<Int>?> = HashMap()
                
                for (i in 0 until itemsArray.length()) {
                    val item = itemsArray.optJSONObject(i)
                    if (item != null) {
                        val errorCode = item.optInt("code")
                        // optInt gives 0 for a missing or non-numeric code, so such items are
                        // skipped. A repeated code overwrites the earlier entry.
                        if (errorCode != 0) {
                            val subCodes = item.optJSONArray("subcodes")
                            
                            val subcodes: HashSet<Int>?
                            if (subCodes != null && subCodes.length() > 0) {
                                subcodes = HashSet()
                                
                                for (j in 0 until subCodes.length()) {
                                    val subcode = subCodes.optInt(j)
                                    if (subcode != 0) {
                                        subcodes.add(subcode)
                                    }
                                }
                            } else {
                                subcodes = null
                            }
                            
                            errorCodesMap[errorCode] = subcodes
                        }
                    }
                }
                
                return errorCodesMap
            }
        }
    }
    
}
