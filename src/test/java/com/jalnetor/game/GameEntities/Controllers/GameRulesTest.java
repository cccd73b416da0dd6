/*
 * Drives a real game through GameHarness. Every test starts a new game from a fresh harness and
 * makes pickups hit the ship by placing them on it and calling CheckCollision, so each pickup has
 * its full effect, as in play. The tests cover the collector's runs and full row, Blur and Eraser,
 * the timed DoubleScore and SlowerTime effects, pooling, and the achievement thresholds.
 */
package com.jalnetor.game.GameEntities.Controllers;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.jalnetor.game.GameEntities.Blur;
import com.jalnetor.game.GameEntities.ColorProjectile;
import com.jalnetor.game.GameEntities.DoubleScore;
import com.jalnetor.game.GameEntities.Eraser;
import com.jalnetor.game.GameEntities.ProjectileAbstract;
import com.jalnetor.game.GameEntities.SlowerTime;
import com.jalnetor.game.GameHarness;
import com.jalnetor.game.Helpers.GameAchievementStorage.Achievements;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Helpers.ScoreComputer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.MainGame;
import com.jalnetor.game.Screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * The rules that the play rests on, in a game started from the menu.
 */
public class GameRulesTest {
    static final Color R = GameConstants.Colors[0], G = GameConstants.Colors[1], B = GameConstants.Colors[2];

    GameHarness h;
    MainGame game;
    GameScreen screen;
    ColorCollectorController collector;

    @Before
    public void start() {
        h = new GameHarness();
        game = h.game;
        // Clears the first-run flag that the emptied preferences report as true, before the game
        // starts.
        game.PreferencesHelper.Runned();
        game.StartNewGame();
        screen = game.MainGameScreen;
        collector = screen.ColorCollectorContainer;
    }

    void pickUp(ProjectileAbstract p) {
        // The same position as the ship, so the rectangles overlap whatever the pickup's size.
        p.Position.set(screen.Player.Position);
        screen.ProjectilesController.Projectiles.add(p);
        screen.ProjectilesController.CheckCollision(screen.Player);
    }

    void push(Color... colors) {
        for (Color c : colors)
            pickUp(ColorProjectile.Take(0, 0, c));
    }

    @Test
    public void collectorEmptiesARunOfThreeAndEndsTheGameWhenFull() {
        // R, G, R, R leaves 4 cells. The next R makes a run of three, so cells 2 to 4 turn white
        // and 2 remain. Then B, G, B fill the row with no run and the game fails, and a further G
        // is ignored.
        push(R, G, R, R);
        assertEquals(4, collector.filled);
        push(R);
        assertEquals(2, collector.filled);
        assertEquals(Color.WHITE, collector.cells[2].Clr);
        push(B, G);
        assertSame(screen, game.getScreen());
        push(B);
        assertEquals(5, collector.filled);
        assertSame(game.FailScreen, game.getScreen());
        push(G);
        assertEquals(5, collector.filled);
    }

    @Test
    public void blurRecoloursTheCollectorAndEraserEmptiesIt() {
        push(R, G);
        // Blur repaints both used cells B, a run of only 2; after R, a G Blur makes a run of 3 and
        // empties the row.
        pickUp(Blur.Take(0, 0, B));
        assertEquals(2, collector.filled);
        assertEquals(B, collector.cells[0].Clr);
        push(R);
        pickUp(Blur.Take(0, 0, G));
        assertEquals(0, collector.filled);

        push(R, G, B);
        pickUp(Eraser.Take(0, 0));
        assertEquals(0, collector.filled);
        for (int i = 0; i < ColorCollectorController.Size; i++)
            assertEquals(Color.WHITE, collector.cells[i].Clr);
    }

    @Test
    public void doubleScoreLastsItsTimeAndAnotherPickupRestartsIt() {
        pickUp(DoubleScore.Take(0, 0));
        push(R);
        assertEquals(2 * ScoreComputer.PointsPerPickup, ScoreComputer.Score);
        // Starts from 1, so 299 updates leave the effect one update short. The second pickup
        // restarts it at 300, and only the 300th update after that ends it.
        for (int i = 1; i < AdditionalElementsController.Duration; i++)
            screen.AdditionalElementController.update();
        pickUp(DoubleScore.Take(0, 0));
        for (int i = 1; i < AdditionalElementsController.Duration; i++)
            screen.AdditionalElementController.update();
        assertEquals(2, ScoreComputer.X);
        screen.AdditionalElementController.update();
        assertEquals(1, ScoreComputer.X);
    }

    @Test
    public void slowerTimeHalvesTheSpeedOnceUntilItEnds() {
        float normal = SpeedComputer.Speed;
        pickUp(SlowerTime.Take(0, 0));
        // A second SlowerTime sets half the normal speed again, not a quarter.
        pickUp(SlowerTime.Take(0, 0));
        assertEquals(normal / 2, SpeedComputer.Speed, 0);
        // 8100 points raise normalSpeed to 16 while slowed, so the speed stays halved until the
        // effect ends and then rises above the starting value.
        ScoreComputer.Score = 8000;
        push(R);
        assertEquals(normal / 2, SpeedComputer.Speed, 0);
        for (int i = 0; i < AdditionalElementsController.Duration; i++)
            screen.AdditionalElementController.update();
        assertTrue(SpeedComputer.Speed > normal);
    }

    @Test
    public void pickupsThatLeaveGoBackToTheirPools() {
        List<Supplier<ProjectileAbstract>> kinds = Arrays.asList(() -> ColorProjectile.Take(0, 0, R),
                () -> Blur.Take(0, 0, G), () -> Eraser.Take(0, 0), () -> DoubleScore.Take(0, 0),
                () -> SlowerTime.Take(0, 0));
        for (Supplier<ProjectileAbstract> kind : kinds) {
            ProjectileAbstract p = kind.get();
            // One unit above being wholly gone, so any downward step in update removes it; Take
            // then returns that same object from its pool.
            p.Position.y = -p.Height + 1;
            screen.ProjectilesController.Projectiles.add(p);
            screen.ProjectilesController.UpdateProjectiles();
            assertEquals(0, screen.ProjectilesController.Projectiles.size);
            assertSame(p, kind.get());
        }
    }

    @Test
    public void achievementsUnlockAtTheirThresholds() {
        int[] scores = { 2499, 2500, 7999, 8000, 14999, 15000, 99999, 100000 };
        Achievements[] achievements = Achievements.values();
        for (int i = 0; i < scores.length; i++) {
            game.FailScreen(scores[i]);
            // Even entries lie one point under a threshold and odd ones on it, and achievements[i
            // / 2] is the one each pair tests: 2499 and 2500 test Achievement2500.
            assertEquals(i % 2 == 1, game.achievementStorage.GetAchievementState(achievements[i / 2]));
        }
    }
}
