/*
 * Rebuilds an IntentResult from a parcel. It reads the object header to find the end offset, then
 * reads tagged fields until that offset. Ids 1 and 2 are read as ints, id 3 as an Intent, and
 * every other id is skipped. Fields absent from the parcel keep the defaults 0, 0 and null.
 */
package com.obsatro.online.sdk.common.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new IntentResult[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00040002 gives
            // id 2; if an id repeats, its later value overwrites the earlier one.
            int fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondValue = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntentResult(firstValue, secondValue, intent);
    }
}
