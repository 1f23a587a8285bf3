/*
 * Robolectric tests of how the stored ad consent decides which ads an activity loads. Each test
 * writes a consent status, builds an activity, then inspects the banner in its adContainer and the
 * interstitial held by its AdsManager. The ad requests and the interstitial are read from private
 * fields by reflection, so the tests depend on the field names request and interstitialAd.
 */
package com.solravik.tvfun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each call gets the consent store for the test application, so a status written through one
     * instance is what the activity reads.
     */
    private static ConsentInformation consent() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The status must be written before setup(), because the activity reads it while being
     * created: UNKNOWN leaves the container empty.
     */
    private static CountryPickActivity countryPick(ConsentStatus kept) {
        consent().setConsentStatus(kept);
        return Robolectric.buildActivity(CountryPickActivity.class).setup().get();
    }

    // what the stand-ins hold and the real SDK has no getter for
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's exact class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void firstNameInputAsksForConsentAndKeepsTheChoice() throws Exception {
        NameInputActivity activity = Robolectric.buildActivity(NameInputActivity.class).setup().get();
        // With no status stored, building the activity shows the consent form as the latest alert
        // dialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the click, so the chosen status and the
        // banner exist before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals(ConsentStatus.PERSONALIZED, consent().getConsentStatus());
        assertEquals(1, activity.adContainer.getChildCount());
        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        // A null bundle shows that no non-personalised flag was sent after choosing personalised
        // ads.
        assertNull(((AdRequest) field(banner, "request")).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void bannerFollowsTheKeptConsent() throws Exception {
        AdView banner = (AdView) countryPick(ConsentStatus.PERSONALIZED).adContainer.getChildAt(0);
        assertEquals(Config.getAds().get(0), banner.getAdUnitId());
        assertNull(((AdRequest) field(banner, "request")).getNetworkExtrasBundle(AdMobAdapter.class));

        // A second activity built after overwriting the status reads the new value, so one test
        // covers both choices.
        banner = (AdView) countryPick(ConsentStatus.NON_PERSONALIZED).adContainer.getChildAt(0);
        assertEquals("1", ((AdRequest) field(banner, "request")).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        assertEquals(0, countryPick(ConsentStatus.UNKNOWN).adContainer.getChildCount());
    }

    @Test
    public void stepForwardShowsTheInterstitial() throws Exception {
        CountryPickActivity activity = countryPick(ConsentStatus.PERSONALIZED);
        InterstitialAd interstitial = (InterstitialAd) field(activity.adsManager, "interstitialAd");
        assertEquals(Config.getAds().get(1), interstitial.getAdUnitId());
        assertTrue(interstitial.isLoaded());

        activity.next.performClick();
        assertFalse(interstitial.isLoaded());
    }
}
