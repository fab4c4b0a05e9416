/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.obsatro.online.sdk.common.internal;

public interface ResponseMarker {
}
