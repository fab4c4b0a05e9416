/*
 * Holds AUTO, the single mode that withSpreadingMode on an along-route query accepts.
 */
package com.obsatro.online.sdk.search.data.alongroute;

public enum SpreadingMode {

    AUTO
}
