/*
 * Checks whether a fixed list of Android runtime permissions is granted to a Context, with
 * subclasses preset for location, read-storage and write-storage permissions. The constructor
 * copies the given list into an ImmutableList. AppPermissionHandler gathers checkers and asks each
 * whether anything is missing before it requests permissions.
 */
package com.obsatro.online.sdk.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obsatro.online.sdk.common.internal.ContextPermissions;
import com.obsatro.online.sdk.common.internal.ImmutableList;

import java.util.List;

public class AndroidPermissionChecker implements PermissionChecker {

    public AndroidPermissionChecker(Context context, List<String> permissions) {
        this.context = context;
        this.permissions = ImmutableList.copyOf(permissions);
    }

    public static AndroidPermissionChecker createLocationChecker(Context context) {
        return new LocationChecker(context);
    }

    public static AndroidPermissionChecker createReadSdCardChecker(Context context) {
        return new ReadSdCardChecker(context);
    }

    /**
     * Returns the checker's whole permission list, granted entries included, not just the missing
     * ones.
     */
    public List<String> getNotGrantedPermission() {
        return permissions;
    }

    @Override
    public boolean ifNotAllPermissionGranted() {
        // Returns true at the first permission not reported as granted; an empty list yields
        // false.
        for (String permission : permissions) {
            if (ContextPermissions.checkSelfPermission(context,permission)
                != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static class LocationChecker extends AndroidPermissionChecker {

        public LocationChecker(Context context) {
            // Fine and coarse location are checked together, so if either one is missing the
            // checker reports true.
            super(context, ImmutableList.of(Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION));
        }

    }

    public static class ReadSdCardChecker extends AndroidPermissionChecker {

        public ReadSdCardChecker(Context context) {
            super(context, ImmutableList.of(Manifest.permission.READ_EXTERNAL_STORAGE));
        }

    }

    public static class WriteSdCardChecker extends AndroidPermissionChecker {

        public WriteSdCardChecker(Context context) {
            super(context, ImmutableList.of(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }
    public ImmutableList<String> permissions;
    private final Context context;
}
