/*
 * Stores each achievement as a boolean preference under its enum name and writes it out at once; a
 * missing entry reads as locked.
 */
package com.jalnetor.game.Helpers;

import com.jalnetor.game.MainGame;

/**
 * Achievements kept for good in MainGame.preferences. Reads that field only when asked, since
 * loadContent creates this before the preferences are set.
 */
public class GameAchievementStorage {
    public enum Achievements {
        Achievement2500, Achievement8000, Achievement15000, Achievement100000
    }

    public void UnlockAchievement(Achievements ach) {
        MainGame.preferences.putBoolean(ach.name(), true);
        MainGame.preferences.flush();
    }

    public boolean GetAchievementState(Achievements ach) {
        return MainGame.preferences.getBoolean(ach.name(), false);
    }

    /**
     * The Play Games id of the achievement: the services know each one by its enum name.
     */
    public String GetCode(Achievements ach) {
        // Renaming an enum constant therefore changes both its preference key and the code sent to
        // the services.
        return ach.name();
    }
}
