/*
 * Keeps a list of timed effects, each an icon with the Action that ends it. A pickup calls
 * AddAdditionalElement, update counts every entry down once per call and runs its action when the
 * count reaches zero, and draw lays the icons out in a row.
 */
package com.jalnetor.game.GameEntities.Controllers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.GameEntities.Commands.Action;
import com.jalnetor.game.Screens.GameScreen;

/**
 * Timed effects of the pickups, each shown by its icon under the score until its time is up and
 * its action ends it.
 */
public class AdditionalElementsController {
    /**
     * Updates an effect lasts, about 5 s at 60 frames per second.
     */
    public static final int Duration = 300;
    static final float IconSize = 60;

    private static class Element {
        TextureRegion icon;
        Action action;
        int timeLeft;
    }

    private final Array<Element> elements = new Array<Element>();

    public AdditionalElementsController(GameScreen screen) {
    }

    /**
     * Starts the effect, or restarts its time when the same action is already running.
     */
    public void AddAdditionalElement(TextureRegion icon, Action action) {
        for (Element e : elements) {
            // Actions are compared by identity, which finds a running effect when the same
            // instance is passed again, as with the single RetainMultiplier and RetainSpeed.
            if (e.action == action) {
                e.timeLeft = Duration;
                return;
            }
        }
        Element e = new Element();
        e.icon = icon;
        e.action = action;
        e.timeLeft = Duration;
        elements.add(e);
    }

    public void update() {
        // Walks from the end, so removing an entry never skips the one after it; a count set to
        // Duration runs out on the 300th call.
        for (int i = elements.size - 1; i >= 0; i--) {
            Element e = elements.get(i);
            if (--e.timeLeft <= 0) {
                elements.removeIndex(i);
                e.action.Do();
            }
        }
    }

    public void draw(SpriteBatch batch) {
        batch.setColor(Color.BLACK);
        // Icons run leftwards from x 690 with 10 units between them: the first at 620, the second
        // at 550.
        for (int i = 0; i < elements.size; i++)
            batch.draw(elements.get(i).icon, 690 - (i + 1) * (IconSize + 10), 1130, IconSize, IconSize);
    }
}
