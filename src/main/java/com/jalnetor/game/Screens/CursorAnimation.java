/*
 * Menu decoration that draws the ship texture in a 100 by 100 rectangle, tinted with clr.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.jalnetor.game.Helpers.TextureContainer;

class CursorAnimation {
	public Color clr = Color.WHITE;
	public Rectangle CursorRectangle = new Rectangle(100, 980, 100, 100);
	public void draw(SpriteBatch batch) {
		batch.setColor(clr);
		// The origin (50, 50) is the rectangle's centre, so the 270 degree rotation turns the ship
		// in place at scale 1.
		batch.draw(TextureContainer.Ship, CursorRectangle.getX(),
				CursorRectangle.getY(), 50, 50,
				CursorRectangle.getWidth(), CursorRectangle.getHeight(), 1, 1,
				270);
	}
}
