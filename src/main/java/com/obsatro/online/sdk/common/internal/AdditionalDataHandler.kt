/*
 * Declares a handler class built from an additional-data search client.
 */
package com.obsatro.online.sdk.common.internal

class AdditionalDataHandler(additionalDataClient: AdditionalDataSearchClient)
