package com.obsatro.online.sdk.common.functional;

/**
 * An action on one value, as Consumers and Maybe.ifJust run it.
 */
public interface Consumer1<T> {
    void accept(T value);
}
