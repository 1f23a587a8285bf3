/*
 * Shows a single next button that opens ActivatonPackActivity and requests an interstitial. A
 * banner is loaded into adContainer after the consent SDK answers. The banner follows the same
 * rule as the neighbouring screens: personalized outside the EEA, and inside it personalized or
 * not according to the stored status.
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

public class CountryPickActivity extends AppCompatActivity {

    FancyButton next;
    AdsManager adsManager;
    RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_pick);

        getSupportActionBar().hide();


        //defining views
        next = findViewById(R.id.btnNextThree);
        adContainer = findViewById(R.id.adContainerCountry);
        // Created before the consent request so that the callback can use it whenever the answer
        // arrives.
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

            // A failed update is ignored, and the container simply stays empty.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });


        //events
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen does not finish itself here, so it remains below the next one.
                startActivity(new Intent(CountryPickActivity.this,ActivatonPackActivity.class));
                adsManager.ShowInterstitial();
            }
        });
    }
}
