/*
 * Groups drawing operations under one stored matrix. Drawing walks the children in list order and
 * passes each one this stored matrix in place of the matrix it received, along with the same
 * context, int and canvas.
 */
package com.obsatro.online.sdk.common.internal;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDrawer extends ShapeBuilder.Operation {
  /**
   * Holds the caller's list by reference, so later changes to that list show up in draw.
   */
  public final List<ShapeBuilder.Operation> children;
  public final Matrix matrix;

  public CompositeDrawer(ArrayList<ShapeBuilder.Operation> operations, Matrix matrix) {
    this.children = operations;
    this.matrix = matrix;
  }

  @Override
  public final void draw(Matrix matrix, ShapeContext shapeContext, int i, Canvas canvas) {
    List<ShapeBuilder.Operation> list = children;
    Matrix matrix2 = this.matrix;
    for (ShapeBuilder.Operation operation : list) {
      operation.draw(matrix2, shapeContext, i, canvas);
    }
  }
}
