/*
 * Falling colored square whose pickup scores, pushes its color into the collector and recolors
 * both the player ship and the line renderer. Like the other pickups it is pooled through a static
 * stack: Take pops and reinitializes or constructs, and Put pushes back.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.Screens.GameScreen;

import java.util.Stack;

public class ColorProjectile extends ProjectileAbstract
{
      static final Stack<ColorProjectile> colorProjectilesStack = new Stack<ColorProjectile>();

    public static ColorProjectile Take(float x, float y,Color c)
    {
        if(colorProjectilesStack.empty())
            return new ColorProjectile(x,y,c);
        else
        {
            ColorProjectile p = colorProjectilesStack.pop();
            p.Initialize(x,y,c);
            return p;
        }
    }
    public static void Put(ColorProjectile c)
    {
        colorProjectilesStack.push(c);
    }

    /**
     * Size comes from the Square region scaled by 1.5, so a 40-unit-wide region gives a 60-unit
     * square; pooled copies keep this size.
     */
    private ColorProjectile(float x, float y ,Color c)
        {
            Position = new Vector2();
            Initialize(x, y, c);
            Width = TextureContainer.Square.getRegionWidth() * ScaleFactor;
            Height = TextureContainer.Square.getRegionHeight() * ScaleFactor;

        }

        private void Initialize(float x, float y, Color c)
        {
            Clr = c;
            Position.x = x;
            Position.y = y;
        }
        @Override
        public void pickUp(GameScreen manager) {
            // Scoring runs before the color is pushed, so ScoreComputer sees the collector as it
            // was before this pickup; the player and the line take the same Color object the
            // collector received.
            ScoreComputer.pickElement(manager);
            manager.ColorCollectorContainer.PushColor(Clr);
            manager.Player.PlayerColor = Clr;
            manager.lineRenderer.Lerp(Clr);
            SoundContainer.PickSound.play();
        }
        @Override
        public void draw(SpriteBatch spriteBatch) {
            spriteBatch.setColor(this.Clr);
            spriteBatch.draw(TextureContainer.Square, Position.x , Position.y, Width, Height);
        }

        @Override
        public void update()
        {
            Position.y -= SpeedComputer.Speed;
        }
}
