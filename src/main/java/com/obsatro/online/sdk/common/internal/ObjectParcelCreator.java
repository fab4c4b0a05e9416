/*
 * Rebuilds a PlaceResult from a parcel written as tagged fields. It reads the header to learn
 * where the object ends, then reads field ids up to that point. Those fields fill a geo point, an
 * address list and a label, and any field that is absent keeps its PlaceResult default, or null
 * for the label.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Creates PlaceResult objects.
 */
public final class ObjectParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.validateHeader(parcel);
        GeoPoint newPosition = PlaceResult.DEFAULT_GEO_POINT;
        List<Address> addressList = PlaceResult.DEFAULT_ADDRESSES;
        String label = null;

        while (parcel.dataPosition() < position) {
            int id = parcel.readInt();
            // Only the low 16 bits of the id pick the field; the full id still goes to each
            // reader.
            char parameter = (char) (id);
            switch(parameter) {
                case 1:
                    newPosition = ParcelReader.readParcelable(parcel, id, GeoPoint.CREATOR);
                    break;
                case 2:
                    addressList = ParcelReader.readTypedList(parcel, id, Address.CREATOR);
                    break;
                case 3:
                    label = ParcelReader.readString(parcel, id);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    ParcelReader.skipField(parcel, id);
                    break;
            }
        }

        // Runs after the loop to check that reading stopped at the end position taken from the
        // header.
        ParcelReader.ensureAtEnd(parcel, position);
        return new PlaceResult(newPosition, addressList, label);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceResult[size];
    }
}
