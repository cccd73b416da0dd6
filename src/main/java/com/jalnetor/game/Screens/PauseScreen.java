/*
 * Pause menu with Continue and Main menu buttons, drawn black and hit-tested from the same
 * rectangles. Tapping Continue resumes the game, while tapping Main menu or pressing back returns
 * to the main menu.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.MainGame;

public class PauseScreen extends ObservedScreen
{
	Rectangle continueButtonRectangle = new Rectangle(200, 665, 320, 125);
	Rectangle menuButtonRectangle = new Rectangle(200, 495, 320, 125);
	float textScale = 0.8f;

	private final MainGame _manager;
	public PauseScreen(MainGame manager)
	{
		_manager = manager;
		// Setting the scale here is not enough, since other screens rescale the same shared font;
		// draw sets it again on every frame.
		TextureContainer.Font.setScale(textScale);
	}

	void draw()
	{
		TextureContainer.Font.setScale(textScale);
		TextureContainer.Font.setColor(Color.BLACK);
		_manager.SpriteBatch.setColor(Color.BLACK);
		drawButton(continueButtonRectangle, "Continue");
		drawButton(menuButtonRectangle, "Main menu");		
	}

	private void drawButton(Rectangle button,String text)
	{
		// Measured per label, so "Continue" and "Main menu" are each centred by their own width
		// and height.
		BitmapFont.TextBounds textBounds = TextureContainer.Font.getBounds(text);
		_manager.SpriteBatch.draw(TextureContainer.Button_m_Menu,button.getX(),button.getY(),button.getWidth(),button.getHeight());
        TextureContainer.Font.draw(_manager.SpriteBatch, text,button.getX()+button.width/2 - textBounds.width/2, button.getY()+ button.height/2+textBounds.height/2);
	}

	@Override
	public void Tap(float x,float y)
	{
		if (continueButtonRectangle.contains(x, y))
			_manager.ContinueGame();
		else if (menuButtonRectangle.contains(x, y))
			_manager.MainMenu();
	}
	@Override
	public void Swipe(float delta)
	{

	}
	@Override
	public void BackKeyPressed()
	{
		// Back leaves the paused game for the main menu rather than resuming it.
		_manager.MainMenu();
	}
	@Override
	public void RenderShapes()
	{
		
	}	
	@Override
	public void render(float delta) {
		draw();		
	}

	@Override
	public void resize(int width, int height) {
			
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
			
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
			
	}

	@Override
	public void dispose() {
			
	}
}
