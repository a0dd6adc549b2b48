/*
 * Builds the main screen from its view binding, loads a banner ad and wires five buttons to
 * intents: the live wallpaper picker set to WallpaperCore, the settings screen, the store page, a
 * share chooser carrying the store link and a search for the publisher's apps. Every intent but
 * the settings one goes through open, so a click with no app to handle it leaves the screen as it
 * was.
 */
package com.sytetro.garden;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.sytetro.garden.core.WallpaperCore;
import com.sytetro.garden.databinding.ActivityMainBinding;

/**
 * Main screen: sets the wallpaper, opens its settings, rates and shares the app and lists the
 * maker's other apps.
 */
public class ActivityLive extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adModView.loadAd(new AdRequest.Builder().build());

        // One store link serves two buttons: the rate button uses it as the data of a view intent,
        // and the share button sends it as plain text.
        final String appLink = "market://details?id=" + getPackageName();

        binding.btSetLive.setOnClickListener(v -> {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The extra names this package's WallpaperCore service, so the picker opens on this
            // wallpaper's preview.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(this, WallpaperCore.class));
            open(intent);
        });
        binding.button2.setOnClickListener(v -> startActivity(new Intent(this, WallpaperSeting.class)));
        binding.button3.setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink))));
        binding.button4.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, appLink);
            open(Intent.createChooser(share, getString(R.string.choose_app)));
        });
        binding.button5.setOnClickListener(v -> open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sytetro"))));
    }

    // A link that no app can open is dropped, as ImageLink does.
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
