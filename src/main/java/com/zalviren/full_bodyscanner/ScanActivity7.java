/*
 * Shows the screen that follows the image pick, with a Google Mobile Ads banner and an
 * interstitial loaded ahead of time. Tapping btnShowResult shows the loaded interstitial and moves
 * to MainActivity_8u after it is dismissed; with no ad loaded it moves on at once. mInterstitialAd
 * is the shared state: adLoad sets it on success and clears it on failure, and the dismiss
 * callback clears it and loads the next ad.
 */
package com.zalviren.full_bodyscanner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ScanActivity7 extends AppCompatActivity {

    ImageView btnShowResult;
    /**
     * Null until a load succeeds and again after a shown ad is dismissed; the button can only show
     * a non-null ad.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan5);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Interstitial Ads Load
        adLoad();

        // Banner Ads Load
        showBannerAd();

        btnShowResult = findViewById(R.id.btnShowResult);
        btnShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ScanActivity7.this);
                    // Attached right after show. On dismissal it drops the used ad, starts loading
                    // another and only then navigates, so a later tap never shows the same ad
                    // twice.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mInterstitialAd = null;
                            adLoad();
                            move_to_next();
                        }
                    });
                } else {
                    move_to_next();
                }
            }
        });

    }
    /**
     * Opens the scanning screen without finishing this one, so Back returns here.
     */
    public void move_to_next(){
        Intent intent = new Intent(this, MainActivity_8u.class);
        startActivity(intent);
    }

    public void showBannerAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * The load is asynchronous and its result arrives in the callback. A tap before it succeeds
     * finds mInterstitialAd null and goes straight to move_to_next.
     */
    private void adLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstital_ad_key), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }
}
