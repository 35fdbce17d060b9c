/*
 * Reads this app's version from the package manager and runs the in-app update. showProgress shows
 * a progress dialog and downloads on a background thread. It posts each progress step, and then
 * the result, to the main thread, where install hands the file to the system installer through a
 * FileProvider URI. The dialog, the handler and the file are shared by the worker thread and the
 * main-thread callbacks.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUtils {

    /**
     * Looks up the app's own package; a NameNotFoundException is rethrown unchecked, so the
     * version getters declare no exception.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Downloads the new version to the app's files ("update.apk") under a progress dialog, then
     * hands it to the package installer. A failed download only shows a toast.
     */
    public static void showProgress(final Activity activity, final String url) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载新版本");
        dialog.setMax(100);
        // Not cancelable, so the user cannot leave the dialog while the worker still posts
        // progress to it.
        dialog.setCancelable(false);
        dialog.show();
        // A handler on the main looper: the worker may not touch the dialog itself, so every UI
        // change is posted here.
        final Handler handler = new Handler(Looper.getMainLooper());
        final File file = new File(activity.getFilesDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // -1 when the server sends no length; progress then stays at 0.
                    final int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at end of stream; the loop stops on any result not above 0.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done is a long so that done*100 cannot overflow an int; e.g. 4,000,000
                        // of 8,000,000 bytes gives 50.
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(percent);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    ok = true;
                } catch (IOException e) {
                    LogUtil.e("download failed: " + e);
                }
                // Copied into a final local, because the posted Runnable can capture only
                // effectively final values.
                final boolean downloaded = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed in both outcomes, before installing or showing
                        // the toast.
                        dialog.dismiss();
                        if (downloaded) {
                            install(activity, file);
                        } else {
                            Uiutils.showToast("下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private static void install(Activity activity, File file) {
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the file's folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
