/*
 * Downloads a video from the "videourl" extra into the app folder for "videoid" as overlay.mp4,
 * together with a logo.PNG written from a drawable, and shows percent progress. onCreate starts
 * loading an interstitial ad, stores the id in EditorState.videoId and launches DownloadTask. Its
 * doInBackground runs the OkHttp request off the UI thread and publishes percent strings that
 * onProgressUpdate shows in percentText. onPostExecute then does one of three things: it deletes
 * the partial file and finishes, or it shows the interstitial and leaves navigation to
 * DownloadInterstitialAdListener, or it opens Gallery_Activity with the videoid.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.i.a.m;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrodor.overwatch.HiveProgressView;
import com.facebook.ads.InterstitialAd;
import com.lanrovia.lyricalstatus.R;
import com.lanrovia.lyricalstatus.gallery.Gallery_Activity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import app.support.text.helpers.StringUtils;
import app.listeners.DownloadInterstitialAdListener;
import app.editor.support.AppStorage;
import app.editor.support.EditorState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class downloadinfo extends m {

    /**
     * Updated on the UI thread from onProgressUpdate.
     */
    public TextView percentText;
    /**
     * Names the storage folder through AppStorage.getAppFolder and is passed on to
     * Gallery_Activity.
     */
    public String videoid;
    /**
     * Loaded in onCreate, shown in onPostExecute only if it has finished loading by then,
     * destroyed in onDestroy.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_downloadinfo);
        // Loading starts here, in parallel with the download, and isAdLoaded decides at the end
        // whether the ad is shown.
        this.interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.interstitialAd.loadAd();
        HiveProgressView hiveprogress = (HiveProgressView) findViewById(R.id.progessbar);
        this.percentText = (TextView) findViewById(R.id.percenttage);
        Intent intent = getIntent();
        String videourl = intent.getStringExtra("videourl");
        this.videoid = intent.getStringExtra("videoid");
        intent.getStringExtra("path");
        // videoid is also published through the static EditorState.videoId for other screens.
        EditorState.videoId = this.videoid;
        getApplicationContext();
        // The parameters are ordered as url first and folder second; doInBackground reads them as
        // arg[0] and arg[1].
        new DownloadTask().execute(new String[]{videourl, AppStorage.getAppFolder(this.videoid)});
    }

    // Native helper library
    static {
        // Runs once when the class is initialized; if the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to load.
        System.loadLibrary("hello-jni");
    }

    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static accessor used by DownloadTask.onPostExecute to reach the ad.
     */
    public static InterstitialAd getInterstitialAd(downloadinfo downloadinfo) {
        return downloadinfo.interstitialAd;
    }

    /**
     * The parameters are the url and folder strings, each progress value is a percent as a string,
     * and the result tells whether the whole video was written.
     */
    public class DownloadTask extends AsyncTask<String, String, Boolean> {

        // The activity, reached from DownloadInterstitialAdListener.
        public final downloadinfo activity = downloadinfo.this;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * Runs on a worker thread. It returns true only from the end-of-stream branch;
         * cancellation, a status other than 200 or 201, and an IOException all end with false.
         */
        @Override
        public Boolean doInBackground(String... arg) {
            // Call.execute blocks this worker thread until the response headers arrive.
            Call call = new OkHttpClient().newCall(new Request.Builder().url(arg[0]).get().build());
            try {
                Response response = call.execute();
                // Only status 200 or 201 writes any files. Every other status closes the body and
                // ends with false.
                if (response.code() == 200 || response.code() == 201) {
                    Headers responseHeaders = response.headers();
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        Log.d("aa", responseHeaders.name(i) + ": " + responseHeaders.value(i));
                    }
                    InputStream inputStream = null;
                    FileOutputStream videoOut = null;
                    try {
                        // The logo is written before any video bytes, so a download that fails
                        // later still leaves logo.PNG, while onPostExecute deletes only
                        // overlay.mp4.
                        Bitmap bitmap = BitmapFactory.decodeResource(downloadinfo.this.getResources(), R.drawable.trade);
                        // arg[1] must name an existing folder; otherwise FileOutputStream throws
                        // FileNotFoundException, an IOException handled below.
                        File image = new File(arg[1], "logo.PNG");
                        FileOutputStream logoOut = new FileOutputStream(image);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, logoOut);
                        logoOut.flush();
                        logoOut.close();
                        inputStream = response.body().byteStream();
                        // read may fill less than the 4096-byte buffer, so only the bytes actually
                        // read are written and counted.
                        byte[] buff = new byte[4096];
                        long total = 0;
                        long contentLen = response.body().contentLength();
                        // An existing overlay.mp4 in the folder is truncated and overwritten.
                        File vid = new File(arg[1], "overlay.mp4");
                        videoOut = new FileOutputStream(vid);

                        while (true) {
                            int read = inputStream.read(buff);
                            if (read == -1) {
                                // Success requires the bytes read to equal the declared content
                                // length. With an unknown length (-1), the end of the body is the
                                // whole video.
                                boolean equals = contentLen == -1 || total == contentLen;
                                videoOut.flush();
                                videoOut.close();
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                return equals;
                            }
                            videoOut.write(buff, 0, read);
                            total += (long) read;
                            // The multiplication by 100L is done in long before dividing, so small
                            // totals do not truncate to 0. For example, 2048 of 8192 bytes gives
                            // 25. With an unknown length no percentage is shown.
                            if (contentLen > 0) {
                                publishProgress(new String[]{"" + ((int) ((100L * total) / contentLen))});
                            }
                            // Cancellation is checked after each chunk, so a cancel takes effect
                            // within one read.
                            if (isCancelled()) {
                                videoOut.close();
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                return false;
                            }
                        }
                    } catch (IOException e2) {
                        // A write or read failure closes both streams and falls through to the
                        // final return false.
                        e2.printStackTrace();
                        if (videoOut != null) {
                            videoOut.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Throwable th) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        throw th;
                    }
                } else {
                    // Closing the unused body releases the connection.
                    response.body().close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            return false;
        }

        /**
         * Runs on the UI thread; for example, a progress value of "25" shows "Download Video
         * Info(25%)".
         */
        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            downloadinfo.this.percentText.setText(StringUtils.newBuilder("Download Video Info(").append(Integer.parseInt(progress[0])).append("%)").toString());
        }

        /**
         * Runs on the UI thread with the result of doInBackground.
         */
        @Override
        public void onPostExecute(Boolean complete) {
            super.onPostExecute(complete);
            // A failed or cut download opens nothing: its partial video is removed, so Create
            // downloads it again, and the screen closes.
            if (!complete) {
                new File(AppStorage.getAppFolder(downloadinfo.this.videoid), "overlay.mp4").delete();
                Toast.makeText(downloadinfo.this, "Please retry.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // If the ad is loaded, navigation is left to DownloadInterstitialAdListener. Otherwise
            // Gallery_Activity opens with videoid.
            if (downloadinfo.getInterstitialAd(downloadinfo.this).isAdLoaded()) {
                downloadinfo.getInterstitialAd(downloadinfo.this).setAdListener(new DownloadInterstitialAdListener(this));
                downloadinfo.getInterstitialAd(downloadinfo.this).show();
                return;
            }
            // This path does not call finish, so the download screen stays open beneath
            // Gallery_Activity.
            Intent intent = new Intent(downloadinfo.this.getApplicationContext(), Gallery_Activity.class);
            intent.putExtra("videoid", downloadinfo.this.videoid);
            downloadinfo.this.startActivity(intent);
        }


    }
}
