package com.torvabex.reporter_tv_rec_free;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen into an MP4 file in a Video123 folder on external storage, from the capture
 * grant that MainActivity_i hands on, and stores the file's path in MY_SHARED_PREF under MEM1,
 * where the save dialog reads it. Stopping the service ends and closes the file.
 */
public class ScreenRecordService extends Service {

    private static final String TAG = ScreenRecordService.class.getSimpleName();
    private static final int HD_BIT_RATE = 6000000;
    private static final int SD_BIT_RATE = 2000000;

    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Extras: "code" and "data" are the capture grant, "audio" adds the microphone, "width",
     * "height" and "density" describe the screen, and "quality" true means SD: half the width and
     * height at a lower bit rate.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int resultCode = intent.getIntExtra("code", 0);
        Intent resultData = intent.getParcelableExtra("data");
        boolean isAudio = intent.getBooleanExtra("audio", false);
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);
        int density = intent.getIntExtra("density", 0);
        boolean isVideoSd = intent.getBooleanExtra("quality", false);
        if (isVideoSd) {
            width /= 2;
            height /= 2;
        }

        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        mMediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        if (mMediaProjection == null) {
            Log.e(TAG, "No screen capture grant");
            stopSelf();
            return START_NOT_STICKY;
        }

        File folder = new File(Environment.getExternalStorageDirectory(), "Video123");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, MainActivity_i.getFileName_CustomFormat() + ".mp4");

        mMediaRecorder = new MediaRecorder();
        if (isAudio) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(file.getAbsolutePath());
        mMediaRecorder.setVideoSize(width, height);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (isAudio) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mMediaRecorder.setVideoEncodingBitRate(isVideoSd ? SD_BIT_RATE : HD_BIT_RATE);
        mMediaRecorder.setVideoFrameRate(30);
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Recorder not prepared", e);
            stopSelf();
            return START_NOT_STICKY;
        }

        // Newer systems refuse capture without this callback; when the system ends the projection,
        // the recording ends with it.
        mMediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, null);
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(TAG, width, height, density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder.getSurface(), null, null);
        mMediaRecorder.start();

        getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("MEM1", file.getAbsolutePath()).apply();
        Log.i(TAG, "Recording to " + file.getAbsolutePath());
        return START_NOT_STICKY;
    }

    /**
     * Stops and releases the recorder, so the file is closed, then the virtual display and the
     * projection.
     */
    @Override
    public void onDestroy() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // No frame reached the recorder, so the file holds no video.
                Log.e(TAG, "Recorder stopped without data", e);
            }
            mMediaRecorder.release();
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
        super.onDestroy();
    }
}
