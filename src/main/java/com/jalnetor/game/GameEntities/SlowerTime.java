/*
 * A falling pickup that slows the game when collected, with instances recycled through a static
 * pool. Take pops a pooled projectile and moves it to the new position, or builds a new one when
 * the pool is empty; Put returns a projectile to the pool. Each update moves it down by the shared
 * SpeedComputer.Speed. Picking it up lowers the speed, adds a Time element paired with the
 * RetainSpeed command, and plays the time sound.
 */
package com.jalnetor.game.GameEntities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.GameEntities.Commands.RetainSpeed;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.Screens.GameScreen;

import java.util.Stack;

public class SlowerTime extends ProjectileAbstract {
	/**
	 * One pool shared by every caller; it is last in, first out, so the projectile most recently
	 * passed to Put is the next one Take hands out.
	 */
	static final Stack<SlowerTime> slowerProjectilesStack = new Stack<SlowerTime>();

	public static SlowerTime Take(float x, float y) {
		SlowerTime projectile;
		if (slowerProjectilesStack.empty())
			projectile = new SlowerTime(x, y);
		else {
			projectile = slowerProjectilesStack.pop();
			// Reuse resets only the position; Width and Height keep the values set when the
			// projectile was first constructed.
			projectile.Initialize(x,y);
		}
		return projectile;
	}

	public static void Put(SlowerTime slowerTime) {
		slowerProjectilesStack.push(slowerTime);
	}

	private SlowerTime(float x, float y) {
		// Position must exist before Initialize writes its x and y into it.
		Position = new Vector2();
		Initialize(x, y);
		// Size is the texture region size times the inherited ScaleFactor, computed once per
		// instance.
		Width = TextureContainer.Time.getRegionWidth() * ScaleFactor;
		Height = TextureContainer.Time.getRegionHeight() * ScaleFactor;
	}

	private void Initialize(float x, float y) {
		Position.x = x;
		Position.y = y;

	}

	@Override
	public void pickUp(GameScreen manager) {
		SpeedComputer.SlowSpeed();
		manager.AdditionalElementController.AddAdditionalElement(
				TextureContainer.Time, RetainSpeed.getInstance());
		SoundContainer.TimeSound.play();
	}

	@Override
	public void draw(SpriteBatch spriteBatch) 
	{
		spriteBatch.setColor(Color.BLACK);
		spriteBatch.draw(TextureContainer.Time, Position.x, Position.y, Width, Height);
	}

	@Override
	public void update() {
		// Speed is read on every call, so a speed change from any pickup affects this projectile's
		// fall on the next frame.
		Position.y -= SpeedComputer.Speed;
	}
}
