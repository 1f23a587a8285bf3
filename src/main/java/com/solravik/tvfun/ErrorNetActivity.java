/*
 * Shows a try-again button that sends the user back to NameInputActivity, which starts the screen
 * chain over. A banner is loaded once the consent status is known, and an interstitial is
 * requested on each click.
 */
package com.solravik.tvfun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.solravik.tvfun.utils.AdsManager;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import mehdi.sakout.fancybuttons.FancyButton;

public class ErrorNetActivity extends AppCompatActivity {

    RelativeLayout adContainer;
    AdsManager adsManager;
    FancyButton tryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_net);

        getSupportActionBar().hide();

        // All three fields are assigned before the consent request below, because its callback
        // reads adContainer and adsManager.
        adContainer = findViewById(R.id.adContainerError);
        tryAgain = findViewById(R.id.btnTryAgain);
        adsManager = new AdsManager(this);

        ConsentInformation consentInformation = ConsentInformation.getInstance(getBaseContext());
        String[] publisherIds = {getResources().getString(R.string.publishier_id)};
        // requestConsentInfoUpdate returns at once; the listener fires later with either a status
        // or an error description.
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

            // Failure leaves the banner unloaded, and nothing is retried.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });


        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new NameInputActivity is started, and this activity does not finish itself
                // here.
                startActivity(new Intent(ErrorNetActivity.this,NameInputActivity.class));
                adsManager.ShowInterstitial();
            }
        });
    }
}
