/*
 * Takes a SearchConfig at construction but neither stores nor uses it.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.online.sdk.search.SearchConfig

class ConfigChecker(config: SearchConfig) {

}
