/*
 * Holds one shared UTF-8 Charset so that callers need not look it up.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.charset.Charset;

public final class Utf8Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
