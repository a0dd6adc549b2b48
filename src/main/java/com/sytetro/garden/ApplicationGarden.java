package com.sytetro.garden;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Process-wide holder for the single interstitial ad; callers reach it only through getInstance().
 */
public class ApplicationGarden{
    private static ApplicationGarden INSTANCE = new ApplicationGarden();
    /**
     * Null until a load succeeds, and set back to null when a load fails or the ad is dismissed or
     * fails to show.
     */
    private InterstitialAd mInterstitialAd;

    private ApplicationGarden(){

    }

    public static ApplicationGarden getInstance(){
        return INSTANCE;
    }

    /**
     * Starts the Mobile Ads SDK; the completion listener ignores the status, so loads are not held
     * back until it finishes.
     */
    public void configAds(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus){
            }
        });
    }

    /**
     * Requests a fresh interstitial asynchronously; mInterstitialAd is only replaced once a
     * callback fires, so a showInterstitial call right after this still sees the old value.
     */
    public void loadInAds(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, context.getString(R.string.admob_fulls), adRequest,
                new InterstitialAdLoadCallback(){
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd){
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError){
                        Log.d("FadeMove", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Does nothing when no ad has loaded yet; context must be an Activity or the cast before show
     * throws ClassCastException.
     */
    public void showInterstitial(Context context){
        // Show the ad if it's ready.
        if(mInterstitialAd != null){

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdClicked(){
                    // Called when a click is recorded for an ad.
                    Log.d("FadeMove", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent(){
                    // Called when ad is dismissed; load the next one.
                    Log.d("FadeMove", "Ad dismissed fullscreen content.");
                    // Reloading on dismiss keeps one ad queued for the next call; the dismissed ad
                    // is shown once only, so it is dropped until that load replaces it.
                    mInterstitialAd = null;
                    loadInAds(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError){
                    // Called when ad fails to show.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdImpression(){
                    // Called when an impression is recorded for an ad.
                    Log.d("FadeMove", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent(){
                    // Called when ad is shown.
                    Log.d("FadeMove", "Ad showed fullscreen content.");
                }
            });
            // The callback must be set before show so dismissal and failure events reach it.
            mInterstitialAd.show((Activity) context);
        }
    }
}
