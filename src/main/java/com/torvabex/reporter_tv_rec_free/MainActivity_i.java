/*
 * Runs a news-style camera screen. A back-camera preview fills a TextureView beneath animated
 * bars, a logo, captions, a ticker and a picture slideshow, and a toggle drives a timed sequence
 * that asks for a MediaProjection and starts ScreenRecordService. The camera path runs from
 * onResume or a focus gain through setupCamera, connectCamera, the device callback and
 * startPreview. Camera callbacks run on a HandlerThread that onResume starts and onPause stops
 * after the camera closes. Captions and pictures live in the activity's preferences: texts under
 * the mKey fields and pictures as Base64 PNG strings, written by the settings dialogs and
 * onActivityResult and read back as the overlays cycle. Taps and volume keys step shared counters
 * through small state cycles, repeating Timers post animations to the main thread until onDestroy,
 * and the EU consent answer shapes every ad request through getAdExtras.
 */
package com.torvabex.reporter_tv_rec_free;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera2 and MediaProjection need API 21, and the annotation only tells lint that the class
 * targets that level. The activity is itself a MediaPlayer completion listener; its onCompletion
 * finishes the activity.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MainActivity_i extends Activity implements  MediaPlayer.OnCompletionListener
{

    /**
     * Log tag built from the class name, so it follows a rename of the class.
     */
    private static final String TAG = MainActivity_i.class.getSimpleName();

    RadioButton sd_button,hd_button;
    ImageView logo_kiri;
    EditText et,ett,ettt,etttt;
    /**
     * isAudio mirrors audioBox and isVideoSd mirrors the sd/hd radio buttons, both through
     * listeners set in getView. onActivityResult sends them to the recording service as the
     * "audio" and "quality" extras, so they must hold their final values before the projection
     * result arrives.
     */
    private boolean isAudio,isVideoSd;
    CheckBox dontShowAgain,dontShowAgain_t,dontShowAgain_img;
    public static final String PREFS_NAME = "MyPrefsFile";
    public static final String PREFS_NAMEX = "MyPrefsFileX";
    public static String REPORTS_DIRECTORY;
    public static String SDCARD_DIRECTORY;
    ImageView anim,img_satu,img_dua,img_tiga,img_empat,img_lima,img_enam,img_tujuh,img_count;
    AnimationDrawable animAnimation;
    LinearLayout lin_kiri;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    RelativeLayout rel_breaking,reld3,rel_logo_kiri,rel_single,cek_again,cek_again2;
    /**
     * Request codes for the logo picked from the gallery (2, handled by a separate if in
     * onActivityResult) and for the left logo (3).
     */
    protected static final int GALLERY_PICTURE_KIRI = 3,GALLERY_PICTURE=2;
    private static final int PICK_FROM_GALLERY = 1;
    String selectedImagePath2,selectedImagePath;
    Bitmap bitmap;
    MediaController mc;
    private static final int CAMERA_PERMISSION = 123;
    RemoteViews remoteViews;
    private AlertDialog mEuDialog;
    public boolean mShowNonPersonalizedAdRequests = false;
    ConsentInformation consentInformation;
    ConsentStatus consentStatus;
    ListView videolist;
    /**
     * tapCount is stepped by three listeners (img_anim, logo_tv and btn_set's long press).
     * captionStep is stepped by rell1 taps and volume-up, and slideStep by rell2 taps and
     * volume-down. Each counter wraps back to 0 at its last step, so presses on different controls
     * advance the same cycle.
     */
    int tapCount,captionStep,count,slideStep;
    int counter = 0;
    File file;
    VideoView videoview,videoview2;
    StickerTextView tv_sticker;
    StickerTextView2 tv_sticker2;
    private boolean isPermissible = false;
    boolean recording,on;
    private ToggleButton mToggleButton;
    /**
     * mp holds the one looping sound from managerOfSound, which releases the previous player
     * before it makes a new one. mp_sd1 and mp_sd2 are one-shot players that release themselves
     * when playback completes.
     */
    MediaPlayer mp,mp_sd1,mp_sd2;
    /**
     * Tokens for managerOfSound, which compares them with ==, by reference. Callers must pass
     * these very fields, because an equal string built elsewhere matches no branch.
     */
    String bep1 = "bep1!",bep2 = "bep2!",sound ="sound!";
    /**
     * Last volume computed by the log formula; it is shared by the toggle sequence and both
     * playSound methods and overwritten on each use.
     */
    float volume;
    File f;
    File from = new File("currentFileName");
    Button btn_playvideo;
    TextView text_breaking,stopTv,text_save,text_tip;
    TextView text_runing,text_live;
    LinearLayout tab_atas,tab_bawah,tab_runing;
    ImageView image_berita,logo_twiter,weather,logo_tv, switch_cam;
    FrameLayout myCameraPreview;
    Button myButton;
    RelativeLayout layout_text1,canvas;
    Dialog dialog_i,dialog_ii,dialog_iii,dialog_iiii,dialog_riq,dialog_share,dialog_t,dialog_tip;

    String thumbPath;
    private Cursor videoCursor;
    private int videoColumnIndex;
    /**
     * The activity itself, kept as a final field so that anonymous listeners can build dialogs
     * without writing MainActivity_i.this.
     */
    final Context context = this;
    TextView kode_a,text_judulatas,text_judulbawah,text_jam;
    String[] thumbColumns = { MediaStore.Video.Thumbnails.DATA,
            MediaStore.Video.Thumbnails.VIDEO_ID };
    /**
     * Every one of these comes from getPreferences(MODE_PRIVATE), which returns the same
     * per-activity file on each call. They are one store under several names, and only the keys
     * keep the values apart.
     */
    SharedPreferences sp,sp2,sp2b,sp2c,sp2d,sp3,spl;
    //Preparation for Select Image from Gallery
    private int PICK_IMAGE_REQUEST = 9, PICK_IMAGE_REQUEST2 = 10,
            PICK_IMAGE_REQUEST3 = 13, PICK_IMAGE_REQUEST4 = 14;
    private Intent pictureActionIntent = null;
    private int longClickDuration = 5000;
    private static String str_randomnumber = "";

    /**
     * Filled once by getScreenBaseInfo during onCreate, in raw pixels and dpi, and passed to the
     * recording service as "width", "height" and "density".
     */
    private int mScreenDensity;
    private int mScreenWidth, mScreenHeight;
    CheckBox audioBox;
    RadioGroup radioGroup;
    SurfaceHolder surfaceHolder;
    /**
     * 0 while the top bars and breaking label are in place, 1 after reld3 has slid them away. A
     * tap on text_jam flips the flag without animating, so the next reld3 tap runs the other
     * branch.
     */
    int flag = 0;
    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_PERMISSIONS = 10;
    private static final int INTERNET_PERMISSION = 10;
    private static final int PERMISSION_CODE = 1;
    /**
     * Scale used by the volume formula 1 - ln(MAX_VOLUME - n) / ln(MAX_VOLUME), where a larger n
     * gives a louder result.
     */
    private static final int MAX_VOLUME = 100;


    private String HALLOWEEN_ORANGE = "#FF7F27";
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 23;



    /**
     * Key of a saved string that the 500 ms startup runnable reads into a local.
     */
    private String mKey_favorite_softwarel = "key_favorite_softwarel";
    // Preference keys of the overlay texts; the key strings stay as stored, so saved texts still load.
    private String mKey_top_title = "key_favorite_software";
    private String mKey_caption1 = "key_favorite_software2";
    private String mKey_caption2 = "key_favorite_software2b";
    private String mKey_caption3 = "key_favorite_software2c";
    private String mKey_caption4 = "key_favorite_software2d";
    private String mKey_running_text = "key_favorite_software3";


    /**
     * Orders sizes by pixel area for Collections.min in chooseOptimalSize. For example, 1920x1080
     * (2,073,600 pixels) sorts before 2560x1440 (3,686,400 pixels), so the smaller of two fitting
     * sizes wins.
     */
    private static class CompareSizeByArea implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Handles the lifecycle of the opened camera. openCamera receives mBackgroundHandler, so these
     * callbacks run on the background thread, and onOpened goes on to build the preview session
     * from there.
     */
    private CameraDevice.StateCallback mCameraDeviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // A device opened again while one is held (each focus gain reconnects) replaces it.
            closeCamera();
            mCameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The device is closed and the field cleared, so that a later closeCamera, switch or
            // pause finds nothing to close twice.
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
        }
    };
    /**
     * Maps Display rotation constants (0 to 3) to degrees, for sensorToDeviceRotation; for
     * example, ROTATION_270, which is 3, becomes 270.
     */
    private static SparseIntArray ORIENTATIONS = new SparseIntArray();
    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }
    /**
     * The preview target. Its SurfaceTexture must be available before startPreview, so onResume
     * and focus gains either open the camera at once or wait for mSurfaceTextureListener.
     */
    private TextureView mTextureView;
    /**
     * Set by setupCamera to the first camera not facing front, and flipped between "0" and "1" by
     * switch_cam. Each resume or focus gain runs setupCamera again and picks the back camera anew.
     */
    private String mCameraId;
    /**
     * Chosen by chooseOptimalSize in setupCamera. startPreview sizes the texture buffer from it
     * and transformImage scales by it, so both need setupCamera to have run first.
     */
    private Size mPreviewSize;
    private CameraDevice mCameraDevice;
    /**
     * Kept as a field because the session's onConfigured callback builds the repeating request
     * from it after createCaptureSession returns.
     */
    private CaptureRequest.Builder mCaptureRequestBuilder;
    /**
     * Opens the camera once the TextureView's surface exists. It is installed only when the
     * texture was not yet available at resume or focus time.
     */
    private TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The order matters: setupCamera sets mCameraId and mPreviewSize, connectCamera needs
            // the id, and transformImage needs the size.
            setupCamera(width, height);
            connectCamera();
            transformImage(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false leaves release of the SurfaceTexture to the caller instead of the
            // view.
            return false;
        }
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };
    /**
     * Handler of the camera thread; it is null from onPause until the next onResume. openCamera
     * given a null handler delivers callbacks on the calling thread's looper.
     */
    private Handler mBackgroundHandler;
    /**
     * Starts the overlay's animation timers. onDestroy drops the starts still pending and cancels
     * the timers in mTimers.
     */
    private final Handler mTimerHandler = new Handler();
    private final List<Timer> mTimers = new ArrayList<Timer>();
    private HandlerThread mBackgroundHandlerThread;
    private long then;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view is built, so the display stays on for the whole preview and
        // recording session.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        recording = false;
        setContentView(R.layout.activity_main);
        // Dexter asks for the five permissions without blocking. isPermissible is set true at once
        // on the next line, and the listener sets it false later if any permission is permanently
        // denied.
        requestMultiplePermissions();
        isPermissible = true;
        Log.d(TAG, "onCreate: isPermissible = "+isPermissible);

        // Only shows an alert when no camera feature is reported; startup continues either way.
        hasCamera();
        // Must run before the toggle listener can fire, because the record sequence checks
        // radioGroup and audioBox, which getView assigns and wires to isVideoSd and isAudio.
        getView();
        // Captures the screen size and density once; rotating later does not refresh the values
        // sent to the recorder.
        getScreenBaseInfo();



        // Asynchronous. mShowNonPersonalizedAdRequests may change only after ads below have
        // already been requested, which is why getAdExtras reads the flag at each request.
        checkConsentStatus();
        // Starts the Mobile Ads SDK with the app id before any AdView or interstitial loads.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mTextureView = (TextureView) findViewById(R.id.texture);
        image_berita = (ImageView) findViewById(R.id.img_berita);
        final TextView view = (TextView) findViewById(R.id.text_judulatas);
        final TextView view1 = (TextView) findViewById(R.id.text_judulbawah);
        text_jam = (TextView) findViewById(R.id.text_jam);
        // Tapping the clock flips flag without any animation. It resynchronises the reld3 toggle
        // when its state and the screen disagree.
        text_jam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flag == 0){
                    flag = 1;
                }else {
                    flag = 0;
                }
            }
        });

        tab_atas = (LinearLayout) findViewById(R.id.tab_atas);
        tab_bawah =(LinearLayout) findViewById(R.id.tab_bawah);
        tab_runing =(LinearLayout) findViewById(R.id.tab_running);
        reld3 = (RelativeLayout) findViewById(R.id.reld3);
        // Hides or restores the overlay bars with staggered slide animations. The branch depends
        // on flag, which changes at tap time while the animations are still pending.
        reld3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0){
                    // Hide timeline: at 500 ms the breaking bar, its label, the clock and the
                    // animated image slide out, and at 700 ms both tab bars slide out. At 900 ms
                    // the top bar slides back in with a transparent background and its texts
                    // hidden.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideOutRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.rel_breaking));
                            YoYo.with(Techniques.SlideOutRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.text_breaking));
                            YoYo.with(Techniques.SlideOutLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.text_jam));
                            YoYo.with(Techniques.SlideOutLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.imageAnim));
                        }
                    }, 500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideOutRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.tab_atas));
                            YoYo.with(Techniques.SlideOutLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.tab_bawah));

                        }
                    }, 700);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.tab_atas));
                            tab_atas.setBackgroundResource(R.drawable.transparent);
                            text_breaking.setVisibility(View.INVISIBLE);
                            text_judulatas.setVisibility(View.INVISIBLE);
                            mToggleButton.setBackgroundResource(R.drawable.check_i);
                        }

                    }, 900);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {


                        }
                    }, 1200);

                    // Set immediately, so a second tap within 900 ms already takes the restore
                    // branch while the hide runnables are still queued.
                    flag = 1;
                }else{

                    // Restore timeline, faster than the hide: the side items at 100 ms, both bars
                    // at 200 ms, and the white top background with visible title at 300 ms.
                    flag = 0;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.rel_breaking));
                            YoYo.with(Techniques.SlideInRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.text_breaking));
                            YoYo.with(Techniques.SlideInLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.text_jam));
                            YoYo.with(Techniques.SlideInLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.imageAnim));
                        }
                    },100);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInRight)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.tab_atas));
                            YoYo.with(Techniques.SlideInLeft)
                                    .duration(1000)
                                    .playOn(findViewById(R.id.tab_bawah));
                        }
                    },200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            tab_atas.setBackgroundResource(R.drawable.bg_atas_putih);
                            text_breaking.setVisibility(View.VISIBLE);
                            text_judulatas.setTextColor(Color.BLACK);
                            text_judulatas.setVisibility(View.VISIBLE);
                            mToggleButton.setBackgroundResource(R.drawable.check_i);
                        }
                    },300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    },500);
                }

            }
        });
        // The same view as img_anim below. Its background is a frame animation started and stopped
        // in onWindowFocusChanged.
        anim = (ImageView) findViewById(R.id.imageAnim);
        anim.setBackgroundResource(R.drawable.gifanimasi);
        // The cast requires gifanimasi to be an animation-list drawable; any other drawable type
        // makes this throw a ClassCastException during onCreate.
        animAnimation = (AnimationDrawable) anim.getBackground();
        // Stays hidden until a tap on img_anim shows it. The video it plays is set in
        // onActivityResult after a PICK_FROM_GALLERY result.
        videoview2= (VideoView) findViewById(R.id.videoView);
        videoview2.setVisibility(View.GONE);
        // Playback controls anchored to the video view. They are attached only when a picked video
        // is loaded.
        mc = new MediaController(this);
        mc.setAnchorView(videoview2);
        canvas = (RelativeLayout) findViewById(R.id.canvasView);
        final ImageView img_anim = (ImageView)findViewById(R.id.imageAnim);
        img_anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tapCount is shared with logo_tv and btn_set's long press, so taps on one shift the
                // cycle of the others. Here 1 shows the video and 2 or more hides it and resets to 0.
                tapCount++;
                if (tapCount == 0){

                    videoview2.setVisibility(View.INVISIBLE);

                }else if (tapCount == 1){

                    videoview2.setVisibility(View.VISIBLE);

                }else if (tapCount >= 2){

                    videoview2.setVisibility(View.INVISIBLE);
                    tapCount = 0;
                }
            }
        });
        layout_text1 = (RelativeLayout)findViewById(R.id.layout_text);
        logo_tv = (ImageView)findViewById(R.id.logo_tv);
        logo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
                // Cycle on the shared counter: 1 hides logo and live label, 2 shows the default
                // logo and label, 3 or more hides the logo and resets.
                if (tapCount == 1){
                    logo_tv.setImageResource(R.drawable.transparent);
                    text_live.setVisibility(View.INVISIBLE);
                }else if (tapCount == 2){
                    logo_tv.setImageResource(R.drawable.tv_vloger2);
                    text_live.setVisibility(View.VISIBLE);
                }else if (tapCount >= 3){
                    tapCount = 0;
                    logo_tv.setImageResource(R.drawable.transparent);
                }
            }
        });
        // A long press offers two logo sources. Create builds a text sticker on the canvas, while
        // Galery picks an image that onActivityResult stores as imagePreferance1 and shows on
        // logo_tv.
        logo_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                alertDialogBuilder.setTitle("Custom Logo");
                alertDialogBuilder.setMessage("Select CREATE to create the logo now and select GALERY to grab" +
                        " the logo from the gallery. Tips: Logo size 'width:173px X height:37px'.")
                        .setCancelable(false)
                        .setPositiveButton("Create",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Full-screen input dialog for the logo text; its layout holds the
                                // EditText, a button and an AdView.
                                final Dialog dialog_stiker = new Dialog(context);
                                dialog_stiker.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                                dialog_stiker.setContentView(R.layout.edittext_atas);
                                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                lp.copyFrom(dialog_stiker.getWindow().getAttributes());
                                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                dialog_stiker.getWindow().setAttributes(lp);
                                dialog_stiker.setTitle("Create your own logo");
                                dialog_stiker.setCancelable(true);
                                dialog_stiker.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.info2);

                                TextView text1 = (TextView) dialog_stiker.findViewById(R.id.textView1);
                                text1.setVisibility(View.INVISIBLE);

                                // Each ad request carries getAdExtras, so the current consent
                                // choice applies to this banner as well.
                                AdRequest adRequest =  new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, getAdExtras()).build();
                                AdView mAdView = (AdView) dialog_stiker.findViewById(R.id.adView);
                                mAdView.loadAd(adRequest);

                                Button b = (Button) dialog_stiker.findViewById(R.id.button);
                                et = (EditText) dialog_stiker.findViewById(R.id.editText1);
                                et.setCompoundDrawablesWithIntrinsicBounds(R.drawable.et_image, 0, 0, 0);
                                // On an Enter key event the keyboard is hidden. Returning false
                                // lets the EditText also run its default editor-action handling.
                                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                                            InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            in.hideSoftInputFromWindow(et.getApplicationWindowToken(),
                                                    InputMethodManager.HIDE_NOT_ALWAYS);
                                        }
                                        return false;
                                    }
                                });
                                // Loaded from assets on each dialog; a missing pepsi.ttf makes
                                // createFromAsset throw when the dialog opens.
                                final Typeface tf = Typeface.createFromAsset(getAssets(), "pepsi.ttf");
                                // Input is forced to upper case as it is typed, so the sticker
                                // always shows capitals.
                                et.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Confirm closes the input, requests an interstitial,
                                        // places a new sticker with the typed text, hides the
                                        // default logo, and opens the colour picker.
                                        dialog_stiker.dismiss();
                                        loadInterstitialAd();
                                        // A new sticker view is added to canvas on every confirm,
                                        // so confirming twice leaves two stickers on screen.
                                        tv_sticker2 = new StickerTextView2(MainActivity_i.this);
                                        tv_sticker2.setText("Your Logo");
                                        canvas.addView(tv_sticker2);
                                        tv_sticker2.setTextColor(Color.WHITE);
                                        tv_sticker2.setText(et.getText().toString());
                                        tv_sticker2.setTypeface(tf);

                                        Drawable img = getBaseContext().getResources().getDrawable(R.drawable.et_image);
                                        tv_sticker2.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                        int pad = tv_sticker2.getPaddingRight();

                                        // The default logo and live label are hidden, so the
                                        // sticker stands alone; a logo_tv tap can bring them back
                                        // through the tapCount cycle.
                                        logo_tv.setImageResource(R.drawable.transparent);
                                        text_live.setVisibility(View.INVISIBLE);

                                        // Colour picker without a title and with a transparent
                                        // background, pinned to the bottom-right corner.
                                        final Dialog dialog_color = new Dialog(context,R.style.full_screen_dialog);
                                        dialog_color.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog_color.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog_color.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                        WindowManager.LayoutParams wmlp = dialog_color.getWindow().getAttributes();
                                        // With this gravity, x and y are offsets in pixels from
                                        // the right and bottom edges, so the picker sits 100 px in
                                        // from that corner.
                                        wmlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                                        wmlp.x = 100;   //x position
                                        wmlp.y = 100;   //y position
                                        dialog_color.setContentView(R.layout.color_view);
                                        dialog_color.setCancelable(false);
                                        // Each colour cell hands one Color constant to a method of
                                        // the sticker and then closes the picker; the cell ids and
                                        // method names pair one to one.
                                        RelativeLayout m1  = (RelativeLayout) dialog_color.findViewById(R.id.rel_m1);
                                        m1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.m1(Color.RED);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout m2  = (RelativeLayout)dialog_color.findViewById(R.id.rel_m2);
                                        m2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.m2(Color.BLUE);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout m3  = (RelativeLayout)dialog_color.findViewById(R.id.rel_m3);
                                        m3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.m3(Color.YELLOW);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout b1  = (RelativeLayout)dialog_color.findViewById(R.id.rel_b1);
                                        b1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.b1(Color.GREEN);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout b2  = (RelativeLayout)dialog_color.findViewById(R.id.rel_b2);
                                        b2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.b2(Color.MAGENTA);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout b3  = (RelativeLayout)dialog_color.findViewById(R.id.rel_b3);
                                        b3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tv_sticker2.b3(Color.CYAN);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout t1  = (RelativeLayout)dialog_color.findViewById(R.id.rel_t1);
                                        t1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tv_sticker2.t1(Color.WHITE);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout t2  = (RelativeLayout)dialog_color.findViewById(R.id.rel_t2);
                                        t2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.t2(Color.GRAY);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout t3  = (RelativeLayout)dialog_color.findViewById(R.id.rel_t3);
                                        t3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.t3(Color.BLACK);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout h1  = (RelativeLayout)dialog_color.findViewById(R.id.rel_h1);
                                        h1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.h1(Color.DKGRAY);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout h2  = (RelativeLayout)dialog_color.findViewById(R.id.rel_h2);
                                        h2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                tv_sticker2.h2(Color.LTGRAY);
                                                dialog_color.dismiss();

                                            }
                                        });
                                        RelativeLayout h3  = (RelativeLayout)dialog_color.findViewById(R.id.rel_h3);
                                        h3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });


                                        dialog_color.show();
                                    }

                                });

                                dialog_stiker.show();
                            }
                        })
                        .setNegativeButton("Galery",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The result comes back to onActivityResult under GALLERY_PICTURE,
                                // which decodes the image into logo_tv and saves it as Base64
                                // under imagePreferance1.
                                Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return true;
            }
        });
        // After 3 s a Timer zooms the logo in at once and then every 10 s. The Timer is kept in
        // mTimers so that onDestroy can cancel it.
        mTimerHandler.postDelayed(new Runnable() {
            public void run() {
                // handler1 is created inside a runnable run by mTimerHandler, so it is bound to
                // the main looper. The Timer's own thread posts through it, because views may be
                // touched only on the main thread.
                final Handler handler1 = new Handler();
                Timer timer = new Timer();
                mTimers.add(timer);
                TimerTask task = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {
                                YoYo.with(Techniques.ZoomIn)
                                        .duration(1000)
                                        .playOn(findViewById(R.id.logo_tv));
                            }
                        });
                    }
                };
                timer.schedule(task, 0,10000);
            }
        }, 3000);
        ImageView logo_fb = (ImageView)findViewById(R.id.imagefb);
        logo_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        logo_fb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Restores the saved top title, first lower caption and ticker text 500 ms after start.
        // The delay gives onCreate time to assign text_judulatas, text_judulbawah and text_runing;
        // a null value (never saved) leaves the layout's text.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                spl = getPreferences(MODE_PRIVATE);
                Editor editorl = spl.edit();
                String favoriteSoftwarel = spl.getString(mKey_favorite_softwarel, null);

                sp = getPreferences(MODE_PRIVATE);
                Editor editor = sp.edit();
                String topTitle = sp.getString(mKey_top_title, null);

                if (topTitle != null) {

                    text_judulatas.setText(topTitle);
                }

                sp2 = getPreferences(MODE_PRIVATE);
                Editor editor2 = sp2.edit();
                String caption1 = sp2.getString(mKey_caption1, null);
                if (caption1 != null) {
                    text_judulbawah.setText(caption1);
                }

                sp3 = getPreferences(MODE_PRIVATE);
                Editor editor3 = sp3.edit();
                String runningText = sp3.getString(mKey_running_text, null);
                if (runningText != null) {
                    text_runing.setText(runningText);
                }
            }
        }, 500);


        logo_twiter = (ImageView)findViewById(R.id.logo_twiter);
        logo_twiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        RelativeLayout relL1 = (RelativeLayout)findViewById(R.id.rell1);
        relL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps 1–4 show the four saved lower captions (keys 2, 2b, 2c, 2d). At 5 it
                // only resets, so a fifth tap changes nothing on screen. A key never written reads
                // as null and leaves the previous text.
                captionStep++;
                if (captionStep == 1){

                    // Two SlideInUp runs on the lower caption, at 200 ms and 400 ms; the second
                    // one also swaps in the saved text, so the new caption appears as it slides in
                    // again.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));

                            sp2 = getPreferences(MODE_PRIVATE);
                            Editor editor2 = sp2.edit();
                            String caption1 = sp2.getString(mKey_caption1, null);
                            if (caption1 != null) {
                                text_judulbawah.setText(caption1);
                            }
                        }
                    },400);

                }
                if (captionStep == 2){

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));


                            sp2b = getPreferences(MODE_PRIVATE);
                            Editor editor2b = sp2b.edit();
                            String caption2 = sp2b.getString(mKey_caption2, null);
                            if (caption2 != null) {
                                text_judulbawah.setText(caption2);
                            }
                        }
                    },400);
                }
                if (captionStep == 3){

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                            sp2c = getPreferences(MODE_PRIVATE);
                            Editor editor2c = sp2c.edit();
                            String caption3 = sp2c.getString(mKey_caption3, null);
                            if (caption3 != null) {
                                text_judulbawah.setText(caption3);
                            }
                        }
                    },400);

                }
                if (captionStep == 4){

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));



                            sp2d = getPreferences(MODE_PRIVATE);
                            Editor editor2d = sp2d.edit();
                            String caption4 = sp2d.getString(mKey_caption4, null);
                            if (caption4 != null) {
                                text_judulbawah.setText(caption4);
                            }

                        }
                    },400);
                }
                if (captionStep == 5){

                    captionStep = 0;
                }
            }
        });

        // Steps through four saved pictures with matching captions and hides the picture on the
        // fifth tap. Volume-down runs the same code on the same slideStep.
        RelativeLayout relL2 = (RelativeLayout)findViewById(R.id.rell2);
        relL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step n shows picture n (keys imagePreferance, imagePreferance2,
                // imagePreferance3, imagePreferance4) and caption n. For example, a third tap
                // loads imagePreferance3 and the mKey_caption3 text, and a fifth tap hides the
                // picture and resets to 0.
                slideStep++;
                if (slideStep == 1){
                    image_berita.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn )
                            .duration(500)
                            .playOn(findViewById(R.id.img_berita));
                    YoYo.with(Techniques.RotateIn )
                            .duration(500)
                            .playOn(findViewById(R.id.rel_photoslide));

                    // An empty string means no picture was saved under that key, and the previous
                    // bitmap stays on screen.
                    SharedPreferences myPrefrence= getPreferences(MODE_PRIVATE);
                    String imageS=  myPrefrence.getString("imagePreferance", "");
                    if(!imageS.equals("")){
                        Bitmap imageB = decodeFromBase64(imageS);
                        image_berita.setImageBitmap(imageB);
                    }
                    // A slow zoom to 1.5x starts after 300 ms and takes 8 s; a second animation at
                    // 16 s shrinks it back to 1x over 8 s. These runnables are not cancelled when
                    // the step changes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));

                            sp2 = getPreferences(MODE_PRIVATE);
                            Editor editor2 = sp2.edit();
                            String caption1 = sp2.getString(mKey_caption1, null);
                            if (caption1 != null) {
                                text_judulbawah.setText(caption1);
                            }
                        }
                    },400);

                }
                if (slideStep == 2){

                    YoYo.with(Techniques.FadeIn )
                            .duration(500)
                            .playOn(findViewById(R.id.img_berita));
                    YoYo.with(Techniques.ZoomIn )
                            .duration(500)
                            .playOn(findViewById(R.id.rel_photoslide));

                    SharedPreferences myPrefrence2= getPreferences(MODE_PRIVATE);
                    String imageS2=  myPrefrence2.getString("imagePreferance2", "");
                    if(!imageS2.equals("")){
                        Bitmap imageB2 = decodeFromBase64(imageS2);
                        image_berita.setImageBitmap(imageB2);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                        }
                    }, 16000);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));



                            sp2b = getPreferences(MODE_PRIVATE);
                            Editor editor2b = sp2b.edit();
                            String caption2 = sp2b.getString(mKey_caption2, null);
                            if (caption2 != null) {
                                text_judulbawah.setText(caption2);
                            }
                        }
                    },400);


                }
                if (slideStep == 3){


                    YoYo.with(Techniques.FadeIn )
                            .duration(500)
                            .playOn(findViewById(R.id.img_berita));
                    YoYo.with(Techniques.RotateIn )
                            .duration(500)
                            .playOn(findViewById(R.id.rel_photoslide));

                    SharedPreferences myPrefrence3= getPreferences(MODE_PRIVATE);
                    String imageS3=  myPrefrence3.getString("imagePreferance3", "");
                    if(!imageS3.equals("")){
                        Bitmap imageB3 = decodeFromBase64(imageS3);
                        image_berita.setImageBitmap(imageB3);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));



                            sp2c = getPreferences(MODE_PRIVATE);
                            Editor editor2c = sp2c.edit();
                            String caption3 = sp2c.getString(mKey_caption3, null);
                            if (caption3 != null) {
                                text_judulbawah.setText(caption3);
                            }
                        }
                    },400);

                }
                if (slideStep == 4){


                    YoYo.with(Techniques.FadeIn )
                            .duration(500)
                            .playOn(findViewById(R.id.img_berita));
                    YoYo.with(Techniques.ZoomIn )
                            .duration(500)
                            .playOn(findViewById(R.id.rel_photoslide));

                    SharedPreferences myPrefrence4= getPreferences(MODE_PRIVATE);
                    String imageS4=  myPrefrence4.getString("imagePreferance4", "");
                    if(!imageS4.equals("")){
                        Bitmap imageB4 = decodeFromBase64(imageS4);
                        image_berita.setImageBitmap(imageB4);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                        }
                    }, 300);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                        }
                    }, 16000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));
                        }
                    },200);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            YoYo.with(Techniques.SlideInUp)
                                    .duration(500)
                                    .playOn(findViewById(R.id.text_judulbawah));


                            sp2d = getPreferences(MODE_PRIVATE);
                            Editor editor2d = sp2d.edit();
                            String caption4 = sp2d.getString(mKey_caption4, null);
                            if (caption4 != null) {
                                text_judulbawah.setText(caption4);
                            }
                        }
                    },400);
                }
                if (slideStep == 5){
                    image_berita.setVisibility(View.INVISIBLE);
                    slideStep = 0;
                }
            }
        });
        text_live = (TextView) findViewById(R.id.text_live);
        text_live.setTypeface(null, Typeface.BOLD);
        // The live label flashes 2 s after start and then every 5 s.
        mTimerHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                Timer timer = new Timer();
                mTimers.add(timer);
                TimerTask task = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {
                                YoYo.with(Techniques.Flash)
                                        .duration(1000)
                                        .playOn(findViewById(R.id.text_live));
                            }
                        });
                    }
                };
                timer.schedule(task, 0,5000);

            }
        }, 2000);
        text_breaking = (TextView) findViewById(R.id.text_breaking);
        // Loaded once from assets for the breaking label; a missing impact.ttf makes onCreate
        // throw.
        Typeface tfbreaking = Typeface.createFromAsset(getAssets(), "impact.ttf");
        text_breaking.setTypeface(tfbreaking);
        // The breaking label pulses 8 s after start and then every 10 s.
        mTimerHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                Timer timer = new Timer();
                mTimers.add(timer);
                TimerTask task = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {
                                YoYo.with(Techniques.Pulse)
                                        .duration(1000)
                                        .playOn(findViewById(R.id.text_breaking));
                            }
                        });
                    }
                };
                timer.schedule(task, 0,10000);

            }
        }, 8000);
        // From 7 s, both the top title and the lower caption slide in from the right every 20 s,
        // on two timers that share handler1.
        mTimerHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                Timer timer = new Timer();
                mTimers.add(timer);
                TimerTask task = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {
                                YoYo.with(Techniques.SlideInRight)
                                        .duration(600)
                                        .playOn(findViewById(R.id.text_judulatas));



                            }
                        });
                    }
                };
                timer.schedule(task, 0,20000);


                Timer timer2 = new Timer();
                mTimers.add(timer2);
                TimerTask task2 = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {

                                YoYo.with(Techniques.SlideInRight)
                                        .duration(900)
                                        .playOn(findViewById(R.id.text_judulbawah));

                            }
                        });
                    }
                };
                timer2.schedule(task2, 0,20000);
            }
        }, 7000);
        sp = getPreferences(MODE_PRIVATE);
        Editor editor = sp.edit();
        // Assigned here, after the runnables above were posted. The 500 ms restore and the timers
        // rely on these assignments having happened by the time they run.
        text_judulatas = (TextView) findViewById(R.id.text_judulatas);
        text_judulatas.setTypeface(null, Typeface.BOLD);
        text_judulatas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        sp2 = getPreferences(MODE_PRIVATE);
        Editor editor2 = sp2.edit();
        text_judulbawah = (TextView) findViewById(R.id.text_judulbawah);
        text_judulbawah.setTypeface(null, Typeface.BOLD);
        text_judulbawah.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        sp3 = getPreferences(MODE_PRIVATE);
        Editor editor3 = sp3.edit();
        text_runing = (TextView) findViewById(R.id.text_runing);
        text_runing.setTypeface(null, Typeface.BOLD);
        text_runing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        rel_breaking =(RelativeLayout) findViewById(R.id.rel_breaking);

        text_breaking.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        text_runing = (TextView) findViewById(R.id.text_runing);
        // The ticker's marquee is a view animation loaded from resources and started once; its
        // movement is defined in R.anim.marquee.
        Animation marquee = AnimationUtils.loadAnimation(MainActivity_i.this, R.anim.marquee);
        text_runing.startAnimation(marquee);


        // Startup dialog with Yes, No and Pro choices. The stored "CheckItem2" flag decides
        // whether it stays visible, through getDialogStatus2 below.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity_i.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View mView = getLayoutInflater().inflate(R.layout.dialog_app_one,null);
        CheckBox mCheckBox = (CheckBox) mView.findViewById(R.id.checkBox);
        mBuilder.setTitle(Html.fromHtml("<font color='#e70000'>Watch for a moment</font>"));

        mBuilder.setMessage(
                "1 Automatic saved file on sdcard /Video123. \n" +
                        "2 Click 'Pro' for the best features. \n" +
                        "3 Click 'No' for external screen recorders. \n" +
                        "4 Click 'Yes' to start.");

        mBuilder.setView(mView);
        // Yes shows the picture-tips dialog unless "skipMessage_img" in MyPrefsFile already reads
        // "checked".
        mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int id) {
                dialog.cancel();
                final Dialog dialog_tipimg = new Dialog(context);
                dialog_tipimg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_tipimg.setContentView(R.layout.tip_img_e);
                WindowManager.LayoutParams lpimg = new WindowManager.LayoutParams();
                lpimg.copyFrom(dialog_tipimg.getWindow().getAttributes());
                lpimg.width = WindowManager.LayoutParams.MATCH_PARENT;
                lpimg.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog_tipimg.getWindow().setAttributes(lpimg);
                dialog_tipimg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dontShowAgain_img = (CheckBox)    dialog_tipimg.findViewById(R.id.skipp);
                dontShowAgain_img.setText("don't show again");
                // Checking the box stores "checked" with a synchronous commit and closes the tips.
                // Unchecking does nothing, so once stored the skip stays.
                dontShowAgain_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            dontShowAgain_img.setText("Tips ini tidak muncul lagi");
                            String checkBoxResult = "NOT checked";
                            if (dontShowAgain_img.isChecked())
                                checkBoxResult = "checked";
                            SharedPreferences settings_img = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings_img.edit();
                            editor.putString("skipMessage_img", checkBoxResult);
                            // Apply the edits!
                            editor.commit();
                            dialog_tipimg.dismiss();
                        }
                    }
                });


                // The skip box's container appears only after 3 s, sliding in from the top.
                cek_again2 = (RelativeLayout) dialog_tipimg.findViewById(R.id.cek_againn);
                cek_again2.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        cek_again2.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInDown)
                                .duration(600)
                                .playOn(dialog_tipimg.findViewById(R.id.cek_againn));
                    }
                }, 3000);
                dialog_tipimg.setCancelable(true);
                dialog_tipimg.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });

                SharedPreferences settings_img = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                String skipMessage_img = settings_img.getString("skipMessage_img", "NOT checked");
                if (!skipMessage_img.equals("checked")){
                    dialog_tipimg.show();
                }


            }
        });
        // No cancels the intro and points the user to other screen recorders in a plain dialog.
        mBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                String message = "You can install application secreen recorder another play store to record this screen.";
                new AlertDialog.Builder(MainActivity_i.this)
                        .setTitle("Pilih Aplikasi Lain")
                        .setMessage(message)
                        .setPositiveButton("ok", null).show();

            }
        });
        // Pro opens the upgrade dialog, whose button only shows a toast.
        mBuilder.setNeutralButton("Pro", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                final Dialog dialog_upgradeid = new Dialog(context);
                dialog_upgradeid.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_upgradeid.setContentView(R.layout.upgrade_e);
                WindowManager.LayoutParams lpimg = new WindowManager.LayoutParams();
                lpimg.copyFrom(dialog_upgradeid.getWindow().getAttributes());
                lpimg.width = WindowManager.LayoutParams.MATCH_PARENT;
                lpimg.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog_upgradeid.getWindow().setAttributes(lpimg);
                dialog_upgradeid.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button upgrade = (Button) dialog_upgradeid.findViewById(R.id.btn_upgradeapp);
                upgrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "\r\nComing Soon",
                                Toast.LENGTH_SHORT).show();

                    }
                });
                dialog_upgradeid.show();
            }
        });

        // The dialog is created and shown first, then hidden just below when the stored flag is
        // set. hide() keeps the dialog object alive, unlike dismiss().
        final AlertDialog mDialog = mBuilder.create();
        mDialog.show();

        // The box stores its state under "CheckItem2" at every change, so the choice applies from
        // the next start.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(compoundButton.isChecked()){
                    storeDialogStatus2(true);
                }else {
                    storeDialogStatus2(false);
                }
            }
        });
        if (getDialogStatus2()){
            mDialog.hide();
        }else {

            mDialog.show();
        }


        // Switches between camera ids "0" and "1". It stays invisible until 10 s after start and
        // fades out at 15 s.
        switch_cam = (ImageView)findViewById(R.id.switch_cam);
        switch_cam.setVisibility(View.INVISIBLE);
        switch_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current device is closed first, so only one is ever held; onOpened would
                // close it too when the new device arrives.
                closeCamera();
                if(mCameraId.equals("0")){
                    mCameraId = "1";
                }
                else {
                    mCameraId = "0";
                }
                // The reopen uses mBackgroundHandler, which onResume created, so this tap works
                // only between onResume and onPause.
                CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                try {
                    cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);


                } catch(CameraAccessException e) {
                    e.printStackTrace();
                }

            }
        });
        // The progress bar covers the first 10 s, when it hides and the switch button appears.
        final ProgressBar pb1 = (ProgressBar) findViewById(R.id.progressBar1);
        switch_cam.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                switch_cam.setVisibility(View.VISIBLE);
                pb1.setVisibility(View.INVISIBLE);
            }
        }, 10000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                YoYo.with(Techniques.FadeOut )
                        .duration(2000)
                        .playOn(findViewById(R.id.switch_cam));
            }
        }, 15000);
        rel_single = (RelativeLayout)findViewById(R.id.rel_single);
        rel_single.setVisibility(View.GONE);
        img_count = (ImageView)findViewById(R.id.image_count);
        img_count.setVisibility(View.GONE);

        // A tap opens the settings dialog. A long press toggles the recording-style look through
        // the shared tapCount.
        final Button btn_set = (Button) findViewById(R.id.btn_set);
        btn_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                dialogSettings1();

            }
        });
        btn_set.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Same shared counter tapCount: 1 swaps in the recording-style button and hides the
                // settings icon, 2 or more restores both and resets.
                tapCount++;
                if (tapCount == 1){


                    mToggleButton.setBackgroundResource(R.drawable.logo_rbo2);
                    btn_set.setBackgroundResource(R.drawable.transparent);

                }
                if (tapCount >= 2){

                    mToggleButton.setBackgroundResource(R.drawable.check);
                    btn_set.setBackgroundResource(R.drawable.btn_settings);
                    tapCount = 0;
                }
                return true;
            }
        });

        mToggleButton = (ToggleButton) findViewById(R.id.toggle);
        mToggleButton.setBackgroundResource(R.drawable.check_i);

        // Drives the record sequence. on reads the new checked state, because ToggleButton flips
        // itself before OnClickListener runs.
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                on = ((ToggleButton) v).isChecked();
                if (on) {

                    // With flag at 0 this first click hides the bars; the click at 9200 ms
                    // restores them. This pairing assumes flag was 0 when recording started.
                    reld3.performClick();
                    rel_single.setVisibility(View.VISIBLE);


                    // At 1 s: the hd button is checked (isVideoSd becomes false), the first beep
                    // plays, the audio box is cleared and the overlay texts and weather icon are
                    // locked, so taps cannot change them while recording.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            radioGroup.check(R.id.hd_button);
                            managerOfSound(bep1);
                            audioBox.setChecked(false);
                            text_breaking.setEnabled(false);
                            logo_twiter.setEnabled(false);
                            text_judulatas.setEnabled(false);
                            text_judulbawah.setEnabled(false);
                            text_runing.setEnabled(false);
                            weather.setEnabled(false);

                            rel_single.setVisibility(View.VISIBLE);
                            btn_set.setVisibility(View.INVISIBLE);

                        }
                    }, 1000);
                    // At 2 s the audio box is checked again. Its listener sets isAudio true before
                    // the projection result at 3 s sends it to the service.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            audioBox.setChecked(true);
                            managerOfSound(bep1);
                            YoYo.with(Techniques.ZoomOut )
                                    .duration(500)
                                    .playOn(findViewById(R.id.rel_photoslide));


                        }
                    }, 2000);
                    // At 3 s: after the second beep, startScreenRecording asks for capture
                    // permission, and the looping news sound starts quietly.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            managerOfSound(bep2);

                            if (isPermissible) {
                                startScreenRecording();
                                managerOfSound(sound);
                                // For example, with MAX_VOLUME 100 this is 1 - ln(92) / ln(100) =
                                // 1 - 4.5218 / 4.6052, about 0.018 of full volume for both
                                // channels.
                                volume=(float) (1 - Math.log(MAX_VOLUME-8)/Math.log(MAX_VOLUME));
                                mp.setVolume(volume,volume);
                            }

                        }
                    }, 3000);
                    // At 6 s the countdown image slides in with the first one-shot sound; at 8 s
                    // the sound plays again as the image takes off.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            img_count.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.SlideInRight )
                                    .duration(1000)
                                    .playOn(findViewById(R.id.image_count));
                            playSound_sd1();



                        }
                    }, 6000);


                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            playSound_sd1();
                            YoYo.with(Techniques.TakingOff )
                                    .duration(2000)
                                    .playOn(findViewById(R.id.image_count));
                            YoYo.with(Techniques.RotateIn )
                                    .duration(500)
                                    .playOn(findViewById(R.id.rel_photoslide));

                        }
                    }, 8000);
                    // At 9.2 s reld3 is clicked a second time, which restores the bars hidden at
                    // the start of the sequence.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            reld3.performClick();

                        }
                    }, 9200);
                    // Set at tap time, while the timed steps above are still queued.
                    mToggleButton.setBackgroundResource(R.drawable.logo_rbo2);
                }
                else {
                    // Off: the service stops, the locked views become usable again, the sound
                    // stops, the sd button and audio box are reset at 1 s and any playing video
                    // stops at 2 s.
                    stopScreenRecording();
                    managerOfSound(bep1);

                    text_breaking.setEnabled(true);
                    logo_twiter.setEnabled(true);
                    text_judulatas.setEnabled(true);
                    text_judulbawah.setEnabled(true);
                    text_runing.setEnabled(true);
                    weather.setEnabled(true);

                    rel_single.setVisibility(View.GONE);

                    if(mp.isPlaying()){mp.stop();}

                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            radioGroup.check(R.id.sd_button);

                            audioBox.setChecked(false);
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (videoview2.isPlaying()){
                                videoview2.stopPlayback();
                            }
                        }
                    }, 2000);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 3000);
                    // The spinner shows for 2 s and an interstitial is requested when it closes;
                    // the save dialog follows at 5 s.
                    final ProgressDialog progress_spinner = new ProgressDialog(MainActivity_i.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    progress_spinner.setMessage("Saving...Please wait...");//set display text
                    progress_spinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress_spinner.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            progress_spinner.dismiss();
                            loadInterstitialAd();

                        }
                    }, 2000);
                    // Result dialog built 5 s after stop, showing the path, a thumbnail, play and
                    // share.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            final Dialog dialog_sc = new Dialog(context, R.style.full_screen_dialog);
                            dialog_sc.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                            dialog_sc.setContentView(R.layout.save_layout);
                            Window window = dialog_sc.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.CENTER;
                            // Clears the blur flag from the window attributes, so the screen
                            // behind the dialog stays sharp.
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                            window.setAttributes(wlp);
                            dialog_sc.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

                            dialog_sc.setTitle("");


                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, getAdExtras())
                                    .build();
                            AdView mAdView = (AdView) dialog_sc.findViewById(R.id.adView);
                            mAdView.loadAd(adRequest);

                            loadInterstitialAd();
                            // The settings button comes back 2 s after the dialog opens, 7 s after
                            // stop in all.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    btn_set.setVisibility(View.VISIBLE);

                                }
                            }, 2000);

                            // Path of the recording, read from MY_SHARED_PREF under MEM1 and empty
                            // when never saved. createVideoThumbnail returns null for a path it
                            // cannot read, and the ImageView is then left empty.
                            ImageView imageview_mini = (ImageView) dialog_sc.findViewById(R.id.thumbnail_mini);
                            final String strSavedMem1 = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE)
                                    .getString("MEM1", "");
                            Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(strSavedMem1, MediaStore.Video.Thumbnails.MINI_KIND);
                            imageview_mini.setImageBitmap(bmThumbnail);
                            text_save = (TextView) dialog_sc.findViewById(R.id.text_save);
                            // text_save must be assigned on the line above, because
                            // LoadPreferences_i writes the saved path into it.
                            LoadPreferences_i();

                            btn_playvideo = (Button) dialog_sc.findViewById(R.id.button3);
                            // Play requests an interstitial and opens the saved file 5 s later
                            // with a video/mp4 view intent. The path is read again at that time.
                            btn_playvideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    loadInterstitialAd();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {

                                            final String strSavedMem1 = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE)
                                                    .getString("MEM1", "");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strSavedMem1));
                                            intent.setDataAndType(Uri.parse(strSavedMem1), "video/mp4");
                                            startActivity(intent);
                                        }
                                    }, 5000);
                                }
                            });

                            Button btn_share = (Button) dialog_sc.findViewById(R.id.button_share);
                            btn_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    shareIt();


                                }
                            });

                            dialog_sc.setCancelable(true);
                            // Cancelling requests an interstitial and dismisses the dialog 2 s
                            // later.
                            dialog_sc.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    loadInterstitialAd();
                                    new Handler().postDelayed(new Runnable() {

                                        public void run() {

                                            dialog_sc.dismiss();

                                        }
                                    }, 2000);
                                }
                            });


                            dialog_sc.show();
                        }
                    }, 5000);


                }
            }
        });

        weather = (ImageView) findViewById(R.id.wheater);
        // The weather icon flashes 1 s after start and then every 4 s.
        mTimerHandler.postDelayed(new Runnable() {
            public void run() {
                final Handler handler1 = new Handler();
                Timer timer = new Timer();
                mTimers.add(timer);
                TimerTask task = new TimerTask() {
                    public void run()
                    {
                        handler1.post(new Runnable() {
                            public void run()
                            {
                                YoYo.with(Techniques.Flash)
                                        .duration(1000)
                                        .playOn(findViewById(R.id.wheater));
                            }
                        });
                    }
                };
                timer.schedule(task, 0,4000);
            }
        },1000);

        // Restores a gallery logo saved under imagePreferance1, 500 ms after start; with none
        // saved the layout's logo stays.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                SharedPreferences myPrefrence= getPreferences(MODE_PRIVATE);
                String imageS1 =  myPrefrence.getString("imagePreferance1", "");
                if(!imageS1.equals("")){
                    Bitmap imageB1 = decodeFromBase64(imageS1);
                    logo_tv.setImageBitmap(imageB1);
                }
            }
        }, 500);
        weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Hides the status and navigation bars, with sticky immersive mode, on API 19 and up.
        // onWindowFocusChanged applies the same flags again at each focus gain.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );

        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }


    /**
     * Requests five permissions with Dexter. onSameThread delivers the results on the calling
     * thread, here the main thread.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getApplicationContext(),
                                    "All permissions are granted by user!",
                                    Toast.LENGTH_SHORT).show();
                            isPermissible = true;
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            isPermissible = false;
                            // Permanent denial clears isPermissible, so the record sequence skips
                            // startScreenRecording, and the dialog leads to the app's system
                            // settings.
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continuing without a rationale lets the system permission dialog show
                        // again.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter reports request errors here, such as a second check while one is
                        // running; only a toast is shown.
                        Toast.makeText(getApplicationContext(),
                                "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Explains the permission need and offers to open the app settings; Cancel only closes.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this package's details page in system settings. The result returns to
        // onActivityResult under request code 101.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }


    /**
     * Editor for the four lower captions and four slideshow pictures. Each Save writes one caption
     * key and shows the text at once, and each picture button starts a picker whose result
     * onActivityResult stores.
     */
    public void dialogTabBawah(){
        final Dialog dialog_ii = new Dialog(context);
        dialog_ii.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog_ii.setContentView(R.layout.edittext_atas2);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_ii.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_ii.getWindow().setAttributes(lp);
        dialog_ii.setTitle("Write a News Title");
        dialog_ii.setCancelable(true);

        AdRequest adRequest =  new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getAdExtras()).build();
        AdView mAdView = (AdView) dialog_ii.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        dialog_ii.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.info2);

        // The four editors write to the same preferences file. Each apply() saves only that
        // editor's own changes, so saving one caption leaves the other three alone.
        sp2 = getPreferences(MODE_PRIVATE);
        final Editor editor2 = sp2.edit();
        sp2b = getPreferences(MODE_PRIVATE);
        final Editor editor2b = sp2b.edit();
        sp2c = getPreferences(MODE_PRIVATE);
        final Editor editor2c = sp2c.edit();
        sp2d = getPreferences(MODE_PRIVATE);
        final Editor editor2d = sp2d.edit();

        Button button_img1 = (Button) dialog_ii.findViewById(R.id.button_img1);
        // The first picture button requests an interstitial and opens the picker 2 s later. The
        // other three open it at once.
        button_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // GET_CONTENT with OPENABLE returns a URI that openInputStream can read.
                        // onActivityResult decodes it and stores it under the key that belongs to
                        // this request code.
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, PICK_IMAGE_REQUEST);
                    }
                },2000);

            }
        });

        Button button_img2 = (Button) dialog_ii.findViewById(R.id.button_img2);
        button_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST2);

            }
        });
        Button button_img3 = (Button) dialog_ii.findViewById(R.id.button_img3);
        button_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST3);

            }
        });
        Button button_img4 = (Button) dialog_ii.findViewById(R.id.button_img4);
        button_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_IMAGE_REQUEST4);

            }
        });
        TextView text2 = (TextView) dialog_ii.findViewById(R.id.textView2);
        text2.setText("* Add four news captions and four news pictures");

        final Button bb1 = (Button) dialog_ii.findViewById(R.id.button1);
        final EditText ett1 = (EditText) dialog_ii.findViewById(R.id.editText1);
        // The field is prefilled with the saved caption, or empty when none was saved.
        String caption1 = sp2.getString(mKey_caption1, "");
        ett1.setText(caption1);
        ett1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ett1.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        bb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved in the background with apply() and shown on the lower caption at once,
                // even when the slideshow is on another step.
                editor2.putString(mKey_caption1, ett1.getText().toString());
                editor2.apply();
                text_judulbawah.setText(ett1.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ett1.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();

            }
        });

        final Button bb2 = (Button) dialog_ii.findViewById(R.id.button2);
        final EditText ett2 = (EditText) dialog_ii.findViewById(R.id.editText2);
        String caption2 = sp2b.getString(mKey_caption2, "");
        ett2.setText(caption2);
        ett2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ett2.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        bb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor2b.putString(mKey_caption2, ett2.getText().toString());
                editor2b.apply();
                text_judulbawah.setText(ett2.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ett2.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();


            }
        });

        final Button bb3 = (Button) dialog_ii.findViewById(R.id.button3);
        final EditText ett3 = (EditText) dialog_ii.findViewById(R.id.editText3);
        String caption3 = sp2c.getString(mKey_caption3, "");
        ett3.setText(caption3);
        ett3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ett3.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        bb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor2c.putString(mKey_caption3, ett3.getText().toString());
                editor2c.apply();

                text_judulbawah.setText(ett3.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ett3.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();


            }
        });
        final Button bb4 = (Button) dialog_ii.findViewById(R.id.button4);
        final EditText ett4 = (EditText) dialog_ii.findViewById(R.id.editText4);
        String caption4 = sp2d.getString(mKey_caption4, "");
        ett4.setText(caption4);
        ett4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ett4.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        bb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor2d.putString(mKey_caption4, ett4.getText().toString());
                editor2d.apply();

                text_judulbawah.setText(ett4.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ett4.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();


            }
        });
        dialog_ii.show();
    }







    /**
     * Full-screen settings dialog for the breaking label, top title, first caption and ticker
     * text; opening it also requests an interstitial.
     */
    public void dialogSettings1() {

        final Dialog dialog_s = new Dialog(context,R.style.full_screen_dialog);
        dialog_s.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_s.setContentView(R.layout.settings);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog_s.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_s.getWindow().setAttributes(lp);
        dialog_s.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdRequest adRequest =  new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getAdExtras()).build();
        AdView mAdView = (AdView) dialog_s.findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        loadInterstitialAd();
        final Button bset1 = (Button) dialog_s.findViewById(R.id.btn_set1);
        etttt = (EditText) dialog_s.findViewById(R.id.etText1);
        etttt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(etttt.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        etttt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        // The breaking text is only set on the view and not saved, so it returns to the layout
        // text on the next start.
        bset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();
                text_breaking.setText(etttt.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(etttt.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        sp = getPreferences(MODE_PRIVATE);
        final Editor editor = sp.edit();
        final Button b = (Button) dialog_s.findViewById(R.id.btn_set2);
        et = (EditText) dialog_s.findViewById(R.id.etText2);
        // Prefilled from the saved top title, or empty when none was saved.
        String topTitle = sp.getString(mKey_top_title, "");
        et.setText(topTitle);

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(et.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        et.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // The top title is saved under mKey_top_title and shown on screen, and an interstitial is
        // requested.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();
                editor.putString(mKey_top_title, et.getText().toString());
                editor.apply();
                loadInterstitialAd();
                text_judulatas.setText(et.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(et.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);


            }
        });

        sp2 = getPreferences(MODE_PRIVATE);
        final Editor editor2 = sp2.edit();
        final Button bb1 = (Button) dialog_s.findViewById(R.id.btn_set3);
        final EditText ett1 = (EditText) dialog_s.findViewById(R.id.etText3);
        String caption1 = sp2.getString(mKey_caption1, "");
        ett1.setText(caption1);
        ett1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ett1.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // Saving the first caption also opens dialogTabBawah on top of the settings, where the
        // first caption field shows the text just saved.
        bb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();
                editor2.putString(mKey_caption1, ett1.getText().toString());
                editor2.apply();

                text_judulbawah.setText(ett1.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ett1.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                dialogTabBawah();

            }
        });


        sp3 = getPreferences(MODE_PRIVATE);
        final Editor editor3 = sp3.edit();
        final Button bbb = (Button) dialog_s.findViewById(R.id.btn_set4);
        ettt = (EditText) dialog_s.findViewById(R.id.etText4);
        // Prefilled from the saved ticker text; saving changes the text while the marquee
        // animation keeps running.
        String runningText = sp3.getString(mKey_running_text, "");
        ettt.setText(runningText);
        ettt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(ettt.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        bbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Toast.makeText(getApplicationContext(), "Uppdate sucsess",
                        Toast.LENGTH_SHORT).show();
                editor3.putString(mKey_running_text, ettt.getText().toString());
                editor3.apply();
                text_runing.setText(ettt.getText().toString());

                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(ettt.getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);


            }
        });

        // The video button requests an interstitial and shows the upgrade dialog 2 s later; its
        // button only shows a toast.
        Button btn_addvideo = (Button) dialog_s.findViewById(R.id.btn_addvideo);
        btn_addvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                loadInterstitialAd();
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        final Dialog dialog_upgradeid = new Dialog(context);
                        dialog_upgradeid.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_upgradeid.setContentView(R.layout.upgrade_e);
                        WindowManager.LayoutParams lpimg = new WindowManager.LayoutParams();
                        lpimg.copyFrom(dialog_upgradeid.getWindow().getAttributes());
                        lpimg.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lpimg.height = WindowManager.LayoutParams.MATCH_PARENT;
                        dialog_upgradeid.getWindow().setAttributes(lpimg);
                        dialog_upgradeid.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button upgrade = (Button) dialog_upgradeid.findViewById(R.id.btn_upgradeapp);
                        upgrade.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadInterstitialAd();
                                Toast.makeText(getApplicationContext(), "\r\nComing Soon",
                                        Toast.LENGTH_SHORT).show();

                            }
                        });
                        dialog_upgradeid.show();
                    }
                },2000);



            }
        });
        dialog_s.show();



    }


    /**
     * Plays sd1 once. The player releases itself on completion, so mp_sd1 still points to a
     * released player until the next call replaces it.
     */
    private void playSound_sd1(){

        mp_sd1 = MediaPlayer.create(this, R.raw.sd1);
        mp_sd1.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp_sd1) {
                mp_sd1.release();
            }

        });
        mp_sd1.start();

        // For example, with n = 30: 1 - ln(70) / ln(100) = 1 - 4.2485 / 4.6052, about 0.077 of
        // full volume, set after start().
        volume=(float) (1 - Math.log(MAX_VOLUME-30)/Math.log(MAX_VOLUME));
        mp_sd1.setVolume(volume,volume);

    }

    /**
     * Same as playSound_sd1 with the sd2 sound and the same volume.
     */
    private void playSound_sd2(){

        mp_sd2 = MediaPlayer.create(this, R.raw.sd2);
        mp_sd2.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp_sd2) {
                mp_sd2.release();
            }

        });
        mp_sd2.start();

        volume=(float) (1 - Math.log(MAX_VOLUME-30)/Math.log(MAX_VOLUME));
        mp_sd2.setVolume(volume,volume);

    }


    /**
     * Stores one boolean under "item" in the "CheckItem" file; getDialogStatus reads it back,
     * false when never set.
     */
    private void storeDialogStatus(boolean isChecked) {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem", MODE_PRIVATE);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("item", isChecked);
        mEditor.apply();
    }

    private boolean getDialogStatus() {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem", MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item", false);
    }

    /**
     * Stores the startup dialog's skip box under "item" in "CheckItem2". getDialogStatus2 reads it
     * back in onCreate, false when never set.
     */
    private void storeDialogStatus2(boolean isChecked) {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem2", MODE_PRIVATE);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("item", isChecked);
        mEditor.apply();
    }

    private boolean getDialogStatus2() {
        SharedPreferences mSharedPreferences = getSharedPreferences("CheckItem2", MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item", false);
    }

    /**
     * Resolves a content URI to a file path through the DATA column of the media store. A null URI
     * gives null, and a null cursor falls back to the URI's own path.
     */
    public String getPath(Uri uri) {
        String path = null;
        if (uri != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(uri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            } else
                path = uri.getPath();
        }

        return path;
    }

    /**
     * Checks for any camera, front, back or external. When none is found it shows an alert and
     * returns false.
     */
    private boolean hasCamera() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            return true;
        else {
            AlertDialog camAlert = new AlertDialog.Builder(MainActivity_i.this).create();
            camAlert.setTitle("Alert");
            camAlert.setMessage("there is no usable camera");
            camAlert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            camAlert.show();
            return false;
        }
    }
    /**
     * Picks the first camera that does not face front and sizes its preview for the given view
     * size. It returns after that first match; if every camera faces front, mCameraId and
     * mPreviewSize keep their old values.
     */
    private void setupCamera(int width, int height) {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics =
                        cameraManager.getCameraCharacteristics(cameraId);
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = cameraCharacteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                // The current display rotation, turned into degrees by sensorToDeviceRotation
                // below.
                int deviceOrientation = getWindowManager().getDefaultDisplay().getRotation();

                int totalRotation = sensorToDeviceRotation(cameraCharacteristics, deviceOrientation);

                // At 90 or 270 degrees the sensor is sideways to the screen, so width and height
                // are swapped before choosing a size. For example, a 1080x1920 portrait view asks
                // for 1920x1080.
                boolean swapRotation = totalRotation == 90 || totalRotation == 270;
                int rotatedWidth = width;
                int rotatedHeight = height;
                if (swapRotation) {
                    rotatedWidth = height;
                    rotatedHeight = width;
                }
                // Chosen from the sizes the camera can output to a SurfaceTexture.
                mPreviewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),
                        rotatedWidth, rotatedHeight);
                mCameraId = cameraId;
                return;
            }
        } catch(CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the held device and clears the field; when no device is open it does nothing. It runs
     * before each reopen and in onPause.
     */
    private void closeCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();  // release the camera for other applications
            mCameraDevice = null;
        }
    }

    /**
     * Opens mCameraId when the camera permission is granted. Otherwise it asks for the permission;
     * when the permission dialog closes and focus returns, onWindowFocusChanged tries to open the
     * camera again.
     */
    @SuppressLint("NewApi")
    private void connectCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);
                }

                else {

                    // The returned boolean is not used; the permission request below runs either
                    // way.
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                }

            } else {
                cameraManager.openCamera(mCameraId, mCameraDeviceCallback, mBackgroundHandler);
            }
        } catch(CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a preview session onto the TextureView: buffer size from mPreviewSize, one Surface as
     * both output and request target, then a repeating request once the session is configured.
     */
    private void startPreview() {
        SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
        surfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        Surface previewSurface = new Surface(surfaceTexture);
        try {
            mCaptureRequestBuilder =
                    mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mCaptureRequestBuilder.addTarget(previewSurface);

            // A null handler delivers the session callbacks on the calling thread's looper. Here
            // that is the camera thread, because startPreview is called from onOpened.
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            try {
                                // The repeating request keeps frames flowing until the device
                                // closes; it runs on mBackgroundHandler without a capture
                                // callback.
                                session.setRepeatingRequest(mCaptureRequestBuilder.build(),
                                        null, mBackgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            Toast.makeText(getApplicationContext(), "Unable to set up " +
                                    "camera preview", Toast.LENGTH_SHORT).show();
                        }
                    }, null);
        } catch(CameraAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the camera thread and its Handler. onResume calls it before opening the camera, so
     * openCamera gets a live handler.
     */
    private void startBackgroundThread() {
        mBackgroundHandlerThread = new HandlerThread("cameraString");
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper());
    }

    /**
     * quitSafely lets queued camera callbacks finish, then join waits for the thread to end. The
     * fields are cleared only after a join that is not interrupted.
     */
    private void stopBackgroundThread() {
        mBackgroundHandlerThread.quitSafely();
        try {
            mBackgroundHandlerThread.join();
            mBackgroundHandlerThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the sensor mounting angle to the display rotation in degrees. For example, a sensor at
     * 90 with ROTATION_90 gives (90 + 90 + 360) % 360 = 180, and setupCamera swaps width and
     * height only for 90 or 270.
     */
    private static int sensorToDeviceRotation(CameraCharacteristics cameraCharacteristics, int deviceOrientation) {
        int sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

        // Get device orientation in degrees
        deviceOrientation = ORIENTATIONS.get(deviceOrientation);

        return (sensorOrientation + deviceOrientation + 360) % 360;
    }

    /**
     * Only for landscape display rotations, it maps the view onto the swapped preview size, scales
     * it to fill and rotates it. For 0 and 180 an identity matrix is set, which clears any earlier
     * transform.
     */
    private void transformImage(int width, int height) {
        if (mPreviewSize == null || mTextureView == null) {
            return;
        }
        Matrix matrix = new Matrix();
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        RectF textureRectF = new RectF(0, 0, width, height);
        // The preview size is given height first, because the sensor's frame runs sideways to the
        // view in these rotations.
        RectF previewRectF = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());
        float centerX = textureRectF.centerX();
        float centerY = textureRectF.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            previewRectF.offset(centerX - previewRectF.centerX(), centerY - previewRectF.centerY());
            matrix.setRectToRect(textureRectF, previewRectF, Matrix.ScaleToFit.FILL);
            // The larger of the two ratios fills the view and crops the other axis. For example, a
            // 1920x1080 view over a 1280x720 preview gives max(1.5, 1.5) = 1.5.
            float scale = Math.max((float) width / mPreviewSize.getWidth(),
                    (float) height / mPreviewSize.getHeight());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 is 1 and ROTATION_270 is 3, so the view is turned by -90 or +90 degrees.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        mTextureView.setTransform(matrix);
    }

    /**
     * Keeps sizes with the requested aspect ratio that are at least as large as the view in both
     * dimensions, and returns the smallest of them by area. With none, it returns the first size
     * offered.
     */
    private static Size chooseOptimalSize(Size[] choices, int width, int height) {
        List<Size> bigEnough = new ArrayList<Size>();
        for (Size option : choices) {
            // Uses integer arithmetic. For example, for a 1920x1080 request, 1280x720 passes the
            // ratio test (1280 * 1080 / 1920 = 720) but is too small, while 1920x1080 passes both
            // tests.
            if (option.getHeight() == option.getWidth() * height / width &&
                    option.getWidth() >= width && option.getHeight() >= height) {
                bigEnough.add(option);
            }
        }

        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizeByArea());
        } else {
            // The fallback ignores both aspect ratio and size, so the preview may then be
            // stretched or cropped by transformImage.
            return choices[0];
        }
    }

    /**
     * Shows the saved recording path from MY_SHARED_PREF under MEM1, or an empty string when none
     * is saved, in the save dialog's text view.
     */
    private void LoadPreferences_i() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        final String strSavedMem1 = sharedPreferences1.getString("MEM1", "");
        text_save.setText(strSavedMem1);

    }

    /**
     * Writes one string to the MY_VIDEO file with commit(), which blocks until the write is done.
     */
    private void SavePreferences_v(String key, String value) {
        SharedPreferences sp = getSharedPreferences("MY_VIDEO", MODE_PRIVATE);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void shareIt() {
        SharedPreferences sharedPreferencesimgim = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        final String strSavedMem1 = sharedPreferencesimgim.getString("MEM1", "");
        Uri myUri = Uri.parse(strSavedMem1);
        File filee = new File(getPath(myUri));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The action is replaced by SEND_MULTIPLE, so EXTRA_STREAM carries a list, here holding
        // one URI.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        final ArrayList<Uri> uris = new ArrayList<Uri>();
        Uri uri = Uri.fromFile(filee);
        uris.add(uri);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        try {
            startActivity(Intent.createChooser(intent, "Share Video"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launches the installed app whose launcher activity belongs to packageName, compared without
     * case. When none matches, or the lookup throws, it opens the store page for the package
     * instead.
     */
    public void startApplication(String packageName){
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : resolveInfoList) {
                if (info.activityInfo.packageName.equalsIgnoreCase(packageName)){
                    launchComponent(info.activityInfo.packageName, info.activityInfo.name);
                    return;
                }
            }
        } catch (Exception e) {
        }
        showInMarket(packageName);
    }

    /**
     * Starts the given launcher activity in a new task.
     */
    private void launchComponent(String packageName, String name){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, name));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showInMarket(String packageName){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Shows the EU consent dialog, which cannot be dismissed from outside. Yes or No stores the
     * status in ConsentInformation and sets the non-personalized flag that getAdExtras reads.
     */
    public void showMyConsentDialog(final boolean showCancel) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View eu_consent_dialog = getLayoutInflater().inflate(R.layout.eu_consent, null);

        alertDialog.setView(eu_consent_dialog)
                .setCancelable(false);

        // The close button exists only when showCancel is true. checkConsentStatus passes false,
        // so the user must answer.
        if (showCancel)
            alertDialog.setPositiveButton("close", null);

        mEuDialog = alertDialog.create();
        mEuDialog.show();

        Button btn_eu_consent_yes = (Button) eu_consent_dialog.findViewById(R.id.btn_eu_consent_yes);
        Button btn_eu_consent_no = (Button) eu_consent_dialog.findViewById(R.id.btn_eu_consent_no);
        Button btn_eu_consent_remove_ads = (Button) eu_consent_dialog.findViewById(R.id.btn_eu_consent_remove_ads);

        btn_eu_consent_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                ConsentInformation.getInstance(MainActivity_i.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                mShowNonPersonalizedAdRequests = false;
            }
        });

        btn_eu_consent_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
                ConsentInformation.getInstance(MainActivity_i.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                mShowNonPersonalizedAdRequests = true;
            }
        });

        // Remove ads only closes the dialog; the stored consent status stays as it was.
        btn_eu_consent_remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEuDialog.cancel();
            }
        });

        TextView tv_eu_learn_more = (TextView) eu_consent_dialog.findViewById(R.id.tv_eu_learn_more);
        tv_eu_learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                euMoreInfoDialog();
            }
        });
    }
    /**
     * Lists the app name link and each ad provider's privacy-policy link from the consent SDK, in
     * a scrolling dialog.
     */
    private void euMoreInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        ScrollView sv = new ScrollView(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(40, 20, 40, 20);

        // link to own privacy policy
        TextView tv_my_privacy_policy = new TextView(this);
        // The app-name link has an empty href.
        String link = "<a href=''>" + getResources().getString(R.string.app_name) + "</a>";
        tv_my_privacy_policy.setText(Html.fromHtml(link));
        tv_my_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
        ll.addView(tv_my_privacy_policy, params);

        // Show list of ad providers for a given publisher
        TextView tv_google_partners = new TextView(this);
        tv_google_partners.setText("google_partners");
        tv_google_partners.setPadding(40, 40, 40, 20);
        ll.addView(tv_google_partners);

        List<AdProvider> adProviders =
                ConsentInformation.getInstance(this).getAdProviders();
        // One clickable link per provider, built as HTML from the provider's name and policy URL;
        // the list is empty when the SDK has none.
        for (AdProvider adProvider : adProviders) {
            link = "<a href=" + adProvider.getPrivacyPolicyUrlString()
                    + ">" + adProvider.getName() + "</a>";
            TextView tv_adprovider = new TextView(this);
            tv_adprovider.setText(Html.fromHtml(link));
            tv_adprovider.setMovementMethod(LinkMovementMethod.getInstance());
            ll.addView(tv_adprovider, params);
        }

        sv.addView(ll);

        builder.setTitle("PrivacyPolicy")
                .setView(sv)
                .setPositiveButton("Close", null);

        AlertDialog createDialog = builder.create();
        createDialog.show();
    }
    /**
     * Asks the consent SDK for this publisher's status. Only for users in the EEA, or of unknown
     * location, an UNKNOWN status opens the dialog and NON_PERSONALIZED sets the flag; other users
     * and failures leave personalized requests on.
     */
    private void checkConsentStatus() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.i("TAG", "User's consent status successfully updated: " + consentStatus);

                if (ConsentInformation.getInstance(MainActivity_i.this).isRequestLocationInEeaOrUnknown()) {
                    Log.i("TAG", "User is from EU");
                    if (consentStatus == ConsentStatus.UNKNOWN)
                        showMyConsentDialog(false);
                    else if (consentStatus == ConsentStatus.NON_PERSONALIZED)
                        mShowNonPersonalizedAdRequests = true;
                } else
                    Log.i("TAG", "User is NOT from EU");

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.i("TAG", "User's consent status failed to update: " + errorDescription);
            }
        });
    }

    /**
     * Releases the previous looping player and starts the requested sound in a loop. The argument
     * is matched by reference against bep1, bep2 and sound, so beeps also loop until the next call
     * or an explicit stop.
     */
    protected void managerOfSound(String theText) {
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        if(theText == bep1){
            mp=MediaPlayer.create(this, R.raw.bep1);
        }else if(theText == bep2){
            mp=MediaPlayer.create(this, R.raw.bep2);
        }
        if(theText == sound){
            mp=MediaPlayer.create(this, R.raw.sd_news);
        }
        mp.start();
        mp.setLooping(true);
    }

    public final void showLongToast(final String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Wires the quality radio group and the audio check box to isVideoSd and isAudio. Ids other
     * than the sd and hd buttons leave isVideoSd unchanged.
     */
    private void getView() {
        mTextureView = (TextureView) findViewById(R.id.texture);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sd_button:
                        isVideoSd = true;
                        break;
                    case R.id.hd_button:
                        isVideoSd = false;
                        break;
                    default:
                        break;
                }
            }
        });
        audioBox = (CheckBox) findViewById(R.id.audio_check_box);
        audioBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAudio = isChecked;
            }
        });
    }

    /**
     * Stores the display's pixel width, height and dpi for the recording service. These are the
     * default display metrics at the time of the call.
     */
    private void getScreenBaseInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;

    }

    /**
     * Asks the system for screen-capture consent. The answer arrives in onActivityResult under
     * REQUEST_CODE, which starts ScreenRecordService on RESULT_OK.
     */
    private void startScreenRecording() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent permissionIntent = null;
        if (mediaProjectionManager != null)
            permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(permissionIntent, REQUEST_CODE);
    }

    /**
     * Stops the recording service by its class; stopService is harmless when it is not running.
     */
    private void stopScreenRecording() {
        Intent service = new Intent(this, ScreenRecordService.class);
        stopService(service);
    }

    /**
     * Handles every activity result the screen starts. Projection consent comes first, then a
     * common branch for any result that is not OK, then video and picture picks in an else chain,
     * and finally the logo picks in a separate chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The projection token in data, the result code and the screen and quality
                // settings go to the service, which needs all of them to create its capture.
                Intent service = new Intent(this, ScreenRecordService.class);
                service.putExtra("code", resultCode);
                service.putExtra("data", data);
                service.putExtra("audio", isAudio);
                service.putExtra("width", mScreenWidth);
                service.putExtra("height", mScreenHeight);
                service.putExtra("density", mScreenDensity);
                service.putExtra("quality", isVideoSd);
                startService(service);

                Log.i(TAG, "Start screen recording");
            } else {
                Toast.makeText(this, R.string.user_cancelled, Toast.LENGTH_LONG).show();
                Log.i(TAG, "User cancelled");
                // Nothing records, so the news bed stops and what the timeline locked comes back.
                if (mp != null && mp.isPlaying()) {mp.stop();}
                text_breaking.setEnabled(true);
                logo_twiter.setEnabled(true);
                text_judulatas.setEnabled(true);
                text_judulbawah.setEnabled(true);
                text_runing.setEnabled(true);
                weather.setEnabled(true);
                rel_single.setVisibility(View.GONE);
                findViewById(R.id.btn_set).setVisibility(View.VISIBLE);
            }
        }
        // Runs for any request code, after the projection branch above: a result that is not OK,
        // such as a cancelled picture pick, shows this toast and unchecks the toggle.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "Screen Cast Permission Denied", Toast.LENGTH_SHORT).show();
            mToggleButton.setChecked(false);
        }
        else if (requestCode == PICK_FROM_GALLERY)
        {
            // A picked video goes into the preview's video view, with controls, and starts playing
            // as soon as it is prepared.
            Uri mVideoURI = data.getData();
            videoview2.setMediaController(mc);
            videoview2.setVideoURI(mVideoURI);
            videoview2.requestFocus();
            videoview2.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared( MediaPlayer mp) {

                    videoview2.start();
                }
            });
        }else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Toast.makeText(getApplicationContext(), "Uppdate image sucsess",
                        Toast.LENGTH_SHORT).show();
                // The picked image is decoded in full, shown on the slideshow view, and saved as a
                // Base64 PNG under imagePreferance with a synchronous commit; the other three
                // picture requests follow the same steps with their own keys.
                InputStream stream = getContentResolver().openInputStream(data.getData());
                Bitmap realImage1 = BitmapFactory.decodeStream(stream);
                stream.close();

                image_berita.setImageBitmap(realImage1);
                Editor editor = getPreferences(MODE_PRIVATE).edit();
                editor.putString("imagePreferance", encodeToBase64(realImage1));
                editor.commit();

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }

        else if (requestCode == PICK_IMAGE_REQUEST2 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Toast.makeText(getApplicationContext(), "Uppdate image sucsess",
                        Toast.LENGTH_SHORT).show();
                InputStream stream = getContentResolver().openInputStream(data.getData());
                Bitmap realImage2 = BitmapFactory.decodeStream(stream);
                stream.close();
                image_berita.setImageBitmap(realImage2);
                Editor editor2 = getPreferences(MODE_PRIVATE).edit();
                editor2.putString("imagePreferance2", encodeToBase64(realImage2));
                editor2.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        else if (requestCode == PICK_IMAGE_REQUEST3 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Toast.makeText(getApplicationContext(), "Uppdate image sucsess",
                        Toast.LENGTH_SHORT).show();
                InputStream stream = getContentResolver().openInputStream(data.getData());
                Bitmap realImage3 = BitmapFactory.decodeStream(stream);
                stream.close();
                image_berita.setImageBitmap(realImage3);
                Editor editor3 = getPreferences(MODE_PRIVATE).edit();
                editor3.putString("imagePreferance3", encodeToBase64(realImage3));
                editor3.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        else if (requestCode == PICK_IMAGE_REQUEST4 && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Toast.makeText(getApplicationContext(), "Uppdate image sucsess",
                        Toast.LENGTH_SHORT).show();
                InputStream stream = getContentResolver().openInputStream(data.getData());
                Bitmap realImage4 = BitmapFactory.decodeStream(stream);
                stream.close();
                image_berita.setImageBitmap(realImage4);
                Editor editor4 = getPreferences(MODE_PRIVATE).edit();
                editor4.putString("imagePreferance4", encodeToBase64(realImage4));
                editor4.commit();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }

        // A separate if, so a logo pick is checked even after the chain above; it saves the image
        // under imagePreferance1, where the 500 ms startup runnable restores it.
        if (requestCode == GALLERY_PICTURE && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {

                Toast.makeText(this, "Logo Saved", Toast.LENGTH_SHORT).show();

                InputStream stream = getContentResolver().openInputStream(data.getData());
                Bitmap realImage1 = BitmapFactory.decodeStream(stream);
                stream.close();

                logo_tv.setImageBitmap(realImage1);
                Editor editor1 = getPreferences(MODE_PRIVATE).edit();
                editor1.putString("imagePreferance1", encodeToBase64(realImage1));
                editor1.commit();

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        else if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_PICTURE_KIRI) {
            if (data != null){
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                selectedImagePath = c.getString(columnIndex);
                c.close();
                bitmap = BitmapFactory.decodeFile(selectedImagePath); // load preview image
                int h = 80; // height in pixels
                int w = 210; // width in pixels
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

                Drawable dr = new BitmapDrawable(bitmap);
                rel_logo_kiri.setBackgroundDrawable(dr);
                lin_kiri.setVisibility(View.INVISIBLE);

            }else {
                Toast.makeText(getApplicationContext(), "Cancelled",
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Compresses the bitmap to PNG and returns it as Base64 text for storage in preferences. The
     * quality value 100 has no effect on PNG, which is lossless.
     */
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

        // The whole encoded image is written to the log.
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    // Colling this function will give you bitmap image again
    public static Bitmap decodeFromBase64(String input) {
        // Reverses encodeToBase64. BitmapFactory returns null when the bytes do not form an image,
        // and the caller then sets a null bitmap.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Current local time in the pattern yyyy-MM-dd HH_mm_ss, with underscores between the time
     * fields.
     */
    static String getFileName_CustomFormat() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss");
        return sdfDate.format(new Date());
    }
    /**
     * On focus gain it starts the frame animation, reapplies immersive mode and opens the camera,
     * or waits for the texture listener; on focus loss it only stops the animation. This runs
     * after resume too, so each focus gain opens the camera again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)
        {
            // The frame animation is started here and not in onCreate, because an
            // AnimationDrawable started before the window has focus may not run.
            animAnimation.start();

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );

            if (mTextureView.isAvailable()) {  // callback onSurfaceTextureAvailable should have been called before this point
                setupCamera(mTextureView.getWidth(), mTextureView.getHeight());
                connectCamera();
                transformImage(mTextureView.getWidth(), mTextureView.getHeight());
            } else {
                // use SurfaceTextureListener to open the camera, to see the preview - refer to mSurfaceTextureListener
                mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
            }

        }
        else animAnimation.stop();
    }
    /**
     * Finishes the activity when a player that has this activity as its completion listener
     * reaches its end.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
    }
    /**
     * Starts the camera thread and then opens the camera directly, or through
     * mSurfaceTextureListener when the texture does not exist yet.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Must come before connectCamera, which passes mBackgroundHandler to openCamera.
        startBackgroundThread();

        if (mTextureView.isAvailable()) {  // callback onSurfaceTextureAvailable should have been called before this point
            setupCamera(mTextureView.getWidth(), mTextureView.getHeight());
            connectCamera();
            transformImage(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            // use SurfaceTextureListener to open the camera, to see the preview - refer to mSurfaceTextureListener
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }

    }
    /**
     * Closes the camera before stopping its thread, so no camera callback is left posting to a
     * dead looper.
     */
    @Override
    protected void onPause() {
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * The ads' network extras, built at request time so that a consent answer given after
     * onCreate counts.
     */
    private Bundle getAdExtras() {
        Bundle extras = new Bundle();
        if (mShowNonPersonalizedAdRequests)
            extras.putString("npa", "1");
        return extras;
    }

    /**
     * Builds a new interstitial on each call and shows it as soon as it loads. Each call replaces
     * mInterstitialAd, and every load shows a toast for success or failure.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Toast.makeText(MainActivity_i.this, "onAdLoaded()", Toast.LENGTH_SHORT).show();
                // Checked again because this listener belongs to the field's instance at build
                // time, and another call may have replaced the field since.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Toast.makeText(MainActivity_i.this, "onAdFailedToLoad()", Toast.LENGTH_SHORT).show();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getAdExtras()).build();

        mInterstitialAd.loadAd(adRequest);



    }


    /**
     * The consent dialog is cancelled before super.onDestroy so its window does not outlive the
     * activity. The overlay's animation timers, with their pending starts, and the looping sound
     * end here too.
     */
    @Override
    public void onDestroy()
    {
        if(mToggleButton.isChecked() == on){

            stopScreenRecording();
        }


        if (mEuDialog != null && mEuDialog.isShowing())
            mEuDialog.cancel();

        mTimerHandler.removeCallbacksAndMessages(null);
        for (Timer timer : mTimers)
            timer.cancel();
        // The looping sound is released and cleared so that nothing plays after the activity is
        // gone.
        if (mp != null) {
            mp.release();
            mp = null;
        }

        super.onDestroy();
    }

    /**
     * Builds, but does not show, an exit confirmation. Yes finishes the activity and No only
     * closes the dialog.
     */
    private AlertDialog AskOption()
    {
        AlertDialog myQuittingDialogBox =new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                //set message, title, and icon
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        MainActivity_i.this.finish();

                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create();
        return myQuittingDialogBox;
    }
    /**
     * Maps keys to overlay actions. Back opens a promo dialog, volume keys step the caption and
     * picture cycles, and gamepad A and B switch the camera and toggle the bars. It returns true
     * for every key, so the system's own handling of any key, such as changing the volume, does
     * not happen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The dialog is shown before its window content is set, because setContentView on the
            // window works on a dialog that already has its window built.
            final AlertDialog alertDialog_promo = new AlertDialog.Builder(MainActivity_i.this).create(); alertDialog_promo.show();
            Window win= alertDialog_promo.getWindow(); win.setContentView(R.layout.promo);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(alertDialog_promo.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            alertDialog_promo.getWindow().setAttributes(lp);
            alertDialog_promo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 2000);
            // Close finishes the activity, Install opens or finds the package named below, and
            // Cancel only dismisses the promo.
            RelativeLayout rel_close = (RelativeLayout)win.findViewById(R.id.rel_close);
            rel_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_i.this.finish();

                }
            });
            Button btn_instal = (Button)win.findViewById(R.id.button_instal1);
            btn_instal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startApplication("com.reporter.live_report_rec");
                }
            });
            Button btn_cancel = (Button)win.findViewById(R.id.button_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog_promo.dismiss();
                }
            });

        }

        // Volume-up cycles the lower caption exactly like a tap on rell1 and shares the
        // captionStep counter with it. Mixing taps and key presses advances one cycle.
        if (keyCode==KeyEvent.KEYCODE_VOLUME_UP)
        {
            captionStep++;
            if (captionStep == 1){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));

                        sp2 = getPreferences(MODE_PRIVATE);
                        Editor editor2 = sp2.edit();
                        String caption1 = sp2.getString(mKey_caption1, null);
                        if (caption1 != null) {
                            text_judulbawah.setText(caption1);

                        }
                    }
                },400);

            }
            if (captionStep == 2){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));


                        sp2b = getPreferences(MODE_PRIVATE);
                        Editor editor2b = sp2b.edit();
                        String caption2 = sp2b.getString(mKey_caption2, null);
                        if (caption2 != null) {
                            text_judulbawah.setText(caption2);
                        }
                    }
                },400);
            }
            if (captionStep == 3){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                        sp2c = getPreferences(MODE_PRIVATE);
                        Editor editor2c = sp2c.edit();
                        String caption3 = sp2c.getString(mKey_caption3, null);
                        if (caption3 != null) {
                            text_judulbawah.setText(caption3);
                        }
                    }
                },400);
            }
            if (captionStep == 4){
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));



                        sp2d = getPreferences(MODE_PRIVATE);
                        Editor editor2d = sp2d.edit();
                        String caption4 = sp2d.getString(mKey_caption4, null);
                        if (caption4 != null) {
                            text_judulbawah.setText(caption4);
                        }
                    }
                },400);
            }
            if (captionStep == 5){

                captionStep = 0;
            }
        }
        // Volume-down cycles the four slideshow pictures exactly like a tap on rell2 and shares
        // the slideStep counter.
        if (keyCode==KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            slideStep++;
            if (slideStep == 1){
                image_berita.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn )
                        .duration(500)
                        .playOn(findViewById(R.id.img_berita));
                YoYo.with(Techniques.RotateIn )
                        .duration(500)
                        .playOn(findViewById(R.id.rel_photoslide));

                SharedPreferences myPrefrence= getPreferences(MODE_PRIVATE);
                String imageS=  myPrefrence.getString("imagePreferance", "");
                if(!imageS.equals("")){
                    Bitmap imageB = decodeFromBase64(imageS);
                    image_berita.setImageBitmap(imageB);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));

                        sp2 = getPreferences(MODE_PRIVATE);
                        Editor editor2 = sp2.edit();
                        String caption1 = sp2.getString(mKey_caption1, null);
                        if (caption1 != null) {
                            text_judulbawah.setText(caption1);
                        }
                    }
                },400);

            }
            if (slideStep == 2){

                YoYo.with(Techniques.FadeIn )
                        .duration(500)
                        .playOn(findViewById(R.id.img_berita));
                YoYo.with(Techniques.ZoomIn )
                        .duration(500)
                        .playOn(findViewById(R.id.rel_photoslide));

                SharedPreferences myPrefrence2= getPreferences(MODE_PRIVATE);
                String imageS2=  myPrefrence2.getString("imagePreferance2", "");
                if(!imageS2.equals("")){
                    Bitmap imageB2 = decodeFromBase64(imageS2);
                    image_berita.setImageBitmap(imageB2);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                    }
                }, 16000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));



                        sp2b = getPreferences(MODE_PRIVATE);
                        Editor editor2b = sp2b.edit();
                        String caption2 = sp2b.getString(mKey_caption2, null);
                        if (caption2 != null) {
                            text_judulbawah.setText(caption2);
                        }
                    }
                },400);


            }
            if (slideStep == 3){


                YoYo.with(Techniques.FadeIn )
                        .duration(500)
                        .playOn(findViewById(R.id.img_berita));
                YoYo.with(Techniques.RotateIn )
                        .duration(500)
                        .playOn(findViewById(R.id.rel_photoslide));

                SharedPreferences myPrefrence3= getPreferences(MODE_PRIVATE);
                String imageS3=  myPrefrence3.getString("imagePreferance3", "");
                if(!imageS3.equals("")){
                    Bitmap imageB3 = decodeFromBase64(imageS3);
                    image_berita.setImageBitmap(imageB3);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));



                        sp2c = getPreferences(MODE_PRIVATE);
                        Editor editor2c = sp2c.edit();
                        String caption3 = sp2c.getString(mKey_caption3, null);
                        if (caption3 != null) {
                            text_judulbawah.setText(caption3);
                        }
                    }
                },400);

            }
            if (slideStep == 4){


                YoYo.with(Techniques.FadeIn )
                        .duration(500)
                        .playOn(findViewById(R.id.img_berita));
                YoYo.with(Techniques.ZoomIn )
                        .duration(500)
                        .playOn(findViewById(R.id.rel_photoslide));

                SharedPreferences myPrefrence4= getPreferences(MODE_PRIVATE);
                String imageS4=  myPrefrence4.getString("imagePreferance4", "");
                if(!imageS4.equals("")){
                    Bitmap imageB4 = decodeFromBase64(imageS4);
                    image_berita.setImageBitmap(imageB4);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1.5f).scaleY(1.5f).setDuration(8000).start();

                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        image_berita.animate().scaleX(1).scaleY(1).setDuration(8000).start();

                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));
                    }
                },200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .playOn(findViewById(R.id.text_judulbawah));


                        sp2d = getPreferences(MODE_PRIVATE);
                        Editor editor2d = sp2d.edit();
                        String caption4 = sp2d.getString(mKey_caption4, null);
                        if (caption4 != null) {
                            text_judulbawah.setText(caption4);
                        }
                    }
                },400);
            }
            if (slideStep == 5){
                image_berita.setVisibility(View.INVISIBLE);
                slideStep = 0;
            }
        }
        // Gamepad A performs a switch_cam click, which flips the camera. B performs a reld3 click,
        // which hides or restores the bars depending on flag.
        if(keyCode == KeyEvent.KEYCODE_BUTTON_A){
            switch_cam.performClick();
        }
        if(keyCode == KeyEvent.KEYCODE_BUTTON_B){
            reld3.performClick();
        }
        // Returning true marks every key as handled, including keys not named above.
        return true;

    }


    /**
     * Plain back behaviour; the back key itself is taken by onKeyDown, which returns true.
     */
    @Override
    public void onBackPressed()

    {
        super.onBackPressed();
    }
}
