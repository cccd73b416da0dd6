/*
 * Builds the Android activity: a RelativeLayout holding the libGDX game view, with an ad banner
 * pinned to its bottom edge. It passes itself to JalneTorGame as both IExtraController and
 * ActionResolver. It handles ads, rating and sharing with Android views and intents, and forwards
 * the Play Games calls to a PlayGames object, signing in at start when the stored properties ask
 * for it.
 */
package com.jalnetor.game.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnetor.game.ActionResolver;
import com.jalnetor.game.IExtraController;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.stubs.AdBanner;
import com.jalnetor.game.stubs.PlayGames;
import com.solriria.colorizeit.R;

/**
 * Hosts the game under the ad banner and serves it the phone's services.
 */
public class AndroidLauncher extends AndroidApplication implements IExtraController, ActionResolver {
    PlayGames playGames = new PlayGames();
    GoogleServicesProperties servicesProperties;
    View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(initializeForView(new JalneTorGame(this, this), new AndroidApplicationConfiguration()));
        adView = new AdBanner(this);
        // Full width, its own height, aligned to the bottom: the banner lies over the lower edge
        // of the game view.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(adView, adParams);
        setContentView(layout);

        // Reads Gdx.app's preferences, which initializeForView has set.
        servicesProperties = new GoogleServicesProperties(this);
        if (servicesProperties.IsSignInAutomatically())
            loginGPGS();
    }

    /**
     * MainGame calls this from the GL thread; views change on the UI thread.
     */
    @Override
    public void ShowAd(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE rather than INVISIBLE, so a hidden banner takes no room in the layout.
                adView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void RateApp() {
        // A market: URI for this package, opened by whichever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    public void PostScore(int score) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "I scored " + score + " in " + getString(R.string.app_name) + "!");
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public boolean getSignedInGPGS() {
        return playGames.getSignedInGPGS();
    }

    /**
     * A sign-in that the player starts; its outcome decides whether the next start signs in by
     * itself.
     */
    @Override
    public void loginGPGS() {
        playGames.loginGPGS();
        // Needs servicesProperties, which onCreate sets before its own call here.
        servicesProperties.SetSignedState(playGames.getSignedInGPGS());
    }

    @Override
    public void submitScoreGPGS(int score) {
        playGames.submitScoreGPGS(score);
    }

    @Override
    public void submitAchievment(String achievment) {
        playGames.submitAchievment(achievment);
    }

    @Override
    public void getLeaderboardGPGS() {
        playGames.getLeaderboardGPGS();
    }

    @Override
    public void getAchievmentsGPGS() {
        playGames.getAchievmentsGPGS();
    }
}
