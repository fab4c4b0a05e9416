/*
 * The three kinds a MapCode's type field can hold.
 */
package com.obsatro.online.sdk.search.data.common;

public enum MapCodeType {
    LOCAL, INTERNATIONAL, ALTERNATIVE;
}
