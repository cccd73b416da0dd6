/*
 * Holds a position and tint for one collector cell and draws the cell texture with that tint.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Helpers.TextureContainer;

public class ColorCollector
{
    public Vector2 Position;
    public Color Clr = Color.WHITE;

    public ColorCollector(Vector2 p){
        Position = p;}

    public void draw(SpriteBatch spriteBatch)
    {
        spriteBatch.setColor(this.Clr);
        // Drawn at the region's own size, unlike the pickups, which scale by ScaleFactor.
        spriteBatch.draw(TextureContainer.Cell, Position.x ,Position.y);
    }
}
