/*
 * Runs AndroidLauncher and SplashActivity under Robolectric and checks what they pass to the game
 * and to Android: the Intents they start, the banner's visibility, the Play Games sign-in
 * remembered in the play_game shared preferences, and the lines PlayGames prints. Each launch()
 * builds a new activity, but shared preferences last across launches within a test, and the
 * sign-in test relies on that.
 */
package com.jalnetor.game.android;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.jalnetor.game.JalneTorGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Before
    public void noNatives() {
        // The GL thread never runs here, so nothing needs libGDX's natives.
        GdxNativesLoader.disableNativesLoading = true;
    }

    /**
     * setup() takes the activity through create, start and resume, so whatever the launcher does
     * at startup, such as signing in, has already run.
     */
    AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    boolean wasSigned() {
        // Reads true when the key was never written, so a false result proves that a refused
        // sign-in was stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("play_game", Context.MODE_PRIVATE)
                .getBoolean("WAS_SIGNED", true);
    }

    @Test
    public void splashStartsTheLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launcherHostsTheGameJoinedToItself() throws Exception {
        AndroidLauncher launcher = launch();
        JalneTorGame game = (JalneTorGame) launcher.getApplicationListener();
        // Reads both fields by reflection and requires each to be the launcher itself.
        for (String name : new String[] { "adController", "actionResolver" }) {
            Field field = JalneTorGame.class.getDeclaredField(name);
            field.setAccessible(true);
            assertSame(launcher, field.get(game));
        }
    }

    @Test
    public void bannerShowsAndHides() {
        AndroidLauncher launcher = launch();
        launcher.ShowAd(false);
        assertEquals(View.GONE, launcher.adView.getVisibility());
        launcher.ShowAd(true);
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
    }

    @Test
    public void rateAndShareStartTheirIntents() {
        AndroidLauncher launcher = launch();
        launcher.RateApp();
        Intent rate = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.solriria.colorizeit", rate.getDataString());

        launcher.PostScore(4200);
        Intent chooser = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("4200"));
    }

    @Test
    public void signInAtStartFollowsTheLastOutcome() {
        // The first launch signs in at start. A refused login then writes WAS_SIGNED false, so the
        // next launch stays signed out even though its PlayGames would accept, and a successful
        // loginGPGS writes true again.
        AndroidLauncher launcher = launch();
        assertTrue(launcher.getSignedInGPGS());
        launcher.playGames.AcceptSignIn = false;
        launcher.loginGPGS();
        assertFalse(launcher.getSignedInGPGS());
        assertFalse(wasSigned());

        launcher = launch();
        assertFalse(launcher.getSignedInGPGS());
        launcher.loginGPGS();
        assertTrue(wasSigned());
    }

    @Test
    public void scoresAndAchievementsReachPlayGames() {
        AndroidLauncher launcher = launch();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // PlayGames reports only by printing, so standard output is captured here and restored in
        // finally even if a call throws.
        System.setOut(new PrintStream(out, true));
        try {
            launcher.submitScoreGPGS(900);
            launcher.submitAchievment("Achievement2500");
            launcher.getLeaderboardGPGS();
            launcher.getAchievmentsGPGS();
        } finally {
            System.setOut(console);
        }
        // The score of 900 counts only because the launcher signed in at start, since PlayGames
        // drops submissions while signed out.
        assertTrue(out.toString().contains("leaderboard, best score 900"));
        assertTrue(out.toString().contains("achievements [Achievement2500]"));
    }
}
