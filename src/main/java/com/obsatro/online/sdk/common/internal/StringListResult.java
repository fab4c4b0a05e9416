/*
 * Parcelable result that carries a list of names and a token; its status depends only on whether
 * the token is present. writeToParcel writes one object section holding the list as field 1 and
 * the token as field 2. StringListResultCreator handles reading it back.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StringListResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<StringListResult> CREATOR = new StringListResultCreator();
    public final List<String> names;
    public final String token;

    @Override
    public Status getStatus() {
        // A non-null token selects Status.p; a null token selects Status.r, even when names are
        // present.
        if (token != null) {
            return Status.p;
        }
        return Status.r;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // 20293 marks the object header
        int header = ViewExtensions.beginSection(parcel, 20293);
        // A null list writes no field 1 at all, not an empty one; each endSection gets the
        // position that its matching beginSection returned.
        if (names != null) {
            int listHeader = ViewExtensions.beginSection(parcel, 1);
            parcel.writeStringList(names);
            ViewExtensions.endSection(parcel, listHeader);
        }
        ViewExtensions.writeString(parcel, 2, token);
        ViewExtensions.endSection(parcel, header);
    }

    public StringListResult(List<String> names, String token) {
        this.names = names;
        this.token = token;
    }
}
