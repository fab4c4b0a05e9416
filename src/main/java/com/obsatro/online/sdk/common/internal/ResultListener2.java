/*
 * Callback with two methods: one signals completion, the other delivers a list of items.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.List;

public interface ResultListener2 {
    void onFinished();
    void onItems(List items);
}
