/*
 * Collects permission checkers for an Activity and, when asked, requests every permission of each
 * checker that reports something missing. Checkers accumulate in a shared builder that is only
 * built when a request runs, so with the no-argument variant's 100 ms delay, checkers added right
 * after the call are still included. If a rationale should be shown for every collected
 * permission, the callback is told instead and no system request is made.
 */
package com.obsatro.online.sdk.common.permission;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import com.obsatro.online.sdk.common.internal.ActivityPermissions;
import com.obsatro.online.sdk.common.internal.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AppPermissionHandler implements PermissionHandler {

  public AppPermissionHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void askForNotGrantedPermissions(final PermissionCallback callback) {
    // A checker with any missing permission contributes its full list, so already granted entries,
    // and permissions shared by several checkers, can be requested too.
    List<String> permissionToAsk = new ArrayList<>();
    for (com.obsatro.online.sdk.common.permission.AndroidPermissionChecker checker : checkersBuilder.build()) {
      if (checker.ifNotAllPermissionGranted()) {
        List<String> permissionNotGranted = checker.getNotGrantedPermission();
        Timber.d("Permission to ask: " + permissionNotGranted);
        permissionToAsk.addAll(permissionNotGranted);
      }
    }
    int numberOfPermissionsToAsk = permissionToAsk.size();
    // When nothing is missing, no request is made and the callback is not called.
    if (numberOfPermissionsToAsk == 0) {
      return;
    }

    Timber.d("PERMISSION_REQUEST_ID " + PERMISSION_REQUEST_ID);
    if (allShouldShowRationale(permissionToAsk)) {
      if (callback != null) {
        callback.onPermissionNotGrantedByUser();
      }
    } else {
      ActivityPermissions.requestPermissions(
        activity,
        permissionToAsk.toArray(new String[numberOfPermissionsToAsk]),
        PERMISSION_REQUEST_ID);
    }
  }

  private boolean allShouldShowRationale(List<String> permissionToAsk) {
    boolean shouldShowRationale = true;
    for (String permission : permissionToAsk) {
      // Rationale is only available from API 23 on
      if (Build.VERSION.SDK_INT >= 23 ? !activity.shouldShowRequestPermissionRationale(permission) : true) {
        shouldShowRationale = false;
        break;
      }
    }
    return shouldShowRationale;
  }

  @Override
  public void askForNotGrantedPermissions() {
    // new Handler() binds to the calling thread's Looper, so this must be called from a thread
    // that has one.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        askForPermissionsNow();
      }
    }, DELAY_TO_COLLECT_PERMISSIONS_TO_ASK_MILLIS);
  }

  private void askForPermissionsNow() {
    askForNotGrantedPermissions(null);
  }

  public AndroidPermissionChecker addLocationChecker() {
    AndroidPermissionChecker locationChecker = AndroidPermissionChecker.createLocationChecker(activity);
    checkersBuilder.add(locationChecker);
    return locationChecker;
  }

  public AndroidPermissionChecker addWriteSDCardCheck() {
    AndroidPermissionChecker.WriteSdCardChecker tomTomSdCardChecker =
      new AndroidPermissionChecker.WriteSdCardChecker(activity);
    getAndroidPermissionCheckersBuilder().add(tomTomSdCardChecker);
    return tomTomSdCardChecker;
  }

  public ImmutableList.Builder<com.obsatro.online.sdk.common.permission.AndroidPermissionChecker> getAndroidPermissionCheckersBuilder() {
    return checkersBuilder;
  }
  public ImmutableList.Builder<com.obsatro.online.sdk.common.permission.AndroidPermissionChecker> checkersBuilder =
    new ImmutableList.Builder<>();

  private final Activity activity;

  public static final int DELAY_TO_COLLECT_PERMISSIONS_TO_ASK_MILLIS = 100;
  public static int PERMISSION_REQUEST_ID = 21;
}
