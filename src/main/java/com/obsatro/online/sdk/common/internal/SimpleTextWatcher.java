/*
 * Makes onTextChanged and beforeTextChanged final no-ops, so subclasses can react to edits only by
 * overriding afterTextChanged.
 */
package com.obsatro.online.sdk.common.internal;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
