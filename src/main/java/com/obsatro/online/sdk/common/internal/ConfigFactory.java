/*
 * Builds a new SqliteOpenHelper on every get call. It reads context, name and level from the three
 * providers in that order and passes level before name to the helper.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Context;

public final class ConfigFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<String> nameProvider;
  public final Provider<Integer> levelProvider;

  public ConfigFactory(Provider<Context> provider, Provider<String> provider2, Provider<Integer> provider3) {
    this.contextProvider = provider;
    this.nameProvider = provider2;
    this.levelProvider = provider3;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    String name = this.nameProvider.get();
    // Unboxing with intValue means a null Integer from the provider throws NullPointerException.
    int level = this.levelProvider.get().intValue();
    return new SqliteOpenHelper(context, level, name);
  }
}
