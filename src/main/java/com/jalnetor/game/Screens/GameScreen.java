/*
 * Main gameplay screen holding the player, projectiles, color collectors, text effects, lines and
 * additional elements. initialize creates fresh subsystems, passing them this screen, and resets
 * the score and speed helpers; it must run before render. Each frame, render runs update and then
 * draw. Projectiles spawn on a frame counter compared with SpeedComputer.Delay. While
 * PreferencesHelper.IsFirstRun is set, only the help image is shown, and a tap or swipe marks the
 * first run as done.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.GameEntities.Controllers.AdditionalElementsController;
import com.jalnetor.game.GameEntities.Controllers.ColorCollectorController;
import com.jalnetor.game.GameEntities.Controllers.LineRenderer;
import com.jalnetor.game.GameEntities.Controllers.ProjectileController;
import com.jalnetor.game.GameEntities.Player;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextEffector;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.MainGame;

public class GameScreen extends ObservedScreen {

	/**
	 * Public so subsystems that receive this screen can reach one another; SlowerTime.pickUp, for
	 * instance, uses AdditionalElementController.
	 */
	public Player Player;
	public ProjectileController ProjectilesController;
	public ColorCollectorController ColorCollectorContainer;
	public LineRenderer lineRenderer;
	public TextEffector TextEffector;
	public AdditionalElementsController AdditionalElementController;
	private boolean isShowSwipeTip = true;
	public final MainGame Manager;

	public GameScreen(MainGame game) {
		Manager = game;
	}

	public void initialize() {
		Player = new Player();
		ProjectilesController = new ProjectileController(this);
		ColorCollectorContainer = new ColorCollectorController(this);
		AdditionalElementController = new AdditionalElementsController(this);
		TextEffector = new TextEffector(Manager.SpriteBatch);
		lineRenderer = new LineRenderer(Manager.SpriteBatch,
				Manager.ShapeRenderer);
		// Resets ScoreComputer.Score to 0 and X to 1 so a restarted game starts from scratch.
		ScoreComputer.Score = 0;
		ScoreComputer.X = 1;
		isShowSwipeTip = true;
		SpeedComputer.Refresh();
	}

	/**
	 * The draw order runs back to front: lines, player, projectiles, collectors, score, text
	 * effects, extra elements, then the swipe tip on top.
	 */
	void draw() {
		if (!Manager.PreferencesHelper.IsFirstRun) {
			lineRenderer.drawLines();
			Player.draw(Manager.SpriteBatch);
			ProjectilesController.DrawProjectiles(Manager.SpriteBatch);
			ColorCollectorContainer.Draw(Manager.SpriteBatch);
			drawScore();
			TextEffector.draw();
			AdditionalElementController.draw(Manager.SpriteBatch);
			if (isShowSwipeTip) {
				Manager.SpriteBatch.setColor(Color.BLACK);
				Manager.SpriteBatch.draw(TextureContainer.SwipeTip, 210, 200);
			}
		} else {
			Manager.SpriteBatch.setColor(Color.WHITE);
			Manager.SpriteBatch.draw(TextureContainer.HelpTexture, 0, 0);
		}
	}

	void drawScore() {
		TextureContainer.Font.setScale(1);
		TextureContainer.Font.setColor(Color.BLACK);
		BitmapFont.TextBounds bounds = TextureContainer.Font
				.getBounds(Integer.toString(ScoreComputer.Score));
		Vector2 position = new Vector2();
		// Right-aligned with a 30-unit margin and drawn from the top edge. For example, a 60-wide
		// score is drawn at x = 720 - 60 - 30 = 630.
		position.x = 720 - bounds.width - 30;
		position.y = 1280 - bounds.height;
		TextureContainer.Font.draw(Manager.SpriteBatch,
				Integer.toString(ScoreComputer.Score), position.x, position.y);
	}

	/**
	 * Counts frames, not elapsed time, so the spawn rate follows the frame rate.
	 */
	int tickAccumulator = 0;

	void update() {
		if (!Manager.PreferencesHelper.IsFirstRun) {
			tickAccumulator++;
			// Strictly greater: with a Delay of 30 a projectile spawns on the 31st frame and the
			// count restarts, giving one spawn every Delay + 1 frames.
			if (tickAccumulator > SpeedComputer.Delay) {
				ProjectilesController.AddProjectile();
				tickAccumulator = 0;
			}
			Player.update();
			ProjectilesController.UpdateProjectiles();
			// Collisions are tested after projectiles move, against the player's position updated
			// on this frame.
			ProjectilesController.CheckCollision(Player);
			AdditionalElementController.update();
			TextEffector.update();
			lineRenderer.update();
		}
	}

	@Override
	public void Tap(float x, float y) {
		// Outside the first run, taps do nothing in gameplay; steering uses swipes only.
		if (Manager.PreferencesHelper.IsFirstRun) {
			Manager.PreferencesHelper.Runned();
		}
	}

	@Override
	public void Swipe(float delta) {
		if (!Manager.PreferencesHelper.IsFirstRun) {
			isShowSwipeTip = false;
			// A negative delta moves left; zero and positive deltas both move right.
			if (delta < 0)
				Player.ToLeft();
			else
				Player.ToRight();
		} else
			Manager.PreferencesHelper.Runned();
	}

	@Override
	public void BackKeyPressed() {
		Manager.PauseScreen();
	}

	@Override
	public void RenderShapes() {
		// Shape lines are drawn in their own pass, and only once the help screen is dismissed.
		if (!Manager.PreferencesHelper.IsFirstRun)
			lineRenderer.drawShapes();
	}

	@Override
	public void render(float delta) {
		// Update runs before draw so each frame shows the state just computed.
		update();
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
