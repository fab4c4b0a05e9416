/*
 * Immutable holder for one SearchConfig, fixed when it is constructed.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.online.sdk.search.SearchConfig

class ConfigHolder(
        val config: SearchConfig)
