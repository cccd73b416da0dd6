/*
 * Holds values shared between rendering and input: the window-to-world scale and letterbox offsets
 * that turn a tap into world coordinates, and the three pickup colours that ProjectileController
 * picks from with equal chance.
 */
package com.jalnetor.game.Helpers;

import com.badlogic.gdx.graphics.Color;

public class GameConstants {
    /**
     * World units per window pixel. JalneTorGame.resize sets them; 1 until the first resize.
     */
    public static float ScaleX = 1;
    public static float ScaleY = 1;
    /**
     * Window pixels taken by the letterbox bars on the left and at the top. JalneTorGame.resize
     * sets them.
     */
    public static float OffsetX = 0;
    public static float OffsetY = 0;

    /**
     * The pickup colours; each stays readable on the white background. Shared objects: never
     * change one in place.
     */
    public static final Color[] Colors = {
            new Color(0.85f, 0.15f, 0.15f, 1),
            new Color(0.1f, 0.6f, 0.2f, 1),
            new Color(0.15f, 0.35f, 0.9f, 1) };
}
