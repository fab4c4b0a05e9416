/*
 * A function named getVersion that ignores its context and arguments and always returns the number
 * 0.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.List;

public final class VersionFunction extends FunctionBase {
    public VersionFunction() {
        super("getVersion");
    }

    @Override
    public final Value apply(ExecutionContext context, List list) {
        return new NumberValue(Double.valueOf(0.0d));
    }
}
