/*
 * Builds a preference activity whose layout holds a banner ad and whose preferences come from
 * R.xml.filres.
 */
package com.sytetro.garden;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.sytetro.garden.core.WallpaperCore;
import com.sytetro.garden.databinding.ActivityAdmobBinding;

/**
 * Wallpaper settings, written to the preferences file that WallpaperCore's engines read.
 */
public class WallpaperSeting extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the preferences are added, so each of them reads and writes the named
        // file rather than the default one.
        getPreferenceManager().setSharedPreferencesName(WallpaperCore.SHARED_PREFS_NAME);
        ActivityAdmobBinding binding = ActivityAdmobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.banner.loadAd(new AdRequest.Builder().build());
        addPreferencesFromResource(R.xml.filres);
    }
}
