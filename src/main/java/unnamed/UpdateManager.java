/*
 * Keeps one process-wide updater whose volatile flags record whether a check ran, whether work is
 * in progress and whether an APK is ready. checkUpdate starts the server call; its io-thread
 * success callback either reports the app as current or calls download, which streams the file and
 * posts the outcome. downloading stays true from the check through the whole download, and that
 * blocks a second check; getApkPath reads the info a finished download left.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.yy.special.base.api.ApiRetrofit;
import org.yy.special.base.api.BaseResponse;
import org.yy.special.base.api.BaseSubscriber;
import org.yy.special.update.api.UpdateApi;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest version and, when it is newer than this app's, downloads its APK
 * into the app's files. Each step is posted as an UpdateEvent (from a background thread).
 */
public class UpdateManager {
    public static final String VERSION_NAME = "1.95";
    public static UpdateManager instance;

    public volatile boolean checked;
    public volatile boolean downloading;
    public volatile boolean downloaded;
    public UpdateInfo info;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * A manual check always asks the server; an automatic one asks only once per process. Nothing
     * happens while a check or download is running.
     */
    public void checkUpdate(boolean manual) {
        if (downloading || (!manual && checked)) {
            return;
        }
        // checked is set before the call and never reset, so a failed automatic check is not
        // retried in the same process.
        checked = true;
        downloading = true;
        post(new UpdateEvent(2, null));
        ApiRetrofit.getInstance().getApi(UpdateApi.class).getVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseResponse<UpdateInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UpdateInfo> response) {
                        UpdateInfo latest = response.data;
                        // A missing version, or one not newer than VERSION_NAME, counts as latest:
                        // with the server at "1.95", compareVersion returns 0 and state 0 is
                        // posted.
                        if (latest == null || compareVersion(latest.versionName, VERSION_NAME) <= 0) {
                            downloading = false;
                            post(new UpdateEvent(0, latest));
                        } else {
                            // downloading stays true here; download clears it when it finishes or
                            // fails.
                            download(latest);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Logger.e("check update failed " + code + " " + msg);
                        downloading = false;
                        post(new UpdateEvent(4, null));
                    }
                });
    }

    /**
     * Runs on the check's background thread. The APK is written to a .part file and renamed when
     * complete, so a broken download never looks installable.
     */
    public final void download(UpdateInfo latest) {
        File dir = DisplayUtils.getApplication().getFilesDir();
        // For versionName "1.96" these are app-1.96.apk and app-1.96.apk.part in the files
        // directory.
        File apk = new File(dir, "app-" + latest.versionName + ".apk");
        File part = new File(dir, apk.getName() + ".part");
        // latest.url is resolved against the Retrofit base URL, so a relative path goes to the API
        // server and an absolute URL is used as it is.
        Request request = new Request.Builder()
                .url(ApiRetrofit.getInstance().mRetrofit.baseUrl().resolve(latest.url))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and the total > 0 check below
            // then skips progress events.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int percent = -1;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    done += len;
                    // Events go out only when the whole percent changes: with total 20000 and full
                    // 8192-byte reads, done runs 8192, 16384, 20000 and percent 40, 81, 100. The
                    // long product keeps large files from overflowing int.
                    if (total > 0 && done * 100 / total != percent) {
                        percent = (int) (done * 100 / total);
                        post(new UpdateEvent(3, latest));
                    }
                }
            }
            if (!part.renameTo(apk)) {
                throw new IOException("cannot rename " + part);
            }
            // path, info and downloaded are written before the volatile downloading is cleared, so
            // a thread that then sees downloading false also sees them.
            latest.path = apk.getAbsolutePath();
            info = latest;
            downloaded = true;
            downloading = false;
            post(new UpdateEvent(1, latest));
        } catch (IOException e) {
            Logger.e("download update failed " + e);
            // The partial file is removed so no half-written .part is left behind.
            part.delete();
            downloading = false;
            post(new UpdateEvent(4, null));
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public String getApkPath() {
        return info == null ? null : info.path;
    }

    /**
     * Compares dotted version names part by part as numbers ("1.100" is newer than "1.95").
     */
    public static int compareVersion(String a, String b) {
        // Missing parts count as 0, so "2" equals "2.0"; a part that is not a number makes
        // parseInt throw NumberFormatException.
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            // Only the sign matters to callers: comparing "1.96" with "1.95" returns 1 at the
            // second part.
            int diff = (i < partsA.length ? Integer.parseInt(partsA[i]) : 0)
                    - (i < partsB.length ? Integer.parseInt(partsB[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public final void post(UpdateEvent event) {
        EventBusHelper.getInstance().post(event);
    }
}
