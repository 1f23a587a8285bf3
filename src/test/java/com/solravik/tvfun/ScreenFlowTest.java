/*
 * Walks the app's chain of screens under Robolectric: name input, welcome, country pick,
 * activation pack, loading, network error, and back to name input. Each test builds a screen with
 * setup(), clicks one of its view fields, and checks the next started intent's component class
 * through assertStarted. Screens are built one by one. The recorded intent is passed on only to
 * the welcome screen, which needs what name input sent.
 */
package com.solravik.tvfun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls check successive
     * starts in order. With nothing started it returns null, and getComponent then throws
     * NullPointerException.
     */
    private static Intent assertStarted(Class<?> expected, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void emptyNameIsRequiredAndStartsNothing() {
        NameInputActivity activity = start(NameInputActivity.class);
        activity.next.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Required field", shadowOf(dialog).getTitle());
        // Null here means the empty name started no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Dismissing the required-field dialog must not finish the name screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void givenNameIsWelcomedThenCountryPickStarts() {
        NameInputActivity name = start(NameInputActivity.class);
        name.userName.setText("Ana");
        name.next.performClick();
        // The name is also kept in the static Config.USER, apart from any intent.
        assertEquals("Ana", Config.USER);

        Intent intent = assertStarted(WelcomUserActivity.class, name);
        // Building the welcome screen from the recorded intent gives it what the name screen
        // passed, which yields "Welcome, Ana".
        WelcomUserActivity welcome = Robolectric.buildActivity(WelcomUserActivity.class, intent).setup().get();
        assertEquals("Welcome, Ana", welcome.welcome.getText().toString());
        welcome.next.performClick();
        assertStarted(CountryPickActivity.class, welcome);
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPage() {
        WelcomUserActivity welcome = start(WelcomUserActivity.class);
        welcome.rate.performClick();
        assertEquals("market://details?id=com.solravik.tvfun", shadowOf(welcome).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solravik.tvfun"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered only for the web URI, so the market URI still has no resolver.
        shadowOf(welcome.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, starting the unresolved market URI throws ActivityNotFoundException,
        // which drives the fallback to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        welcome.rate.performClick();
        assertEquals(web.getDataString(), shadowOf(welcome).getNextStartedActivity().getDataString());
    }

    @Test
    public void countryPickStartsActivationPack() {
        CountryPickActivity activity = start(CountryPickActivity.class);
        activity.next.performClick();
        assertStarted(ActivatonPackActivity.class, activity);
    }

    @Test
    public void bothActivationPacksStartLoading() {
        ActivatonPackActivity activity = start(ActivatonPackActivity.class);
        activity.oneMonth.performClick();
        assertStarted(LoadingActivity.class, activity);
        // assertStarted already popped the first start, so this checks the second click's own
        // start.
        activity.sevenDays.performClick();
        assertStarted(LoadingActivity.class, activity);
    }

    @Test
    public void loadingEndsInNetworkErrorAfterTenSeconds() {
        LoadingActivity activity = start(LoadingActivity.class);
        // After 9 s nothing has started. One more second reaches 10 s, when loading starts the
        // error screen and finishes itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarted(ErrorNetActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tryAgainStartsNameInput() {
        ErrorNetActivity activity = start(ErrorNetActivity.class);
        activity.tryAgain.performClick();
        assertStarted(NameInputActivity.class, activity);
    }
}
