/*
 * Tests the camera preview of MainActivity_i under Robolectric, driving it only through its views,
 * its keys and reflection on its private fields and static methods. A front camera "1" and a back
 * camera "0" are registered with the same four output sizes before the screen opens. The
 * TextureView is then handed a surface, and the background looper is run so that the open and
 * session callbacks finish. The calls must come in that order: cameras, then open, then surface,
 * then idleCamera, and only then are the camera fields read. PhoneCameraDevice replaces
 * Robolectric's camera device shadow for every test here.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PhoneCameraDevice.class)
public class CameraTest extends AppTestSupport {

    /**
     * As on a phone, a session asked for with no handler answers on the calling thread's looper;
     * Robolectric's camera shadow needs a handler there.
     */
    @Implements(CameraDeviceImpl.class)
    public static class PhoneCameraDevice extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                Handler handler) throws CameraAccessException {
            // A null handler is replaced with one on the calling thread's looper; any non-null
            // handler is passed on unchanged.
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /**
     * Builds characteristics for one camera, with its lens facing, its sensor angle in degrees and
     * a stream map of four sizes: three at 16:9 and 1440x1080 at 4:3.
     */
    private static CameraCharacteristics camera(int facing, int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(3840, 2160)).addOutputSize(new Size(1920, 1080))
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(1440, 1080)).build());
        return characteristics;
    }

    /** A front camera listed first, then a back one, as a phone gives them. */
    private void addCameras() {
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The front camera is added first, so the test expecting "0" shows that the back camera is
        // picked by its facing, not by its place in the list.
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 270));
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 90));
    }

    /** Opens the main screen on a phone with both cameras, its preview surface handed over. */
    private MainActivity_i openPreview() {
        addCameras();
        MainActivity_i a = open();
        giveSurface(a);
        return a;
    }

    /** Hands the preview surface to the TextureView, as the window does once it is drawn. */
    private static void giveSurface(MainActivity_i a) {
        // The activity must already have set its listener on the TextureView, or
        // getSurfaceTextureListener returns null, so this runs only after open.
        TextureView texture = a.findViewById(R.id.texture);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // The surface is reported as 1080x1920, a portrait screen.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
    }

    private static Object field(MainActivity_i a, String name) throws Exception {
        Field field = MainActivity_i.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(a);
    }

    /** Runs what the camera thread has queued: the open callback, then the session callback. */
    private static void idleCamera(MainActivity_i a) throws Exception {
        // mBackgroundHandler is the activity's camera-thread handler, and its looper is where the
        // open and session callbacks queue up.
        Handler handler = (Handler) field(a, "mBackgroundHandler");
        // Several passes are made, so work that one callback posts for the next also runs before
        // the fields are read.
        for (int n = 0; n < 3; n++) {
            shadowOf(handler.getLooper()).idle();
        }
    }

    @Test
    public void previewOpensTheBackCameraAtTheFittingSize() throws Exception {
        MainActivity_i a = openPreview();
        idleCamera(a);
        // Of the four offered sizes, 1920x1080 is expected for the 1080x1920 surface.
        assertEquals(new Size(1920, 1080), field(a, "mPreviewSize"));
        assertEquals("0", ((CameraDevice) field(a, "mCameraDevice")).getId());
        assertNotNull(field(a, "mCaptureRequestBuilder"));
    }

    @Test
    public void previewWithoutCameraPermissionAsksForIt() {
        // Denied before open, so the activity finds the permission missing when it first reaches
        // the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MainActivity_i a = openPreview();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The request code 123 and the requested CAMERA permission are exactly what the test
        // expects the activity to use.
        assertEquals(123, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
    }

    @Test
    public void switchCameraAndGamepadAFlipBetweenTheCameras() throws Exception {
        MainActivity_i a = openPreview();
        idleCamera(a);
        // Each switch reopens a camera through the same callbacks, so the camera thread is run
        // again before the id is read.
        a.findViewById(R.id.switch_cam).performClick();
        idleCamera(a);
        assertEquals("1", ((CameraDevice) field(a, "mCameraDevice")).getId());
        press(a, KeyEvent.KEYCODE_BUTTON_A);
        idleCamera(a);
        assertEquals("0", ((CameraDevice) field(a, "mCameraDevice")).getId());
    }

    private static Object callStatic(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = MainActivity_i.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        // A null receiver works because the methods called are static.
        return method.invoke(null, args);
    }

    @Test
    public void chooseOptimalSizeTakesTheSmallestCoveringSizeOfTheSameAspect() throws Exception {
        Class<?>[] types = {Size[].class, int.class, int.class};
        Size[] choices = {new Size(3840, 2160), new Size(1440, 1080), new Size(1920, 1080), new Size(1280, 720)};
        // An exact 16:9 match is taken as it stands.
        assertEquals(new Size(1920, 1080), callStatic("chooseOptimalSize", types, choices, 1920, 1080));
        // 1440x1080 covers 1280x720 but not at its aspect; 1920x1080 does.
        assertEquals(new Size(1280, 720), callStatic("chooseOptimalSize", types, choices, 1280, 720));
        // No size covers 4000x3000, and the test expects 3840x2160, the biggest choice.
        assertEquals(new Size(3840, 2160), callStatic("chooseOptimalSize", types, choices, 4000, 3000));
    }

    @Test
    public void sensorToDeviceRotationAddsSensorAndDisplayAngles() throws Exception {
        Class<?>[] types = {CameraCharacteristics.class, int.class};
        CameraCharacteristics back = camera(CameraCharacteristics.LENS_FACING_BACK, 90);
        // For the back sensor at 90 degrees: 90 + 0 = 90, 90 + 90 = 180, and 90 + 270 = 360, which
        // wraps to 0.
        assertEquals(90, callStatic("sensorToDeviceRotation", types, back, Surface.ROTATION_0));
        assertEquals(180, callStatic("sensorToDeviceRotation", types, back, Surface.ROTATION_90));
        assertEquals(0, callStatic("sensorToDeviceRotation", types, back, Surface.ROTATION_270));
    }

    @Test
    public void transformImageTurnsThePreviewOnlyAt90And270() throws Exception {
        MainActivity_i a = openPreview();
        TextureView texture = a.findViewById(R.id.texture);
        // With the display at rotation 0, opening the preview leaves the texture untransformed.
        assertTrue(texture.getTransform(null).isIdentity());

        Method transform = MainActivity_i.class.getDeclaredMethod("transformImage", int.class, int.class);
        transform.setAccessible(true);
        float[] turned90 = new float[9];
        // The display rotation is changed before each direct call, so transformImage reads the new
        // angle for a 1920x1080 preview.
        shadowOf(a.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        transform.invoke(a, 1920, 1080);
        Matrix at90 = texture.getTransform(null);
        assertFalse(at90.isIdentity());
        at90.getValues(turned90);
        shadowOf(a.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        transform.invoke(a, 1920, 1080);
        float[] turned270 = new float[9];
        texture.getTransform(null).getValues(turned270);
        // Opposite quarter turns: the rotation terms change sign.
        assertEquals(-turned90[Matrix.MSKEW_X], turned270[Matrix.MSKEW_X], 0.001f);
    }
}
