/*
 * A screen that draws one picture and answers only taps and the back key; swipes, shape drawing
 * and the lifecycle calls do nothing.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Color;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.MainGame;

/**
 * Shows the help picture over the whole world; a tap or Back returns to the menu.
 */
public class HelpScreen extends ObservedScreen {
    private final MainGame _manager;

    public HelpScreen(MainGame manager) {
        _manager = manager;
    }

    @Override
    public void render(float delta) {
        // Resets the batch tint, which other drawing leaves set (AdditionalElementsController
        // tints it black), so the picture shows in its own colours at the origin.
        _manager.SpriteBatch.setColor(Color.WHITE);
        _manager.SpriteBatch.draw(TextureContainer.HelpTexture, 0, 0);
    }

    @Override
    public void Tap(float x, float y) {
        _manager.MainMenu();
    }

    @Override
    public void BackKeyPressed() {
        _manager.MainMenu();
    }

    @Override
    public void Swipe(float delta) {
    }

    @Override
    public void RenderShapes() {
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
