/*
 * Collects form parameters as key=value strings in a supplied or new list. Only the value is
 * URL-encoded as UTF-8; the key is used as given.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URLEncoder
import java.util.Locale

class FormParamsBuilder(private val params: ArrayList<String> = arrayListOf()) :
    FormBuilder.ParamSink {
    override fun addParam(key: String, value: String) {
        // For key q and value a b&c, this adds q=a+b%26c. Locale.US keeps the formatting
        // independent of the device locale.
        val param = String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
        params.add(param)
    }

}
