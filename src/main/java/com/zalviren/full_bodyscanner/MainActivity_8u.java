/*
 * Runs the scanning screen. It shows an ad banner, vibrates, slides an image across the screen and
 * keeps a camera preview on a SurfaceView while the screen is up. The static count decides where
 * the flow goes when the animation ends: the first creation sends the user back to frontback_3,
 * and the second reveals the result image, whose tap opens finalresult. The activity is its own
 * holder callback, so surfaceCreated opens the camera, surfaceChanged restarts the preview through
 * refreshCamera and surfaceDestroyed releases it. captureImage hands the JPEG to jpegCallback,
 * which saves it and restarts the preview.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity_8u extends AppCompatActivity implements SurfaceHolder.Callback {


    Camera camera;
    SurfaceView surfaceView;
    ImageView show;
    SurfaceHolder surfaceHolder;
    Vibrator vibrator;
    Camera.PictureCallback rawCallback;
    Camera.ShutterCallback shutterCallback;
    Camera.PictureCallback jpegCallback;
    /**
     * Static, so it outlives each instance of this activity: every onCreate adds one, and
     * onAnimationEnd resets it to 0 once it equals 2.
     */
    static int count = 0;
    LinearLayout bannerAd;
    /**
     * Ad SDK game ID and placement names, repeated with the same values in the other ad screens;
     * TestMode false asks for non-test ads.
     */
    String GameID = "4875611";
    String BannerID = "Banner_Android";
    String InterID = "Interstitial_Android";
    Boolean TestMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity8u);

        bannerAd = findViewById(R.id.banner_ad);

        // Initialization is only started here and may still be running when the interstitial load
        // begins, which is why loadInterstital checks isInitialized.
        UnityAds.initialize(this, GameID, TestMode);
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        bannerAd.addView(bottomBanner);

        loadInterstital();


        // Example: in a fresh process count goes from 0 to 1, so the animation end sends the user
        // back. On the next visit it becomes 2 and the result is shown.
        count = count + 1;

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Vibrates for 5000 ms; onBackPressed cancels it if the user leaves before then.
        vibrator.vibrate(5 * 1000);
        show = findViewById(R.id.xray);

        ImageView animView = findViewById(R.id.img_animation);

        // Moves the view 1000 pixels right and back. With repeat count 2 and REVERSE mode it plays
        // three 5 s legs (out, back, out), so onAnimationEnd fires after about 15 s, and fillAfter
        // leaves the view at the far end.
        TranslateAnimation animation = new TranslateAnimation(0f, 1000f, 0f, 0f);
        animation.setDuration(5000);
        animation.setRepeatCount(2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        animView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the exact value 2 reveals the result. Any other value shows a toast and
                // restarts the flow at frontback_3, finishing this screen so Back does not return
                // here.
                if (count == 2) {
                    count = 0;
                    show.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(MainActivity_8u.this, "Please Upload Clear Pic", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(MainActivity_8u.this, frontback_3.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers were needed for camera preview on old API levels; newer levels ignore this
        // call and set the type themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        // takePicture stops the preview. So after writing the bytes to /sdcard under the current
        // time in milliseconds plus .jpg, the callback restarts the preview through refreshCamera.
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                FileOutputStream outStream = null;
                try {
                    outStream = new FileOutputStream(
                            String.format("/sdcard/%d.jpg", System.currentTimeMillis()));
                    outStream.write(data);
                    outStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Shown even when the write threw, since both catches only print the stack trace.
                Toast.makeText(getApplicationContext(), "Picture Saved", Toast.LENGTH_LONG).show();
                refreshCamera();
            }
        };

        addListenerOnButton();
    }

    public void addListenerOnButton() {

        // The result image stays invisible until the second pass, and invisible views receive no
        // taps. So this handler can only run after the reveal; it requests the interstitial, opens
        // finalresult and finishes this screen.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.show(MainActivity_8u.this, InterID);
                Intent intent = new Intent(MainActivity_8u.this, finalresult.class);
                startActivity(intent);
                finish();
            }
        });


    }


    /**
     * Uses the camera opened in surfaceCreated and passes no shutter or raw callback, only
     * jpegCallback.
     */
    public void captureImage(View v) throws IOException {
        //take the picture
        camera.takePicture(null, null, jpegCallback);
    }

    /**
     * Returns early while the holder has no surface. Stopping a preview that is not running throws
     * and is caught; the preview is then pointed at the holder again and restarted, with any
     * failure swallowed.
     */
    public void refreshCamera() {
        if (surfaceHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        // start preview with new settings
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

        } catch (Exception e) {

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // open the camera
            camera = Camera.open();
            // Rotates the preview by 90 degrees so it displays upright in portrait.
            camera.setDisplayOrientation(90);
            Toast.makeText(MainActivity_8u.this, "camera", Toast.LENGTH_SHORT).show();

        } catch (RuntimeException e) {
            // check for exceptions
            System.err.println(e);
            // If the camera cannot be opened, the method stops here, before the parameters are
            // read.
            return;
        }
        // Parameters are read, changed to a 352 by 288 preview and written back before the preview
        // starts, so the stream uses that size.
        Camera.Parameters param;
        param = camera.getParameters();
        // modify parameters
        param.setPreviewSize(352, 288);
        camera.setParameters(param);
        try {
            // The Surface has been created, now tell the camera where to draw
            // the preview.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

        } catch (Exception e) {
            // check for exceptions
            System.err.println(e);
            return;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // refresh camera to account for any changes in data
        refreshCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // stop the preview and free the camera; surfaceCreated opens it again
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets surfaceCreated open a fresh camera and keeps a second
            // destroy from releasing twice.
            camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the 5 s vibration started in onCreate before the screen closes.
        vibrator.cancel();
        super.onBackPressed();
    }

    /**
     * Loads the interstitial at once when the SDK is ready. Otherwise it posts one retry 5000 ms
     * later on this thread's handler, which calls load without checking again.
     */
    private void loadInterstital() {
        if (UnityAds.isInitialized()) {
            UnityAds.load(InterID);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }
            }, 5000);
        }
    }
}
