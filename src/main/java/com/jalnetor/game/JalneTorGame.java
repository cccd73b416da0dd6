/*
 * Application entry point that builds the camera, a fixed 720x1280 viewport and the renderers,
 * then hands each frame and lifecycle event to MainGame. Every frame first draws MainGame's
 * sprites in one SpriteBatch pass, then its line shapes in one ShapeRenderer pass, so the shapes
 * appear on top.
 */
package com.jalnetor.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.Helpers.GameConstants;

public class JalneTorGame extends ApplicationAdapter {

    MainGame game;
    SpriteBatch batch;
    SpriteBatch textureBatch;
    ShapeRenderer shapeRend;
    private OrthographicCamera camera;
    Viewport vport;

    private IExtraController adController;
    private ActionResolver actionResolver;

    public JalneTorGame(IExtraController extraController , ActionResolver resolver ) {
        adController = extraController;
        actionResolver = resolver;
    }

    @Override
    public void create() {
            camera = new OrthographicCamera();
            // FitViewport keeps the 720x1280 world at its aspect ratio and letterboxes the rest of
            // the window.
            vport = new FitViewport(720,
                    1280, camera);

            batch = new SpriteBatch();

            shapeRend = new ShapeRenderer();
            textureBatch = new SpriteBatch();
            // Centers the camera on the world so world (0,0) sits at the bottom-left of the
            // viewport.
            camera.position.set(720 / 2.f, 1280 / 2.f, 0);
            game = new MainGame(batch, shapeRend, adController , actionResolver);
            game.create();
    }

    @Override
    public void resume() { game.resume(); }

    @Override
    public void pause() { game.pause();  }

    @Override
    public void resize (int width, int height) {
        vport.update(width, height);
        camera.update();

        // Maps window pixels to world units for MainGame.Tap, inside the letterbox bars. For
        // example, a 1080x1920 window gives 720 / 1080 ≈ 0.667 and no bars.
        GameConstants.ScaleX = vport.getWorldWidth() / vport.getScreenWidth();
        GameConstants.ScaleY = vport.getWorldHeight() / vport.getScreenHeight();
        GameConstants.OffsetX = vport.getScreenX();
        // Top letterbox height in top-down pixels, since touch y counts from the top. For a
        // 1080x2400 window the view is 1080x1920 with screenY 240, so OffsetY = 2400 - 240 - 1920
        // = 240.
        GameConstants.OffsetY = height - vport.getScreenY() - vport.getScreenHeight();
    }


    @Override
    public void render() {
        Gdx.gl.glClearColor(1, 1, 1, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glLineWidth(4);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        game.render();
        batch.end();
        shapeRend.setProjectionMatrix(camera.combined);
        shapeRend.begin(ShapeRenderer.ShapeType.Line);
        game.RenderShapes();
        shapeRend.end();
    }
}
