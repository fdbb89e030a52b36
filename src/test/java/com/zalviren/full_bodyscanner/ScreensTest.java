/*
 * Robolectric tests that walk the app's screens in order: gender, front or back, indoor or
 * outdoor, body part, photo pick, scan, the scanning screen and the final result. Helpers start
 * each screen through its full lifecycle, tap views with real touch events and read the intent
 * that a screen started last. The static MainActivity_8u.count is shared by all tests and decides
 * whether the scanning screen acts as a first or a later scan, so it is reset before each test and
 * set by hand where a later scan is wanted.
 */
package com.zalviren.full_bodyscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void firstScan() {
        // count is static and survives from one test to the next in the same run, so without this
        // reset the test order would change what the scanning screen does.
        MainActivity_8u.count = 0;
    }

    /**
     * setup() runs create, start, resume and makes the window visible, so views are laid out and
     * their listeners are attached before a test acts.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The class of the screen that the activity started last, or null. */
    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two taps on one
        // screen each see only their own start, and a screen that started nothing gives null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Touches the middle of the view, as a finger does, and returns the class of the screen that the tap started, or null. */
    private static String tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are relative to the window, so a 200 by 100 view at (40, 300) is touched
        // at (140, 350); dispatching through the decor view makes the touch reach the view by hit
        // testing, as a finger would.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click on ACTION_UP by posting it to the main looper, so the looper is
        // idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return started(activity);
    }

    private static void idle(int seconds) {
        // idleFor moves the paused main looper's clock forward and runs every message that falls
        // due in that span, so delayed steps within the given seconds fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void genderFrontBackAndPlaceEachGoOn() {
        gender_activity_2u gender = start(gender_activity_2u.class);
        assertEquals(frontback_3.class.getName(), tap(gender, R.id.btnmale));
        assertEquals(frontback_3.class.getName(), tap(gender, R.id.btnfemale));

        frontback_3 side = start(frontback_3.class);
        assertEquals(indor_outdoor4u.class.getName(), tap(side, R.id.btnfrnt));
        assertEquals(indor_outdoor4u.class.getName(), tap(side, R.id.btnbck));

        indor_outdoor4u place = start(indor_outdoor4u.class);
        assertEquals(select_body_5.class.getName(), tap(place, R.id.btindor));
        assertEquals(select_body_5.class.getName(), tap(place, R.id.btnoutdor));
    }

    @Test
    public void bodyPartListsBodyNamesAndGoesOnToPhoto() {
        select_body_5 body = start(select_body_5.class);
        Spinner parts = body.findViewById(R.id.selectBodyPart);
        String[] names = body.getResources().getStringArray(R.array.bodyNames);
        // This assumes the array has at least two entries, since item 1 is read.
        assertEquals(names.length, parts.getCount());
        assertEquals(names[1], parts.getItemAtPosition(1).toString());

        assertEquals(SelectImageActivity_6u.class.getName(), tap(body, R.id.btnNext));
    }

    @Test
    public void pickedPhotoStartsScan() {
        SelectImageActivity_6u photo = start(SelectImageActivity_6u.class);
        photo.findViewById(R.id.selectImage).performClick();
        Intent gallery = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());

        // receiveResult hands the result to the activity's result handling for the gallery
        // request; an OK result with an empty intent is enough to start ScanActivity7.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        assertEquals(ScanActivity7.class.getName(), started(photo));
    }

    @Test
    public void cancelledOrEmptyPickStaysOnPhotoScreen() {
        SelectImageActivity_6u photo = start(SelectImageActivity_6u.class);
        photo.findViewById(R.id.selectImage).performClick();
        Intent gallery = shadowOf(photo).getNextStartedActivity();

        shadowOf(photo).receiveResult(gallery, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result and an OK result with null data must both leave the queue of started
        // intents empty.
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, null);
        assertNull(started(photo));
    }

    @Test
    public void showResultStartsScanWithoutAnAd() {
        assertEquals(MainActivity_8u.class.getName(), tap(start(ScanActivity7.class), R.id.btnShowResult));
    }

    @Test
    public void firstScanAsksForClearPic() {
        MainActivity_8u first = start(MainActivity_8u.class);
        Vibrator vibrator = (Vibrator) first.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(5000, shadowOf(vibrator).getMilliseconds());
        // Sixteen seconds of looper time lets the first scan's delayed steps run: the toast, the
        // start of frontback_3 and the finish.
        idle(16);
        assertEquals("Please Upload Clear Pic", ShadowToast.getTextOfLatestToast());
        assertEquals(frontback_3.class.getName(), started(first));
        assertTrue(first.isFinishing());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.xray).getVisibility());
    }

    @Test
    public void secondScanShowsXray() {
        // Any count other than 0 is taken as a later scan, so here the X-ray view stays visible
        // and the screen keeps running.
        MainActivity_8u.count = 1;
        MainActivity_8u second = start(MainActivity_8u.class);
        idle(16);
        assertEquals(View.VISIBLE, second.findViewById(R.id.xray).getVisibility());
        assertFalse(second.isFinishing());
    }

    @Test
    public void tappingPreviewTakesPictureAndLeavingStopsVibrationAndCamera() {
        MainActivity_8u scan = start(MainActivity_8u.class);
        SurfaceView preview = scan.findViewById(R.id.surfaceView);
        // The fake surface holder never creates a surface on its own, so each registered callback
        // is fired by hand to open the camera and start the preview; scan.camera must be set
        // afterwards or shadowOf fails.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        ShadowCamera camera = shadowOf(scan.camera);
        assertTrue(camera.isPreviewing());

        // A tap on the preview takes a picture, and the preview must still be running afterwards.
        preview.performClick();
        assertEquals("Picture Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isPreviewing());

        // Leaving must cancel the vibration, and destroying the surface must release the camera
        // and stop the preview.
        scan.onBackPressed();
        assertTrue(shadowOf((Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(preview.getHolder());
        }
        assertTrue(camera.isReleased());
        assertFalse(camera.isPreviewing());
    }

    @Test
    public void xrayOpensFinalResultWithOneOfTheImages() {
        MainActivity_8u.count = 1;
        MainActivity_8u scan = start(MainActivity_8u.class);
        assertEquals(finalresult.class.getName(), tap(scan, R.id.xray));
        assertTrue(scan.isFinishing());

        finalresult result = start(finalresult.class);
        assertNotNull(((ImageView) result.findViewById(R.id.image_result)).getDrawable());
        // getResourceID turns a name into a resource id and throws IllegalArgumentException for a
        // name with no drawable.
        assertEquals(R.drawable.img_4, finalresult.getResourceID("img_4", "drawable", result));
        assertThrows(IllegalArgumentException.class, () -> finalresult.getResourceID("img_9", "drawable", result));
    }
}
