/*
 * Parcelable record of a header, two flags, an offset and two int arrays. It is written as
 * numbered fields 1 to 6 inside one outer section and is read back through ParcelCreator.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelCreator();
  public final int[] indices;
  public final Header header;
  public final boolean flagA;
  public final boolean flagB;
  public final int offset;
  public final int[] positions;

  public ParcelableData(Header header, boolean flagA, boolean flagB, int[] positions, int offset, int[] indices) {
    this.header = header;
    this.flagA = flagA;
    this.flagB = flagB;
    this.positions = positions;
    this.offset = offset;
    this.indices = indices;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // The returned start position must be kept and passed to finishHeader after the last field,
    // which closes the outer section.
    int headerStart = ViewExtensions.beginHeader(parcel, 20293);
    ViewExtensions.writeParcelable(parcel, 1, this.header, n);
    ViewExtensions.writeBoolean(parcel, 2, this.flagA);
    ViewExtensions.writeBoolean(parcel, 3, this.flagB);
    int[] positions = this.positions;
    // A null array writes nothing, so field 4 is then missing from the parcel instead of empty.
    // The same holds for field 6.
    if (positions != null) {
      int positionsStart = ViewExtensions.beginHeader(parcel, 4);
      parcel.writeIntArray(positions);
      ViewExtensions.finishHeader(parcel, positionsStart);
    }
    ViewExtensions.writeInt(parcel, 5, this.offset);
    int[] indices = this.indices;
    if (indices != null) {
      int indicesStart = ViewExtensions.beginHeader(parcel, 6);
      parcel.writeIntArray(indices);
      ViewExtensions.finishHeader(parcel, indicesStart);
    }
    ViewExtensions.finishHeader(parcel, headerStart);
  }
}
