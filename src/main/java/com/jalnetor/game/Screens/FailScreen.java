/*
 * Game-over screen for one finished run. initialize(score) must run before render: it unlocks
 * score achievements, raises the stored high score if needed, and persists unlocked achievements.
 * It then picks a color tier and precomputes every text and icon position. render only draws from
 * those cached values. Taps restart the game or post the score, and the back key returns to the
 * main menu.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Helpers.GameAchievementStorage;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Helpers.TempAchievementStorage;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.MainGame;

public class FailScreen extends ObservedScreen 
{
	private int score;
	private BitmapFont.TextBounds scoreTextSize;
	private BitmapFont.TextBounds highScoreTextSize;
	private BitmapFont.TextBounds gameOverTextSize;
	private float textScaleFactor = 1;
	private float gameOverScale = 1;
	private String scoreString;
	private String highScoreString;
	private Vector2 colorCollectorPosition = new Vector2();
	private Vector2 scorePosition = new Vector2();
	private Vector2 starPosition = new Vector2();
	private Vector2 highScorePosition = new Vector2();
	/**
	 * The restart and share rectangles are used both to draw the icons and to hit-test taps.
	 */
	Rectangle restartRect = new Rectangle(285, 330, 150, 150);
	Rectangle twitterRect = new Rectangle(285, 130, 125, 100);
	private Color scoreColor = GameConstants.Colors[0];
	
	private final MainGame _manager;
	public FailScreen(MainGame manager)
	{
		_manager = manager;
	}
	
	public void initialize(int score)
	{
		this.score = score;
		TextureContainer.Font.setScale(gameOverScale);	
		CheckScoreAchievements();
		// Reads 0 when no high score is stored or when reading fails.
		int hs = GetHighScore();
		// The stored value is only rewritten when strictly beaten; a tie leaves it untouched.
		if (hs < score)
		{
			SaveHighScore(score);
			hs = score;
		}
		// Must follow CheckScoreAchievements so that achievements unlocked by this score are
		// copied into persistent storage.
		SaveAchievements();
		highScoreString = Integer.toString(hs);
		scoreString = Integer.toString(score);
		// Three tiers: up to 8000 uses Colors[0], 8001 to 15000 uses Colors[1], and anything
		// higher uses Colors[2]. For example, 15000 falls in the middle tier.
		if(score <= 8000)
			scoreColor = GameConstants.Colors[0];
		else if(score <= 15000)
				scoreColor = GameConstants.Colors[1];
			else
				scoreColor = GameConstants.Colors[2];
		TextureContainer.Font.setScale(textScaleFactor);		
		// Measured after setting textScaleFactor so the bounds match the scale render uses for the
		// score.
		scoreTextSize = TextureContainer.Font.getBounds(scoreString);		
		// Centres the icon, a 15-unit gap and the text as one group in the 720-wide screen. With
		// an 80-wide icon and 100-wide text: (720 - 195) / 2 = 262, and the text then starts at 80
		// + 262 + 15 = 357.
		int scoreStartPosition = (720 - (TextureContainer.Square.getRegionWidth()+ 15 + (int) scoreTextSize.width)) / 2;
		colorCollectorPosition.x = scoreStartPosition;
		colorCollectorPosition.y = TextureContainer.Square.getRegionHeight() / 2 + 880;
		scorePosition.x = TextureContainer.Square.getRegionWidth() + scoreStartPosition + 15;
		// The baseline sits at 1280 - 355 = 925, raised by half the text height to line up with
		// the icon.
		scorePosition.y = 1280 - 355 + (scoreTextSize.height / 2);		
		// The score layout is finished before this call, because libGDX's getBounds returns a
		// reused bounds object that this measurement overwrites.
		highScoreTextSize = TextureContainer.Font.getBounds(highScoreString);
		int highScoreStartPosition = (720 - (TextureContainer.Star.getRegionWidth() + 15 + (int) highScoreTextSize.width)) / 2;
		starPosition.x = highScoreStartPosition;
		starPosition.y = TextureContainer.Star.getRegionHeight() / 2 + 780;
		highScorePosition.x = TextureContainer.Star.getRegionWidth() + highScoreStartPosition + 15;
		highScorePosition.y = 1280 - 455 + (highScoreTextSize.height / 2);
	}
	
	/**
	 * The thresholds add up: a score of 9000 unlocks both the 2500 and the 8000 achievements.
	 */
	void CheckScoreAchievements()
	{
		if (score >= 2500)
			TempAchievementStorage
					.UnlockAchievment(GameAchievementStorage.Achievements.Achievement2500);

		if (score >= 8000)
			TempAchievementStorage
					.UnlockAchievment(GameAchievementStorage.Achievements.Achievement8000);

		if (score >= 15000)
			TempAchievementStorage
					.UnlockAchievment(GameAchievementStorage.Achievements.Achievement15000);

		if (score >= 100000)
			TempAchievementStorage
					.UnlockAchievment(GameAchievementStorage.Achievements.Achievement100000);
	}
	
	/**
	 * Copies every achievement unlocked in temporary storage into the game's achievement storage;
	 * any exception silently ends the loop.
	 */
	private void SaveAchievements() {
		try {
			for (GameAchievementStorage.Achievements ach : GameAchievementStorage.Achievements.values()) {
				if (TempAchievementStorage.GetState(ach))
					_manager.achievementStorage.UnlockAchievement(ach);
			}
		} catch (Exception e) {			
		}
	}

	private int GetHighScore() {
		int hs = 0;
		try {
			hs = MainGame.preferences.getInteger("HighScore", 0);
		} catch (Exception e) {			
		}
		return hs;

	}
	
	private void SaveHighScore(int hs) {
		try {
			// flush is needed for the put to be written to storage; any failure is ignored and the
			// old high score stays.
			MainGame.preferences.putInteger("HighScore", hs);
			MainGame.preferences.flush();
		} catch (Exception e) {
			
		}
	}
	@Override
	public void Tap(float x, float y) {
		if (restartRect.contains(x, y))
			_manager.RestartGame();
		else if(twitterRect.contains(x,y))
		{
			// The ad is hidden while the score is posted and shown again afterwards.
			_manager.extraController.ShowAd(false);
			_manager.extraController.PostScore(score);
			_manager.extraController.ShowAd(true);
		}
	}
	
	@Override
	public void Swipe(float delta) {			
	}

	@Override
	public void BackKeyPressed() {	
		_manager.MainMenu();		
	}
	
	@Override
	public void RenderShapes() {
	}
	
	@Override
	public void render(float delta) {
		TextureContainer.Font.setColor(Color.BLACK);
		TextureContainer.Font.setScale(gameOverScale);
		// Measured every frame at gameOverScale, because the same font is rescaled for the score
		// text later in this method.
		gameOverTextSize = TextureContainer.Font.getBounds("GAME OVER");
		TextureContainer.Font.draw(_manager.SpriteBatch, "GAME OVER", (720 - gameOverTextSize.width) / 2, 1130);		
		_manager.SpriteBatch.setColor(scoreColor);
		_manager.SpriteBatch.draw(TextureContainer.Square, colorCollectorPosition.x, colorCollectorPosition.y);
		TextureContainer.Font.setScale(textScaleFactor);
		TextureContainer.Font.setColor(Color.BLACK);
		TextureContainer.Font.draw(_manager.SpriteBatch, scoreString, scorePosition.x , scorePosition.y);
		// The star is tinted gold (red 1, green 215/255, blue 0).
		_manager.SpriteBatch.setColor(new Color(1, 215f / 255f, 0, 1));
		_manager.SpriteBatch.draw(TextureContainer.Star, starPosition.x, starPosition.y);
		TextureContainer.Font.setColor(Color.BLACK);
		TextureContainer.Font.draw(_manager.SpriteBatch, highScoreString, highScorePosition.x , highScorePosition.y);
		// The restart and share icons use the score's tier color.
		_manager.SpriteBatch.setColor(scoreColor);
		_manager.SpriteBatch.draw(TextureContainer.Restart, restartRect.getX(), restartRect.getY(), restartRect.getWidth(), restartRect.getHeight());
		_manager.SpriteBatch.draw(TextureContainer.TwitterRectangle, twitterRect.getX(), twitterRect.getY(), twitterRect.getWidth(), twitterRect.getHeight());			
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
