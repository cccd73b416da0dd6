/*
 * Keeps the normal speed apart from the shown Speed, so a slow-down can end by restoring whatever
 * the score has earned meanwhile.
 */
package com.jalnetor.game.Helpers;

/**
 * How fast pickups fall (units per update) and how many frames pass between spawns. Both follow
 * the score up to a cap.
 */
public class SpeedComputer {
    static final float StartSpeed = 8;
    static final float MaxSpeed = 16;
    static final int StartDelay = 45;
    static final int MinDelay = 20;
    /**
     * Points that add one unit of speed, and points that take one frame off the delay.
     */
    static final int PointsPerSpeedStep = 1000;
    static final int PointsPerDelayStep = 250;

    public static float Speed = StartSpeed;
    public static int Delay = StartDelay;

    private static float normalSpeed = StartSpeed;
    private static boolean slowed;

    public static void Refresh() {
        normalSpeed = StartSpeed;
        Speed = StartSpeed;
        Delay = StartDelay;
        slowed = false;
    }

    public static void SpeedUp(int score) {
        // Integer division makes whole steps: a score of 2600 gives speed 8 + 2 = 10 and delay 45
        // - 10 = 35; the delay bottoms out at 20 from 6250 points and the speed caps at 16 from
        // 8000.
        normalSpeed = Math.min(MaxSpeed, StartSpeed + score / PointsPerSpeedStep);
        Delay = Math.max(MinDelay, StartDelay - score / PointsPerDelayStep);
        // While slowed only normalSpeed moves; RetainSpeed applies it later.
        if (!slowed)
            Speed = normalSpeed;
    }

    /**
     * Assigns half the normal speed, so a second pickup while slowed changes nothing.
     */
    public static void SlowSpeed() {
        slowed = true;
        Speed = normalSpeed / 2;
    }

    public static void RetainSpeed() {
        slowed = false;
        Speed = normalSpeed;
    }
}
