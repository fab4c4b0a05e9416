/*
 * Ties a presenter to this fragment's lifecycle: initPresenter creates it, onCreate attaches this
 * fragment as its view, and onDestroy detaches it. initPresenter must run before onCreate for the
 * view to be set.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Bundle;

public abstract class PresenterFragment<P extends WeakViewRef> extends BaseBottomSheet implements PresenterHost<P> {
    public P presenter;

    @Override
    public final boolean hasView() {
        return getHost() != null && isAdded();
    }

    @Override
    public final void initPresenter(Bundle bundle) {
        super.initPresenter(bundle);
        presenter = (P) providePresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        called = true;
        if (presenter != null) {
            presenter.view = this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
        }
    }
}
