/*
 * Falling eraser pickup that calls Refresh on the color collector container and plays the erase
 * sound when collected. Instances come from and return to a static stack pool through Take and
 * Put, so construction happens only when the pool is empty. It is drawn tinted black at the Eraser
 * region size times 1.5 and falls by SpeedComputer.Speed on each update.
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

public class Eraser extends ProjectileAbstract {
    static final Stack<Eraser> eraserProjectilesStack = new Stack<Eraser>();

    public static Eraser Take(float x, float y)
    {
        if(eraserProjectilesStack.empty())
            return new Eraser(x,y);
        else
        {
            Eraser p = eraserProjectilesStack.pop();
            p.Initialize(x,y);
            return p;
        }
    }
    public static void Put(Eraser c)
    {
        eraserProjectilesStack.push(c);
    }

    /**
     * Runs once per pooled object; later reuse goes through Initialize, which resets only the
     * position.
     */
    private Eraser(float x, float y )
    {
        Position = new Vector2();
        Initialize(x, y);
        Width = TextureContainer.Eraser.getRegionWidth() * ScaleFactor;
        Height = TextureContainer.Eraser.getRegionHeight() * ScaleFactor;

    }
    private void Initialize(float x, float y)
    {
        Position.x = x;
        Position.y = y;
    }
        @Override
        public void pickUp(GameScreen manager)
        {
            manager.ColorCollectorContainer.Refresh();
            SoundContainer.EraseSound.play();
        }
        @Override
        public void draw(SpriteBatch spriteBatch) {
            spriteBatch.setColor(Color.BLACK);
            spriteBatch.draw(TextureContainer.Eraser, Position.x , Position.y, Width, Height);
        }

        @Override
        public void update()
        {
            Position.y -= SpeedComputer.Speed;
        }
}
