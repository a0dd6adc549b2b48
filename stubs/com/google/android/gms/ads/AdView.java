// Stand-in for the Mobile Ads SDK's banner (an ad service, not rebuilt): a plain view that shows
// no ad; loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad service here: nothing is fetched or shown.
    }
}
