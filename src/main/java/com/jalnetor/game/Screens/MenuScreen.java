/*
 * Main menu with Play, Help and Rate buttons, leaderboard and achievement icons, and a music
 * toggle, all drawn and hit-tested from fixed rectangles. A small animation runs behind them: the
 * collector square slides left toward the ship cursor. When they overlap, the cursor and theme
 * take the square's color, the square takes the next of the three GameConstants colors, and it
 * jumps back to x 720. Leaderboard and achievement taps first require sign-in, logging in
 * otherwise.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.jalnetor.game.Helpers.GameAchievementStorage;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.MainGame;

public class MenuScreen extends ObservedScreen {
	Color ThemeColor = Color.BLACK;
	private Rectangle playButtonRectangle = new Rectangle(200, 775, 320, 125);
	private Rectangle helpButtonRectangle = new Rectangle(200, 605, 320, 125);
	private Rectangle rateButtonRectangle = new Rectangle(200, 445, 320, 125);
	private Rectangle musicRectangle = new Rectangle(310, 80, 100, 100);
	private Rectangle leaderBoarsRect = new Rectangle(240, 310, 100, 100);
	private Rectangle achievementsRect = new Rectangle(380, 310, 100, 100);
	private float textScaleFactor = 0.8f;
	private CursorAnimation cursor;
	private ColorCollectorAnimation colorCollector;
	private BitmapFont.TextBounds textBounds;
	private MainGame game;
	private int colorIdx;

	public MenuScreen(MainGame game) {
		this.game = game;
		// Measured once, for "Play" only, at scale 0.8; every button reuses these bounds, so the
		// other labels are centred by Play's size.
		textBounds = TextureContainer.Font.getBounds("Play");
		textBounds.width *= textScaleFactor;
		textBounds.height *= textScaleFactor;
		cursor = new CursorAnimation();
		colorCollector = new ColorCollectorAnimation();
		// colorIdx still has its default of 0 here, so the square starts with Colors[0].
		colorCollector.Clr = GameConstants.Colors[colorIdx];
		colorIdx = 0;
	}

	void draw(float delta) {
		cursor.draw(game.SpriteBatch);
		colorCollector.draw(game.SpriteBatch);
		game.SpriteBatch.setColor(ThemeColor);
		TextureContainer.Font.setScale(textScaleFactor);
		TextureContainer.Font.setColor(ThemeColor);
		drawButton(playButtonRectangle, "Play");
		drawButton(rateButtonRectangle, "Rate");
		drawButton(helpButtonRectangle, "Help");

		game.SpriteBatch.draw(TextureContainer.LeaderboardTexture,
				leaderBoarsRect.getX(), leaderBoarsRect.getY(),
				leaderBoarsRect.getWidth(), leaderBoarsRect.getHeight());
		game.SpriteBatch.draw(TextureContainer.AchievementTexture,
				achievementsRect.getX(), achievementsRect.getY(),
				achievementsRect.getWidth(), achievementsRect.getHeight());
		if (game.PreferencesHelper.IsMusicEnabled)
			game.SpriteBatch.draw(TextureContainer.MusicIcon,
					musicRectangle.getX(), musicRectangle.getY(),
					musicRectangle.getWidth(), musicRectangle.getHeight());
		else
			game.SpriteBatch.draw(TextureContainer.NoMusicIcon,
					musicRectangle.getX(), musicRectangle.getY(),
					musicRectangle.getWidth(), musicRectangle.getHeight());
	}
	
	private void drawButton(Rectangle button, String text) {
		game.SpriteBatch.draw(TextureContainer.Button_m_Menu, button.getX(),
				button.getY(), button.getWidth(), button.getHeight());
		// Centres the label: x is the left edge plus half the button width minus half the text
		// width. y is raised by half the text height because the font draws downward from y.
		TextureContainer.Font.draw(game.SpriteBatch, text, button.getX()
				+ button.width / 2 - textBounds.width / 2, button.getY()
				+ button.height / 2 + textBounds.height / 2);
	}

	void update(float delta) {
		// The square starts at x 720 and moves 7 per frame. After 75 moves x is 195, left of the
		// cursor's right edge at 200, and their y ranges already overlap.
		if (colorCollector.CollectorRectangle.overlaps(cursor.CursorRectangle)) {
			// Makes the index cycle 0, 1, 2, 0: at 2 it is set to -1, so the pre-increment below
			// yields 0.
			if (colorIdx == 2)
				colorIdx = -1;
			// Each holder gets its own Color copy, so the cursor, the theme and the square never
			// share one mutable object.
			cursor.clr = new Color(colorCollector.Clr);
			ThemeColor = new Color(colorCollector.Clr);
			colorCollector.Clr = new Color(GameConstants.Colors[++colorIdx]);
			colorCollector.CollectorRectangle.setX(720);
		}
		colorCollector.update(delta);
	}

	@Override
	public void render(float delta) {
		update(delta);							
		draw(delta);		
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

	@Override
	public void Tap(float x, float y) {
		if (playButtonRectangle.contains(x, y))
			game.StartNewGame();
		else if (rateButtonRectangle.contains(x, y))
			game.extraController.RateApp();
		else if (helpButtonRectangle.contains(x, y))
			game.HelpScreen();
		else if (musicRectangle.contains(x, y))
			game.PreferencesHelper.ChangeState();
		else if (leaderBoarsRect.contains(x, y)) {
			// When signed in, submits the stored high score if it is non-zero, then opens the
			// leaderboard.
			if (game.actionResolver.getSignedInGPGS()) {
				int hs = MainGame.preferences.getInteger("HighScore", 0);
				if (hs != 0) {
					game.actionResolver.submitScoreGPGS(hs);
				}
				game.actionResolver.getLeaderboardGPGS();
			} else {
				game.actionResolver.loginGPGS();
			}
		} else if (achievementsRect.contains(x, y)) {
			if (game.actionResolver.getSignedInGPGS()) {
				// Re-submits every locally unlocked achievement on each tap before opening the
				// achievements list.
				for (GameAchievementStorage.Achievements ach : GameAchievementStorage.Achievements.values()) {
					if (game.achievementStorage.GetAchievementState(ach)) {
						game.actionResolver.submitAchievment(game.achievementStorage.GetCode(ach));
					}
				}
				game.actionResolver.getAchievmentsGPGS();
			} else {
				game.actionResolver.loginGPGS();
			}
		}
	}

	@Override
	public void Swipe(float delta) {
	}

	@Override
	public void BackKeyPressed() {
		// Back on the menu quits the application.
		Gdx.app.exit();
	}

	@Override
	public void RenderShapes() {

	}
}
