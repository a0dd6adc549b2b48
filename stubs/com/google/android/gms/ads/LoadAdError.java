// Stand-in for the Mobile Ads SDK's load error (an ad service, not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
