/*
 * Menu decoration: a tinted cell square that starts at x 720 and slides left. MenuScreen checks it
 * for overlap with the cursor and resets its color and x.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.jalnetor.game.Helpers.TextureContainer;

class ColorCollectorAnimation {
	public Color Clr = Color.WHITE;
	public Rectangle CollectorRectangle = new Rectangle(720, 990, 80, 80);
	private int speed = 7;

	public void update(float delta) {
		// Moves a fixed 7 units per call and ignores delta, so the slide speed depends on the
		// frame rate.
		CollectorRectangle.setX(CollectorRectangle.getX() - speed);
	}

	public void draw(SpriteBatch batch) {
		batch.setColor(Clr);
		batch.draw(TextureContainer.Cell, CollectorRectangle.getX(),
				CollectorRectangle.getY(), CollectorRectangle.getWidth(),
				CollectorRectangle.getHeight());
	}
}
