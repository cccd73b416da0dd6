/*
 * Falling x2 pickup that turns on a doubled score multiplier and registers a RetainMultiplier
 * entry with the additional-element controller, shown with the Double texture. It is pooled like
 * the other pickups through Take and Put on a static stack, and falls by SpeedComputer.Speed on
 * each update.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.GameEntities.Commands.RetainMultiplier;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.Screens.GameScreen;

import java.util.Stack;

public class DoubleScore extends ProjectileAbstract
{
    static final Stack<DoubleScore> doubleProjectilesStack = new Stack<DoubleScore>();

    public static DoubleScore Take(float x, float y)
    {
        if(doubleProjectilesStack.empty())
            return new DoubleScore(x,y);
        else
        {
            DoubleScore p = doubleProjectilesStack.pop();
            p.Initialize(x,y);
            return p;
        }
    }
    public static void Put(DoubleScore c)
    {
        doubleProjectilesStack.push(c);
    }

    private DoubleScore(float x, float y )
        {
            Position = new Vector2();
            Initialize(x, y);
            Width = TextureContainer.Double.getRegionWidth() * ScaleFactor;
            Height = TextureContainer.Double.getRegionHeight() * ScaleFactor;
        }

        /**
         * Only the position is reset; Clr stays at the inherited white, and draw ignores it,
         * always tinting black.
         */
        private void Initialize(float x, float y)
        {
            Position.x = x;
            Position.y = y;
        }
        @Override
        public void pickUp(GameScreen manager)
        {
            // ScoreComputer.X is a static shared by all scoring, so this affects every later
            // pickup until other code changes it; a second x2 sets it to 2 again rather than 4.
            ScoreComputer.X =2;
            manager.AdditionalElementController.AddAdditionalElement(TextureContainer.Double , RetainMultiplier.getInstance());
           SoundContainer.DoubleSound.play();
        }
        @Override
        public void draw(SpriteBatch spriteBatch) {
            spriteBatch.setColor(Color.BLACK);
            spriteBatch.draw(TextureContainer.Double, Position.x , Position.y, Width, Height);
        }

        @Override
        public void update()
        {
            Position.y -= SpeedComputer.Speed;
        }
}
