/*
 * Common state and contract for falling pickups: each subclass positions itself, draws itself and
 * applies its effect to the GameScreen in pickUp.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Screens.GameScreen;

public abstract class ProjectileAbstract
{
    /**
     * Shared 1.5 scale applied to each subclass's texture size.
     */
    public static final float ScaleFactor = 1.5f;
    public Vector2 Position;
    public Color Clr = Color.WHITE;
    public float Width ;
    public float Height;

    public abstract void pickUp(GameScreen manager);
    public abstract void draw(SpriteBatch spriteBatch);
    public abstract void update();

}
