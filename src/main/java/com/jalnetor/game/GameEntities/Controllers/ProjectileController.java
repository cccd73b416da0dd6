/*
 * Spawns pickups at the top of the world in one of three lanes, moves them on each update, and
 * hands the screen any that overlap the ship. Every pickup comes from the pool of its own kind
 * through Take and goes back through put, whether it was picked up or fell past the bottom, so the
 * objects are reused instead of being created for each spawn.
 */
package com.jalnetor.game.GameEntities.Controllers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.GameEntities.Blur;
import com.jalnetor.game.GameEntities.ColorProjectile;
import com.jalnetor.game.GameEntities.DoubleScore;
import com.jalnetor.game.GameEntities.Eraser;
import com.jalnetor.game.GameEntities.Player;
import com.jalnetor.game.GameEntities.ProjectileAbstract;
import com.jalnetor.game.GameEntities.SlowerTime;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Screens.GameScreen;

/**
 * The falling pickups: takes them from their pools, moves them, picks up those that touch the
 * ship and puts each one back into its pool when it leaves.
 */
public class ProjectileController {
    static final float[] LaneCenters = { 120, 360, 600 };
    /**
     * Chance of each special pickup; the rest are colours.
     */
    static final float SpecialChance = 0.05f;

    private final GameScreen screen;
    public final Array<ProjectileAbstract> Projectiles = new Array<ProjectileAbstract>();
    private final Rectangle projectileRect = new Rectangle();
    private final Rectangle playerRect = new Rectangle();

    public ProjectileController(GameScreen screen) {
        this.screen = screen;
    }

    public void AddProjectile() {
        // MathUtils.random() lies in [0, 1): below 0.05 gives a Blur, up to 0.10 an Eraser, up to
        // 0.15 a DoubleScore, up to 0.20 a SlowerTime, and the other 80 percent are colours.
        float chance = MathUtils.random();
        ProjectileAbstract p;
        if (chance < SpecialChance)
            p = Blur.Take(0, 1280, randomColor());
        else if (chance < 2 * SpecialChance)
            p = Eraser.Take(0, 1280);
        else if (chance < 3 * SpecialChance)
            p = DoubleScore.Take(0, 1280);
        else if (chance < 4 * SpecialChance)
            p = SlowerTime.Take(0, 1280);
        else
            p = ColorProjectile.Take(0, 1280, randomColor());
        // Centres the pickup on its lane: a 100-wide pickup in the middle lane starts at x 310.
        // MathUtils.random(2) can return 0, 1 or 2.
        p.Position.x = LaneCenters[MathUtils.random(LaneCenters.length - 1)] - p.Width / 2;
        Projectiles.add(p);
    }

    private static Color randomColor() {
        return GameConstants.Colors[MathUtils.random(GameConstants.Colors.length - 1)];
    }

    public void UpdateProjectiles() {
        for (int i = Projectiles.size - 1; i >= 0; i--) {
            ProjectileAbstract p = Projectiles.get(i);
            p.update();
            // Only once the top edge is below 0 is the pickup wholly out of view.
            if (p.Position.y + p.Height < 0)
                put(Projectiles.removeIndex(i));
        }
    }

    public void CheckCollision(Player player) {
        // The two rectangles are reused on every call instead of being allocated for each check.
        playerRect.set(player.Position.x, player.Position.y, player.Width, player.Height);
        // Walks by index, from the end: a pickup may end the game while the list is walked.
        for (int i = Projectiles.size - 1; i >= 0; i--) {
            ProjectileAbstract p = Projectiles.get(i);
            if (projectileRect.set(p.Position.x, p.Position.y, p.Width, p.Height).overlaps(playerRect)) {
                // Removed before pickUp and put back into the pool only after it has run, so the
                // pool gets it once its pickUp is done.
                Projectiles.removeIndex(i);
                p.pickUp(screen);
                put(p);
            }
        }
    }

    public void DrawProjectiles(SpriteBatch batch) {
        for (ProjectileAbstract p : Projectiles)
            p.draw(batch);
    }

    private static void put(ProjectileAbstract p) {
        // Anything not matched above is cast to SlowerTime, so each kind of pickup needs its own
        // branch here.
        if (p instanceof ColorProjectile)
            ColorProjectile.Put((ColorProjectile) p);
        else if (p instanceof Blur)
            Blur.Put((Blur) p);
        else if (p instanceof Eraser)
            Eraser.Put((Eraser) p);
        else if (p instanceof DoubleScore)
            DoubleScore.Put((DoubleScore) p);
        else
            SlowerTime.Put((SlowerTime) p);
    }
}
