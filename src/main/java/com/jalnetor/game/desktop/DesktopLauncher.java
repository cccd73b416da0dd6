/*
 * Opens the game in a 405 by 720 window, 0.5625 of the 720 by 1280 world. forceExit false lets the
 * LWJGL backend shut down without calling System.exit, so the process ends when its threads do.
 */
package com.jalnetor.game.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.stubs.PhoneServices;
import com.jalnetor.game.stubs.PlayGames;

/**
 * Starts the game in a 9:16 window, with stand-ins for the phone's services.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Color Collector";
        config.width = 405;
        config.height = 720;
        config.forceExit = false;
        new LwjglApplication(new JalneTorGame(new PhoneServices(), new PlayGames()), config);
    }
}
