/*
 * Splash screen. After 3.5 s the logo is animated with ExplodeAnimation, and 0.5 s later
 * NameInputActivity is started, so the next screen appears about 4 s after onCreate. Both delays
 * share one Handler, which onDestroy clears so that leaving early starts nothing.
 */
package com.solravik.tvfun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.easyandroidanimations.library.ExplodeAnimation;
import com.google.ads.consent.ConsentForm;

public class LaunchActivity extends AppCompatActivity {

    ImageView imgLogo;
    ConsentForm form;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);


        getSupportActionBar().hide();

        //define view component here
        imgLogo = findViewById(R.id.imgLogo);

        //animate here
        handler = new Handler();
        // goNext is called right after animate() returns; it does not wait for any animation
        // callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ExplodeAnimation explodeAnimation= new ExplodeAnimation(imgLogo);
                    explodeAnimation.animate();
                    goNext();
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }
        },3500);
    }

    private void goNext(){
        //and go next
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The Handler was built on the main thread, so this runnable already runs
                    // there, and runOnUiThread executes the inner runnable immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(LaunchActivity.this,NameInputActivity.class));
                        }
                    });
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }
        },500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler, including the
        // post queued by goNext.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
