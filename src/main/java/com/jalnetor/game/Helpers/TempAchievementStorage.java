/*
 * A static EnumSet, so unlocks last for the whole process and carry over into new games, since
 * nothing here clears them; unlocking twice changes nothing.
 */
package com.jalnetor.game.Helpers;

import java.util.EnumSet;

/**
 * The achievements unlocked in this run, in memory only; FailScreen copies them to
 * GameAchievementStorage.
 */
public class TempAchievementStorage {
    private static final EnumSet<GameAchievementStorage.Achievements> unlocked =
            EnumSet.noneOf(GameAchievementStorage.Achievements.class);

    public static void UnlockAchievment(GameAchievementStorage.Achievements ach) {
        unlocked.add(ach);
    }

    public static boolean GetState(GameAchievementStorage.Achievements ach) {
        return unlocked.contains(ach);
    }
}
