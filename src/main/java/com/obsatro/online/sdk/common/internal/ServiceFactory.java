/*
 * Builds a new MessageRepository on every get. It fetches two Bundle2 instances, a Tracker and a
 * SqliteOpenHelper immediately and passes the name along as a provider.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Objects;

public final class ServiceFactory implements Factory {
  public final Provider<SqliteOpenHelper> options;
  public final Provider<String> name;
  public final Provider<Bundle2> first;
  public final Provider<Bundle2> second;
  public final Provider<Tracker> settings;

  public ServiceFactory(Provider<Bundle2> provider, Provider<Bundle2> provider2, Provider<Tracker> provider3, Provider<SqliteOpenHelper> provider4, Provider<String> provider5) {
    this.first = provider;
    this.second = provider2;
    this.settings = provider3;
    this.options = provider4;
    this.name = provider5;
  }

  @Override
  public final Object get() {
    Bundle2 bundle2 = this.first.get();
    Bundle2 bundle22 = this.second.get();
    Object tracker = this.settings.get();
    Object sqliteOpenHelper = this.options.get();
    Object empty = SingleProvider.EMPTY;
    Provider<String> provider = this.name;
    // The name provider is not called here. It is used as is when it is already a CheckedProvider
    // and is otherwise wrapped in a SingleProvider; a null provider throws NullPointerException.
    CheckedProvider lazyName = provider instanceof CheckedProvider ? (CheckedProvider) provider : new SingleProvider<>(Objects.requireNonNull(provider));
    return new MessageRepository(bundle2, bundle22, (Tracker) tracker, (SqliteOpenHelper) sqliteOpenHelper, lazyName);
  }
}
