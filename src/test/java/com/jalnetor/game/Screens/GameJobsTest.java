/*
 * Drives the whole game through GameHarness: each test taps points, sends gesture and key events
 * to game.gestureInput and runs frames, then checks which screen MainGame shows and the host calls
 * the harness recorded as strings. start() makes a new harness for each test, while
 * ScoreComputer.Score and MainGame.preferences are static. Frame counts are tied to
 * SpeedComputer.Delay and taps to the button layout, so changing either moves these expectations.
 */
package com.jalnetor.game.Screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.jalnetor.game.GameEntities.ColorProjectile;
import com.jalnetor.game.GameHarness;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Helpers.PreferencesHelper;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.MainGame;

import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the game, played through JalneTorGame and MainGame as a host starts them.
 */
public class GameJobsTest {
    GameHarness h;
    MainGame game;

    @Before
    public void start() {
        h = new GameHarness();
        game = h.game;
    }

    /**
     * Calls Runned before tapping play, so the game starts without the first-run help that
     * firstRunShowsTheHelpUntilATap covers.
     */
    void startPlaying() {
        game.PreferencesHelper.Runned();
        h.tap(360, 830);
        assertSame(game.MainGameScreen, game.getScreen());
    }

    @Test
    public void startShowsTheMenuWithTheBanner() {
        assertSame(game.MenuScreen, game.getScreen());
        assertEquals("ShowAd true", h.lastCall());
    }

    @Test
    public void menuCyclesColoursAndServesEachButton() {
        h.frames(80);
        assertEquals(GameConstants.Colors[0], game.MenuScreen.ThemeColor);

        h.tap(360, 500);
        assertEquals("RateApp", h.lastCall());

        h.tap(360, 130);
        assertFalse(game.PreferencesHelper.IsMusicEnabled);
        // A new PreferencesHelper reads the stored values, so this proves the toggle was saved and
        // not only set in memory.
        assertFalse(new PreferencesHelper().IsMusicEnabled);

        h.tap(290, 360);
        assertEquals("loginGPGS", h.lastCall());
        // Once the harness reports a signed-in player, the leaderboard button first submits the
        // stored high score (700) and then opens the board, so the submit is the second-to-last
        // call.
        h.signedIn = true;
        MainGame.preferences.putInteger("HighScore", 700);
        h.tap(290, 360);
        assertEquals("submitScoreGPGS 700", h.calls.get(h.calls.size() - 2));
        assertEquals("getLeaderboardGPGS", h.lastCall());
        // An unlocked achievement is submitted before the achievements list opens.
        game.achievementStorage.UnlockAchievement(com.jalnetor.game.Helpers.GameAchievementStorage.Achievements.Achievement8000);
        h.tap(430, 360);
        assertEquals("submitAchievment Achievement8000", h.calls.get(h.calls.size() - 2));
        assertEquals("getAchievmentsGPGS", h.lastCall());

        game.gestureInput.keyDown(Input.Keys.BACK);
        assertEquals("exit", h.lastCall());

        h.tap(360, 830);
        assertSame(game.MainGameScreen, game.getScreen());
    }

    @Test
    public void firstRunShowsTheHelpUntilATap() {
        h.tap(360, 830);
        // In normal play a projectile appears on frame Delay + 1, so none after Delay + 2 frames
        // shows that the help holds spawning back.
        h.frames(SpeedComputer.Delay + 2);
        assertEquals(0, game.MainGameScreen.ProjectilesController.Projectiles.size);
        h.tap(360, 640);
        assertFalse(game.PreferencesHelper.IsFirstRun);
        assertFalse(new PreferencesHelper().IsFirstRun);
        // After the help is dismissed, spawning takes the same Delay + 1 frames as a normal start.
        h.frames(SpeedComputer.Delay + 1);
        assertEquals(1, game.MainGameScreen.ProjectilesController.Projectiles.size);
    }

    @Test
    public void playSpawnsMovesAndPicksUp() {
        startPlaying();
        GameScreen screen = game.MainGameScreen;
        h.frames(SpeedComputer.Delay);
        assertEquals(0, screen.ProjectilesController.Projectiles.size);
        h.frames(1);
        assertEquals(1, screen.ProjectilesController.Projectiles.size);

        float startX = screen.Player.Position.x;
        // A fling with velocityX -900 is expected to move the player exactly 240 units left within
        // 4 frames.
        game.gestureInput.fling(-900, 100, 0);
        h.frames(4);
        assertEquals(startX - 240, screen.Player.Position.x, 0.01f);

        Color red = GameConstants.Colors[0];
        // A projectile placed on the player is picked up on the next frame: Score becomes exactly
        // PointsPerPickup and the player takes that same Color object.
        screen.ProjectilesController.Projectiles.add(ColorProjectile.Take(screen.Player.Position.x, screen.Player.Position.y, red));
        h.frames(1);
        assertEquals(ScoreComputer.PointsPerPickup, ScoreComputer.Score);
        assertSame(red, screen.Player.PlayerColor);
        h.frames(30);
        assertEquals(red, screen.lineRenderer.LineColor);
    }

    @Test
    public void backPausesAndContinuesTheSameGame() {
        startPlaying();
        // The score is set directly so that the checks after continuing show that the same game
        // goes on rather than a new one.
        ScoreComputer.Score = 400;
        game.gestureInput.keyDown(Input.Keys.BACK);
        assertSame(game.PauseScreen, game.getScreen());
        assertEquals("ShowAd true", h.calls.get(h.calls.size() - 2));
        assertEquals("Music.pause", h.lastCall());

        h.tap(360, 720);
        assertSame(game.MainGameScreen, game.getScreen());
        assertEquals(400, ScoreComputer.Score);
        assertEquals("Music.play", h.lastCall());

        game.gestureInput.keyDown(Input.Keys.BACK);
        // Leaving for the menu from pause stops the music instead of pausing it.
        h.tap(360, 550);
        assertSame(game.MenuScreen, game.getScreen());
        assertEquals("Music.stop", h.lastCall());
    }

    @Test
    public void gameOverStoresTheBestScoreAndOffersRestartAndShare() {
        startPlaying();
        // FailScreen stores the final score as HighScore only when it is higher, so the later 300
        // leaves 1200.
        game.FailScreen(1200);
        assertSame(game.FailScreen, game.getScreen());
        assertEquals(1200, MainGame.preferences.getInteger("HighScore"));
        h.frames(1);

        h.tap(340, 180);
        assertEquals("PostScore 1200", h.calls.get(h.calls.size() - 2));
        h.tap(360, 400);
        assertSame(game.MainGameScreen, game.getScreen());
        assertEquals(0, ScoreComputer.Score);

        game.FailScreen(300);
        assertEquals(1200, MainGame.preferences.getInteger("HighScore"));
        game.gestureInput.keyDown(Input.Keys.BACK);
        assertSame(game.MenuScreen, game.getScreen());
    }

    @Test
    public void helpScreenReturnsToTheMenu() {
        h.tap(360, 660);
        assertSame(game.HelpScreen, game.getScreen());
        assertEquals("ShowAd false", h.lastCall());
        h.frames(1);
        h.tap(100, 100);
        assertSame(game.MenuScreen, game.getScreen());
        h.tap(360, 660);
        game.gestureInput.keyDown(Input.Keys.BACK);
        assertSame(game.MenuScreen, game.getScreen());
    }

    @Test
    public void musicPlaysOnlyInAGame() {
        startPlaying();
        assertTrue(h.calls.contains("Music.play"));
        game.pause();
        assertEquals("Music.pause", h.lastCall());
        game.resume();
        assertEquals("Music.play", h.lastCall());
        game.FailScreen(100);
        assertEquals("Music.stop", h.lastCall());

        // ChangeState turns music off here, as the menu's 360,130 button does, so starting a game
        // must not call Music.play.
        game.MainMenu();
        game.PreferencesHelper.ChangeState();
        h.calls.clear();
        h.tap(360, 830);
        assertFalse(h.calls.contains("Music.play"));
    }

    @Test
    public void touchesMapToTheWorldInAnyWindow() {
        h.host.resize(360, 640);
        // Passes only if the point 180,225 in this window maps to the play button that
        // startPlaying taps.
        game.gestureInput.tap(180, 225, 1, 0);
        assertSame(game.MainGameScreen, game.getScreen());
    }

    @Test
    public void touchesSkipTheLetterboxBars() {
        // The world shows as 360x640 with a 180-pixel bar above and below it.
        h.host.resize(360, 1000);
        // Taking away the 180-pixel top bar turns y 405 into 225, the same point the previous test
        // taps in a 360x640 window.
        game.gestureInput.tap(180, 405, 1, 0);
        assertSame(game.MainGameScreen, game.getScreen());
    }
}
