package com.obsatro.online.sdk.common.functional;

/**
 * An action without arguments, as Maybe.ifNothing runs it.
 */
public interface Consumer0 {
    void accept();
}
