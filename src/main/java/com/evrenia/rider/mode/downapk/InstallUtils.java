/*
 * Downloads an update package and hands it to the system installer, showing progress in a dialog.
 * updateApk opens the dialog at 0%, then OkHttp fetches the url on its own worker thread and
 * streams the bytes into rider.apk in the app's external files folder. Each change in whole
 * percent is posted back to the UI thread. When the stream completes, the dialog closes and
 * install starts the installer. A network error, a non-2xx reply or an I/O error ends in
 * downError, which closes the dialog and shows a toast.
 */
package com.evrenia.rider.mode.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.DialogUtil;
import com.evrenia.rider.mode.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（显示下载进度），下载完成后打开系统安装界面
 */
public class InstallUtils {

    public static void updateApk(final Activity activity, String url) {
        // Opened before the request is sent, so the user sees 0% at once.
        DialogUtil.getInstance().showDownProgress(activity, 0);
        // A fixed name, so each download replaces the previous file. getExternalFilesDir is
        // app-specific storage.
        final File apkFile = new File(activity.getExternalFilesDir(null), "rider.apk");
        // enqueue runs both callbacks off the main thread, which is why every dialog call below
        // goes through runOnUiThread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downError(activity);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closing the unsuccessful response releases its connection before returning.
                    response.close();
                    downError(activity);
                    return;
                }
                // This is -1 when the server sends no length, and then progress stays 0 for the
                // whole download.
                long total = response.body().contentLength();
                // try-with-resources closes the file and the body stream on both success and
                // failure, and closing the body releases the response.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    int lastProgress = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // The product is computed in long: 500000 bytes of 2000000 gives 50000000
                        // / 2000000 = 25. Values only change when the whole percent changes.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        //进度变化时才更新弹窗
                        if (progress != lastProgress) {
                            // The copy is final so the lambda can capture the value, and it limits
                            // UI posts to at most about 100.
                            lastProgress = progress;
                            activity.runOnUiThread(() -> DialogUtil.getInstance().showDownProgress(activity, progress));
                        }
                    }
                } catch (IOException e) {
                    // A partial rider.apk stays on disk and is overwritten by the next attempt.
                    downError(activity);
                    return;
                }
                // This is reached only when the loop ends without an exception, so the installer
                // always gets a complete stream.
                activity.runOnUiThread(() -> {
                    DialogUtil.getInstance().disMissDialog();
                    install(activity, apkFile);
                });
            }
        });
    }

    /**
     * Called from OkHttp's background thread, so both the dialog and the toast are moved onto the
     * UI thread.
     */
    private static void downError(final Activity activity) {
        activity.runOnUiThread(() -> {
            DialogUtil.getInstance().disMissDialog();
            Tools.ShowInfo(R.string.apk_error);
        });
    }

    /**
     * 打开系统安装界面；安装包用文件地址传给安装程序
     */
    private static void install(Activity activity, File apkFile) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // ACTION_VIEW with the package-archive MIME type is what routes the intent to the system
        // package installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
