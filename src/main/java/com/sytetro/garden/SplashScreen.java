/*
 * Shows the splash layout, starts ad setup through ApplicationGarden and runs the User Messaging
 * Platform consent flow. Every way out of that flow ends in startActivity: no form available, an
 * update or load failure, a consent status that is not REQUIRED, or a tap on the splash image.
 * startActivity then opens ActivityLive after a short delay, shows an interstitial and closes the
 * splash.
 */
package com.sytetro.garden;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class SplashScreen extends Activity {
    private static int SPLASH_TIME_OUT = 6000;

    private ImageView imgSplash;
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;
    /**
     * Guard flag for startActivity; it is set on the first call and never cleared, so later calls
     * from the consent callbacks or from taps do nothing.
     */
    private boolean starting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        imgSplash = findViewById(R.id.imgSplash);

        // Ads are configured and a first load is requested before consent is known; a second load
        // is requested after the form reports OBTAINED.
        ApplicationGarden.getInstance().configAds(getApplicationContext());
        ApplicationGarden.getInstance().loadInAds(this);

        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The update runs asynchronously, so onCreate returns before either listener runs.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On failure the splash moves on without a consent form.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // Check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            // A form being available does not mean it is shown; loadForm shows it
                            // only while the status is REQUIRED.
                            loadForm();
                        } else {
                            startActivity();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        startActivity();
                    }
                });

        // Lets the user skip waiting for the consent flow; the starting flag keeps this from
        // opening ActivityLive a second time.
        imgSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity();
            }
        });
    }
    /**
     * Only the first call queues the delayed task, so tapping the splash image more than once, or
     * tapping while the consent flow also calls this, starts ActivityLive and shows the
     * interstitial once.
     */
    public void startActivity() {
        if (starting) return;
        starting = true;
        // new Handler() binds to the calling thread's looper, and the task runs 1500 ms later.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashScreen.this, ActivityLive.class));
            ApplicationGarden.getInstance().showInterstitial(SplashScreen.this);
            // finish removes the splash, so going back from ActivityLive does not return here.
            finish();
        }, 1500);
    }
    /**
     * Loads the form and shows it while the status is REQUIRED. Each dismissal calls loadForm
     * again, so the form keeps reappearing until the status changes; the next load then falls
     * through to startActivity.
     */
    public void loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Kept in a field so the show call and later reloads use the form that was
                        // just loaded.
                        SplashScreen.this.consentForm = consentForm;

                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            SplashScreen.this.consentForm.show(
                                    SplashScreen.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Ads are reloaded only once consent is OBTAINED; any
                                            // dismissal still reloads the form below.
                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                // App can start requesting ads.
                                                ApplicationGarden.getInstance().loadInAds(SplashScreen.this);
                                            }

                                            // Handle dismissal by reloading form.
                                            loadForm();
                                        }
                                    });
                        } else {
                            // For example, once the status is OBTAINED or NOT_REQUIRED, no form is
                            // shown and the splash moves on.
                            startActivity();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    // On a form load failure the splash moves on without the form.
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        startActivity();
                    }
                }
        );
    }
}
