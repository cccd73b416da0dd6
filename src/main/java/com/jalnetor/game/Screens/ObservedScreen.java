/*
 * Screen contract extended with tap, swipe, back-key and shape-drawing callbacks that every screen
 * here implements.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.Screen;

public abstract class ObservedScreen implements Screen
{
	public abstract void Tap(float x,float y);
	public abstract void Swipe(float delta);
	public abstract void BackKeyPressed();
	public abstract void RenderShapes();
}
