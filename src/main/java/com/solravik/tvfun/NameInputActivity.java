/*
 * The user types a name, which is stored in Config.USER before WelcomUserActivity is opened and an
 * interstitial requested; an empty field shows a dialog instead. Consent handling here can also
 * show the consent form. checkForConsent asks for the status, and an UNKNOWN status from the EEA
 * or an unknown location leads to requestConsent. Its listener shows the form once it has loaded
 * and loads the banner after the form closes. loadBanner reads the personalized field, which the
 * failure and error paths leave at its last value.
 */
package com.solravik.tvfun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.solravik.tvfun.utils.AdsManager;
import com.solravik.tvfun.utils.CommonUtils;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import mehdi.sakout.fancybuttons.FancyButton;

public class NameInputActivity extends AppCompatActivity {

    private static final String TAG = NameInputActivity.class.getSimpleName();
    FancyButton next;
    EditText userName;
    CommonUtils utils;
    AdsManager adsManager;
    RelativeLayout adContainer;
    /**
     * Shared between the consent callbacks and loadBanner. It defaults to false, so a banner
     * loaded before any status is known is non-personalized.
     */
    boolean personalized;
    /**
     * Built in requestConsent and read by showForm, which runs from the form's loaded callback.
     */
    ConsentForm form;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_input);

        getSupportActionBar().hide();

        //define id components here
        next = findViewById(R.id.btnNextOne);
        userName = findViewById(R.id.edtName);
        adContainer = findViewById(R.id.adContainerName);

        //define custom object(s)
        utils = new CommonUtils(this);
        adsManager = new AdsManager(this);

        //loading ads once the consent is known
        checkForConsent();

        //events
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; a name made of spaces passes this check.
                if(TextUtils.isEmpty(userName.getText().toString())){
                    utils.showMessageDialogAndKill("Required field", "Please provide your name for verification purpose.",
                            "OK",false);
                }else {
                    // Static field read by WelcomUserActivity. It lives only in memory, so a new
                    // process starts again from "User".
                    Config.USER = userName.getText().toString();
                    startActivity(new Intent(NameInputActivity.this,WelcomUserActivity.class));
                    adsManager.ShowInterstitial();
                }
            }
        });
    }

    private void checkForConsent(){
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getResources().getString(R.string.publishier_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // UNKNOWN opens the form only inside the EEA or with an unknown location. An
                // UNKNOWN status elsewhere is treated like PERSONALIZED.
                switch (consentStatus){
                    case PERSONALIZED:
                        Log.d("ads_type", "Showing Personalized ads");
                        personalized = true;
                        loadBanner();
                        break;
                    case NON_PERSONALIZED:
                        Log.d("ads_type","Showing Non-Personalized ads");
                        personalized = false;
                        loadBanner();
                        break;
                    case UNKNOWN:
                        Log.d("ads_type","Requesting Consent");
                        if(ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown())
                            requestConsent();
                        else {
                            Log.d("ads_type", "Showing Personalized ads");
                            personalized = true;
                            loadBanner();
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // personalized is still false on first use, so a failed update yields a
                // non-personalized banner.
                loadBanner();
            }
        });
    }

    private void requestConsent(){
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers both personalized and non-personalized choices. load() works
        // asynchronously, and onConsentFormLoaded then calls showForm.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG,"Requesting Consent: onConsentFormLoaded");
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d(TAG,"Requesting Consent: onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG,"Requesting Consent: onConsentFormClosed");
                        // When the user picks the ad-free option, no banner is loaded at all.
                        if (userPrefersAdFree) {
                            Log.d(TAG,"Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(TAG,"Requesting Consent: Requesting consent again");
                            // Example: closing the form with NON_PERSONALIZED or UNKNOWN sets
                            // personalized to false, so loadBanner passes false; only PERSONALIZED
                            // passes true.
                            switch (consentStatus){
                                case PERSONALIZED:
                                    personalized = true;
                                    break;
                                case NON_PERSONALIZED:
                                    personalized = false;
                                    break;
                                case UNKNOWN:
                                    personalized = false;
                                    break;
                            }
                            loadBanner();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG,"Requesting Consent: onConsentFormError. Error - " + errorDescription);
                        // A form error still loads a banner, using whatever personalized holds at
                        // that point (false unless it was set earlier).
                        loadBanner();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        form.load();
    }

    private void loadBanner(){
        // The flag is passed straight through as the last argument to createSmartBannerAd.
        if(personalized)
            adsManager.createSmartBannerAd(Config.getAds(), adContainer,true);
        else
            adsManager.createSmartBannerAd(Config.getAds(), adContainer,false);
    }

    private void showForm(){
        if(form == null){
            Log.d(TAG,"Consent form is null");
        } if(form != null){
            Log.d(TAG,"Showing consent form");
            form.show();
        }else {
            Log.d(TAG,"Not Showing consent form");
        }
    }
}
