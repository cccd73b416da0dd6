/*
 * Turns libGDX input into MainGame calls: every key press goes to KeyPressed, a tap goes to Tap
 * with window coordinates, and a mostly sideways fling goes to Swipe with its horizontal velocity.
 * One object serves both as the InputProcessor and as the GestureDetector's listener, so every
 * touch handler answers false and leaves touches to the detector.
 */
package com.jalnetor.game.Control;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.jalnetor.game.MainGame;

/**
 * Hands keys, taps and horizontal flings to MainGame. As an InputProcessor it handles keys only,
 * so that touches go on to the GestureDetector behind it.
 */
public class GestureInput extends GestureDetector.GestureAdapter implements InputProcessor {
    private final MainGame game;

    public GestureInput(MainGame game) {
        this.game = game;
    }

    @Override
    public boolean keyDown(int keycode) {
        game.KeyPressed(keycode);
        // Answering true marks each key as handled, whatever MainGame does with it.
        return true;
    }

    /**
     * x and y are window pixels; MainGame.Tap maps them to the world.
     */
    @Override
    public boolean tap(float x, float y, int count, int button) {
        game.Tap(x, y);
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // A tie counts as vertical: a fling of 500 across and 500 down is ignored, while 900
        // across and 300 down calls Swipe(900).
        if (Math.abs(velocityX) <= Math.abs(velocityY))
            return false;
        game.Swipe(velocityX);
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
