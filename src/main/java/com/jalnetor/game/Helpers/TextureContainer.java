/*
 * Static, so every screen draws the same region and font objects. Each field stays null until
 * loadContent assigns it, so nothing here may be drawn before that. Font is shared state as well:
 * TextEffector sets its scale and colour, and any other text drawing sees what it leaves.
 */
package com.jalnetor.game.Helpers;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The atlas regions and the font, filled once by MainGame.loadContent.
 */
public class TextureContainer {
    public static TextureRegion Cell;
    public static TextureRegion Button_m_Menu;
    public static TextureRegion Double;
    public static TextureRegion Eraser;
    public static TextureRegion MusicIcon;
    public static TextureRegion NoMusicIcon;
    public static TextureRegion Particle;
    public static TextureRegion Restart;
    public static TextureRegion Ship;
    public static TextureRegion Square;
    public static TextureRegion Star;
    public static TextureRegion Time;
    public static TextureRegion TwitterRectangle;
    public static TextureRegion LineTexture;
    public static TextureRegion Blur;
    public static TextureRegion HelpTexture;
    public static TextureRegion SwipeTip;
    public static TextureRegion AchievementTexture;
    public static TextureRegion LeaderboardTexture;
    public static BitmapFont Font;
}
