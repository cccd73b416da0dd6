/*
 * Static, so any screen can play them; they stay null until loadContent assigns them, so nothing
 * may play before that.
 */
package com.jalnetor.game.Helpers;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * The sounds and the background music, filled once by MainGame.loadContent.
 */
public class SoundContainer {
    public static Sound DoubleSound;
    public static Sound EraseSound;
    public static Sound PassSound;
    public static Sound PickSound;
    public static Sound TimeSound;
    public static Music BackgroundMusic;
}
