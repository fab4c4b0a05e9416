/*
 * Single-method callback that hands a Material ShapeAppearanceModel to the implementing object.
 */
package com.obsatro.online.sdk.common.internal;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceListener {

  public void setShapeAppearanceModel(ShapeAppearanceModel appearanceModel);
}
