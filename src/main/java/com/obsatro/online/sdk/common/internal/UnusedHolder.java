/*
 * Empty final class with no fields or methods.
 */
package com.obsatro.online.sdk.common.internal;

public final class UnusedHolder
{
}
