/*
 * Greets the user with the name saved in Config.USER. A rate button opens the app's own store
 * listing through CommonUtils, and a next button opens CountryPickActivity and requests an
 * interstitial.
 */
package com.solravik.tvfun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solravik.tvfun.utils.AdsManager;
import com.solravik.tvfun.utils.CommonUtils;
import com.google.ads.consent.ConsentForm;

import mehdi.sakout.fancybuttons.FancyButton;

public class WelcomUserActivity extends AppCompatActivity {

    TextView welcome;
    FancyButton next;
    AdsManager adsManager;
    ConsentForm form;
    FancyButton rate;
    RelativeLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom_user);

        getSupportActionBar().hide();

        //define views here
        welcome = findViewById(R.id.tvWelcome);
        next = findViewById(R.id.btnNextTwo);
        rate = findViewById(R.id.btnRating);
        adContainer = findViewById(R.id.adContainerWelcome);
        adsManager = new AdsManager(this);

        //ads here
        adsManager.createSmartBannerAd(Config.getAds(), adContainer,false);

        //show welcome
        welcome.setText("Welcome, "+Config.USER);

        //set events
        //on rating click
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageName() passes this app's own package, so the rating button targets
                // this app.
                new CommonUtils(WelcomUserActivity.this).openInStore(getPackageName());
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomUserActivity.this,CountryPickActivity.class));
                adsManager.ShowInterstitial();
            }
        });
    }
}
