/*
 * Caches two settings in public fields. The constructor reads them, so MainGame.preferences must
 * already be set when it runs, and each change updates the field and flushes at once.
 */
package com.jalnetor.game.Helpers;

import com.jalnetor.game.MainGame;

/**
 * The player's settings, read from MainGame.preferences (true when nothing is stored) and stored
 * again at once on each change.
 */
public class PreferencesHelper {
    public boolean IsFirstRun;
    public boolean IsMusicEnabled;

    public PreferencesHelper() {
        IsFirstRun = MainGame.preferences.getBoolean("IsFirstRun", true);
        IsMusicEnabled = MainGame.preferences.getBoolean("IsMusicEnabled", true);
    }

    public void Runned() {
        IsFirstRun = false;
        MainGame.preferences.putBoolean("IsFirstRun", false);
        MainGame.preferences.flush();
    }

    public void ChangeState() {
        // Toggles, so two calls leave the music setting as it was.
        IsMusicEnabled = !IsMusicEnabled;
        MainGame.preferences.putBoolean("IsMusicEnabled", IsMusicEnabled);
        MainGame.preferences.flush();
    }
}
