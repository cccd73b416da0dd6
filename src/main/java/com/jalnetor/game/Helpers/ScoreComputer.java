/*
 * Keeps the running score in a static field that outlives any one screen, and turns each picked
 * colour into points, a floating text and a speed step.
 */
package com.jalnetor.game.Helpers;

import com.jalnetor.game.GameEntities.Player;
import com.jalnetor.game.Screens.GameScreen;

public class ScoreComputer {
    public static final int PointsPerPickup = 100;

    public static int Score;

    /**
     * Score multiplier: 1, or 2 while a DoubleScore pickup lasts.
     */
    public static int X = 1;

    /**
     * Scores a picked colour, shows the points above the ship and lets the game speed up.
     */
    public static void pickElement(GameScreen screen) {
        // With X at 2 a pickup is worth 200 and shows "+200".
        int points = PointsPerPickup * X;
        Score += points;
        Player player = screen.Player;
        screen.TextEffector.AddText("+" + points, player.Position.x, player.Position.y + player.Height + 60);
        SpeedComputer.SpeedUp(Score);
    }
}
