/*
 * Owns the colour of the two lane separators and the marks that scroll along them. Lerp starts a
 * blend that update advances one step per call, and update also moves the marks by the fall speed;
 * the lines are drawn either as ShapeRenderer lines or as repeated LineTexture marks.
 */
package com.jalnetor.game.GameEntities.Controllers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.jalnetor.game.Helpers.SpeedComputer;
import com.jalnetor.game.Helpers.TextureContainer;

/**
 * The two lane separators, in one colour that follows the last picked colour.
 */
public class LineRenderer {
    static final float[] LinesX = { 240, 480 };
    /**
     * Updates a colour change takes, about 0.5 s at 60 frames per second.
     */
    static final int LerpFrames = 30;
    static final float MarkSpacing = 160;

    private final SpriteBatch batch;
    private final ShapeRenderer shapeRenderer;
    public final Color LineColor = new Color(Color.LIGHT_GRAY);
    private final Color from = new Color();
    private final Color target = new Color();
    /**
     * Starts finished, so update leaves LineColor alone until the first Lerp.
     */
    private int lerpFrame = LerpFrames;
    private float markOffset;

    public LineRenderer(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        this.batch = batch;
        this.shapeRenderer = shapeRenderer;
    }

    public void Lerp(Color c) {
        // Blends from the colour shown now, so a new Lerp halfway through a change goes on without
        // a jump.
        from.set(LineColor);
        target.set(c);
        lerpFrame = 0;
    }

    public void update() {
        if (lerpFrame < LerpFrames) {
            lerpFrame++;
            // Step 15 of 30 gives the halfway colour; step 30 lands exactly on the target.
            LineColor.set(from).lerp(target, (float) lerpFrame / LerpFrames);
        }
        markOffset = (markOffset + SpeedComputer.Speed) % MarkSpacing;
    }

    /**
     * Runs inside the ShapeRenderer's Line pass that JalneTorGame begins.
     */
    public void drawShapes() {
        shapeRenderer.setColor(LineColor);
        for (float x : LinesX)
            shapeRenderer.line(x, 0, x, 1280);
    }

    public void drawLines() {
        batch.setColor(LineColor);
        float width = TextureContainer.LineTexture.getRegionWidth();
        // With markOffset 40 the marks sit at y 1240, 1080 and so on down to -40, the last one
        // above -160, so each column always reaches past the bottom.
        for (float x : LinesX)
            for (float y = 1280 - markOffset; y > -MarkSpacing; y -= MarkSpacing)
                batch.draw(TextureContainer.LineTexture, x - width / 2, y);
    }
}
