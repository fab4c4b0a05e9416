/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package com.obsatro.online.sdk.common.internal;

public interface Marker {
}
