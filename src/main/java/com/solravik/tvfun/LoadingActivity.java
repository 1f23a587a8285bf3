/*
 * Waiting screen with a banner chosen from the consent status. After a fixed 10 s it opens
 * ErrorNetActivity, requests an interstitial and finishes itself. The delay is the only trigger
 * for moving on; no loading result is awaited. onDestroy drops the pending post, so leaving
 * earlier stops the jump.
 */
package com.solravik.tvfun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.solravik.tvfun.utils.AdsManager;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class LoadingActivity extends AppCompatActivity {

    RelativeLayout adContainer;
    AdsManager adsManager;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        getSupportActionBar().hide();

        //define views
        adContainer = findViewById(R.id.adContainerLoading);
        // Built before the consent request and the delayed post, because both use it from their
        // callbacks.
        adsManager = new AdsManager(this);


        //ads here

        ConsentInformation consentInformation = ConsentInformation.getInstance(getBaseContext());
        String[] publisherIds = {getResources().getString(R.string.publishier_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.PERSONALIZED) {
                        adsManager.createSmartBannerAd(Config.getAds(), adContainer,true);
                        Log.d("ads_type","Personalized");
                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                        adsManager.createSmartBannerAd(Config.getAds(), adContainer,false);
                        Log.d("ads_type","Non personalized");
                    } else {
                        Log.d("ads_type","Unknown type");
                    }
                } else {
                    adsManager.createSmartBannerAd(Config.getAds(), adContainer,true);
                }

            }

            // Nothing happens on failure, so no banner appears while the 10 s timer keeps running.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // A Handler created here is tied to the main looper, so the delayed runnable runs on the
        // UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(LoadingActivity.this,ErrorNetActivity.class));
                            adsManager.ShowInterstitial();
                            // finish() removes this screen, so pressing back from ErrorNetActivity
                            // does not return to the waiting screen.
                            finish();
                        }
                    });
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }
        },10000);
    }

    @Override
    protected void onDestroy() {
        // Without this, the 10 s post could fire after the activity is gone and start
        // ErrorNetActivity anyway.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
