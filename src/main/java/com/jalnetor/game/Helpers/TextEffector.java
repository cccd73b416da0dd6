/*
 * AddText queues a text at a world position, update raises each one by 2 units and ages it once
 * per call, and draw paints them with the shared font, fading from opaque to clear.
 */
package com.jalnetor.game.Helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Floating texts such as "+100" that rise and fade for about a second.
 */
public class TextEffector {
    /**
     * Updates a text lives, about 1 s at 60 frames per second.
     */
    static final int LifeTime = 60;
    static final float RiseSpeed = 2;

    private static class FloatingText {
        String text;
        float x, y;
        int age;
    }

    private final SpriteBatch batch;
    private final Array<FloatingText> texts = new Array<FloatingText>();

    public TextEffector(SpriteBatch batch) {
        this.batch = batch;
    }

    public void AddText(String text, float x, float y) {
        FloatingText t = new FloatingText();
        t.text = text;
        t.x = x;
        t.y = y;
        texts.add(t);
    }

    public void update() {
        for (int i = texts.size - 1; i >= 0; i--) {
            FloatingText t = texts.get(i);
            t.y += RiseSpeed;
            // Removed on the 60th update, having risen 120 units.
            if (++t.age >= LifeTime)
                texts.removeIndex(i);
        }
    }

    public void draw() {
        // The font is shared, so its scale is set here and its colour is left opaque black after
        // the loop for whatever draws next.
        TextureContainer.Font.setScale(1);
        for (FloatingText t : texts) {
            TextureContainer.Font.setColor(0, 0, 0, 1 - (float) t.age / LifeTime);
            TextureContainer.Font.draw(batch, t.text, t.x, t.y);
        }
        TextureContainer.Font.setColor(Color.BLACK);
    }
}
