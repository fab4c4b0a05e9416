/*
 * A class that takes a SearchConfig in its constructor but keeps no property and has no body, so
 * the config is only reachable while the object is being built.
 */
package com.obsatro.online.sdk.common.internal

import com.obsatro.online.sdk.search.SearchConfig

class SdkConfigLoader(config: SearchConfig)
