/*
 * Sets up Timber logging and crash reporting. enableLogs and collectLogsToFile each plant another
 * tree, so calling them several times multiplies output. registerCrashObserver replaces the
 * process-wide default uncaught-exception handler with DelegateUncaughtExceptionHandler, which
 * wraps the handler that was current at the time. On a crash it starts a send Intent carrying the
 * log file, app details and stack trace, waits ten seconds, then passes the crash to that wrapped
 * handler.
 */
package com.obsatro.online.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.obsatro.online.sdk.common.internal.FileLoggingTree;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LogUtils {

    private LogUtils() {

    }

    public static void collectLogsToFile(String filePath) {
        Timber.plant(new FileLoggingTree(filePath));
    }

    /**
     * A thread without a Looper has myLooper() null, which never equals the main looper, so such
     * threads throw as well.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("code should be executed on main thread");
        }
    }

    public static void enableLogs(int minimumLevel) {
        Timber.plant(new LevelFilterTree(minimumLevel));
    }


    /**
     * Keeps every message whose priority is at or above the threshold; with minLevel set to
     * Log.WARN (5), WARN (5) and ERROR (6) pass while DEBUG (3) is dropped.
     */
    public static class LevelFilterTree extends Timber.DebugTree {

        private int minLevel;

        public LevelFilterTree(int minLevel) {
            this.minLevel = minLevel;
        }

        @Override
        public boolean isLoggable(String tag, int priority) {
            return minLevel <= priority;
        }

    }

    /**
     * Each call wraps whatever handler is current, so calling it twice chains two reporters in
     * front of the earlier handler.
     */
    public static void registerCrashObserver(Context context, final Uri fileUri, String recipient) {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The application context is stored instead of the given context, so the handler does not
        // keep an Activity alive for the life of the process.
        Thread.setDefaultUncaughtExceptionHandler(new DelegateUncaughtExceptionHandler(context.getApplicationContext(), currentHandler, recipient, fileUri));
    }

    public static class DelegateUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        /**
         * The handler that was the process default at registration time, and the one that receives
         * the crash last.
         */
        public Thread.UncaughtExceptionHandler defaultHandler;
        private String recipient;
        private final Uri fileUri;
        private final Context context;

        public DelegateUncaughtExceptionHandler(Context context, Thread.UncaughtExceptionHandler delegate, String receipient, Uri fileUri) {
            this.context = context;
            this.defaultHandler = delegate;
            this.recipient = receipient;
            this.fileUri = fileUri;
        }

        /**
         * If the sleep is interrupted, the interruption is only logged and the method returns
         * early.
         */
        private void sleepSeconds(int seconds) {
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(seconds));
            } catch (InterruptedException e) {
                Timber.v(e, "wait for app crash");
            }
        }

        private String buildReportHeader() {
            StringBuilder headerBody = new StringBuilder();
            headerBody.append("Log file attached. \n ");

            String versionName = ResourceUtils.getApplicationVersion(context);
            headerBody.append("Version name:\n");
            headerBody.append(versionName);
            headerBody.append(" \n");

            String versionCode = getVersionCode();
            headerBody.append("Version code:\n");
            headerBody.append(versionCode);
            headerBody.append(" \n");

            String applicationId = ResourceUtils.getApplicationID(context);
            headerBody.append("Application id\n");
            headerBody.append(applicationId);

            return headerBody.toString();
        }

        /**
         * Uses PackageInfoCompat so the full long version code is read on every API level, and
         * falls back to "unknown" when the package lookup fails.
         */
        private String getVersionCode() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return String.valueOf(PackageInfoCompat.getLongVersionCode(info));
            } catch (PackageManager.NameNotFoundException e) {
                return "unknown";
            }
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            sendCrashReport(ex);
            // The report Intent is started first, then this thread pauses ten seconds before the
            // earlier handler gets the exception.
            sleepSeconds(10);
            defaultHandler.uncaughtException(thread, ex);
        }

        private void sendCrashReport(Throwable ex) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Crash " + ResourceUtils.getApplicationID(context));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri logFileUri = getLogFileUri();
                intent.putExtra(Intent.EXTRA_STREAM, logFileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }

            // Needed because startActivity is called on an application context rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The body holds the header, the exception message and the stack frames printed as a
            // list; the cause chain is not included.
            intent.putExtra(Intent.EXTRA_TEXT, buildReportHeader() + "\n" + ex.getMessage() + "\n" + "\n" + Arrays.asList(ex.getStackTrace()));
            context.startActivity(intent);
        }

        private Uri getLogFileUri() {
            String authority = context.getApplicationContext().getPackageName() + ".provider";
            String path = fileUri.toString().replace("file://", "");
            return FileProvider.getUriForFile(context, authority, new File(path));
        }
    }
}
