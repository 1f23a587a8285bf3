/*
 * Builds one ad request and uses it to load both a smart banner into a given container and an
 * interstitial that is kept for later. The request is marked non-personalised only through network
 * extras. createSmartBannerAd must run first, because until it does, ShowInterstitial finds no
 * interstitial and does nothing.
 */
package com.solravik.tvfun.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AdsManager {

    private final Activity activity;
    private InterstitialAd interstitialAd;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    //ids: banner unit id first, interstitial unit id second
    public void createSmartBannerAd(ArrayList<String> ids, RelativeLayout container, boolean personalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Personalised requests carry no AdMob extras bundle at all, which is why the tests can
        // check for null. Only the non-personalised case adds npa set to "1".
        if (!personalized) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest request = builder.build();

        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        // ids needs at least two entries. An empty list throws here, and a one-entry list throws
        // at the interstitial step after the banner was already added.
        adView.setAdUnitId(ids.get(0));
        container.addView(adView);
        adView.loadAd(request);

        // Each call replaces the kept interstitial, so only the latest one can ever be shown.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(ids.get(1));
        interstitialAd.loadAd(request);
    }

    public void ShowInterstitial() {
        // The null check covers calls made before createSmartBannerAd, and an ad that is not yet
        // loaded is skipped silently.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
