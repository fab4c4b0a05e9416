/*
 * Maps non-negative int keys to int values in a growable array. Integer.MIN_VALUE marks an empty
 * slot, which is why put refuses to store it.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.Arrays;

public final class IntSparseArray {
  public int[] values = new int[128];

  public IntSparseArray() {
    Arrays.fill(this.values, Integer.MIN_VALUE);
  }

  public final void put(int i, int i2) {
    if (i2 == Integer.MIN_VALUE) {
      throw new IllegalArgumentException("This implementation can not store -2147483648");
    }
    int[] iArr = this.values;
    if (iArr.length <= i) {
      // Grows to the key plus 128 and fills the new slots with the empty marker. For example, key
      // 200 on a 128-slot array gives 328 slots.
      int newLength = i + 128;
      int[] iArr2 = new int[newLength];
      System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
      Arrays.fill(iArr2, this.values.length, newLength, Integer.MIN_VALUE);
      this.values = iArr2;
    }
    int[] iArr3 = this.values;
    int i3 = iArr3[i];
    iArr3[i] = i2;
  }
}
