/*
 * Falling blur pickup that, when collected, tints the color collector with its own color and plays
 * the erase sound. Instances are pooled: Take reuses one from a static stack or builds a new one,
 * and Put returns it for later reuse. update moves it down by the shared SpeedComputer.Speed on
 * each call.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.Screens.GameScreen;

import java.util.Stack;

public class Blur extends ProjectileAbstract
{
    static final Stack<Blur> blurStack = new Stack<Blur>();

    public static Blur Take(float x, float y, Color c)
    {
        if(blurStack.empty())
            return new Blur(x,y,c);
        else
        {
            Blur p = blurStack.pop();
            p.Initialize(x,y,c);
            return p;
        }
    }
    public static void Put(Blur c)
    {
     blurStack.push(c);
    }

        /**
         * Width and Height are set only here, so a reused instance keeps the size it was built
         * with; Initialize resets only position and color.
         */
        private Blur(float x, float y , Color c)
        {
            Position = new Vector2();
            Initialize(x, y, c);
            Width = TextureContainer.Blur.getRegionWidth() * ScaleFactor;
            Height = TextureContainer.Blur.getRegionHeight() * ScaleFactor;

        }

    private void Initialize(float x, float y, Color c)
    {
        Position.x = x;
        Position.y = y;
        Clr = c;
    }
        @Override
        public void pickUp(GameScreen manager) {
            manager.ColorCollectorContainer.ColorizeCollector(Clr);
            SoundContainer.EraseSound.play();
        }
        @Override
        public void draw(SpriteBatch spriteBatch) {
            spriteBatch.setColor(this.Clr);
            spriteBatch.draw(TextureContainer.Blur, Position.x , Position.y, Width, Height);
        }

        @Override
        public void update()
        {
            Position.y -= SpeedComputer.Speed;
        }
}
