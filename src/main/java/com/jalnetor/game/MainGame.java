/*
 * Top-level game that loads shared assets, wires touch and key input, and switches among the menu,
 * game, pause, fail and help screens. Input arrives through GestureInput and is forwarded here,
 * where taps are mapped to world coordinates and each event goes to the current screen field. Each
 * switch method sets that field and Game's screen together, and also shows or hides the ad and
 * starts, pauses or stops the background music when music is enabled.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.jalnetor.game.Control.GestureInput;
import com.jalnetor.game.Helpers.GameAchievementStorage;
import com.jalnetor.game.Helpers.GameConstants;
import com.jalnetor.game.Helpers.PreferencesHelper;
import com.jalnetor.game.Helpers.SoundContainer;
import com.jalnetor.game.Helpers.TextureContainer;
import com.jalnetor.game.Screens.FailScreen;
import com.jalnetor.game.Screens.GameScreen;
import com.jalnetor.game.Screens.HelpScreen;
import com.jalnetor.game.Screens.MenuScreen;
import com.jalnetor.game.Screens.ObservedScreen;
import com.jalnetor.game.Screens.PauseScreen;

public class MainGame extends Game
{
    public IExtraController extraController;

    public ActionResolver actionResolver;

    public SpriteBatch SpriteBatch;
    public ShapeRenderer ShapeRenderer;

    public GameScreen MainGameScreen;
    public MenuScreen MenuScreen;
    public FailScreen FailScreen;
    public HelpScreen HelpScreen;
    public PauseScreen PauseScreen;
    public PreferencesHelper PreferencesHelper;
    public GameAchievementStorage achievementStorage;
    public static Preferences preferences;

    /**
     * Active screen for input and shape forwarding; each switch method keeps it in step with
     * Game's own screen.
     */
    ObservedScreen screen;

    public GestureInput gestureInput;
    public MainGame(SpriteBatch batch, ShapeRenderer shapeRenderer, IExtraController adController , ActionResolver resolver)
    {
        extraController = adController;
        SpriteBatch = batch;
        ShapeRenderer = shapeRenderer;
        actionResolver = resolver;
    }

    @Override
    public void create () {
        // Assets go into the static TextureContainer and SoundContainer first, since Player and
        // the pickups read region sizes from them in their constructors.
        loadContent();

        gestureInput = new GestureInput(this);
        // Both processors are driven by the same GestureInput: the multiplexer hands raw events to
        // it first and then, unless it consumes them, to a GestureDetector that turns them into
        // gesture callbacks.
        InputMultiplexer inputMulti = new InputMultiplexer();
        inputMulti.addProcessor(gestureInput);
        inputMulti.addProcessor(new GestureDetector(gestureInput));
        Gdx.input.setInputProcessor(inputMulti);
        // Keeps the Android back button from closing the app so that it reaches KeyPressed.
        Gdx.input.setCatchBackKey(true);

        MainGameScreen = new GameScreen(this);
        MenuScreen = new MenuScreen(this);
        FailScreen = new FailScreen(this);
        PauseScreen = new PauseScreen(this);
        HelpScreen = new HelpScreen(this);

        MainGame.preferences = Gdx.app.getPreferences("prefs");
        PreferencesHelper= new PreferencesHelper();
        screen = MenuScreen;
            setScreen(screen);
        extraController.ShowAd(true);
    }

    public void loadContent()
    {
        // Region names must match the atlas; findRegion returns null for a name it doesn't
        // contain.
        TextureAtlas ta = new TextureAtlas(Gdx.files.internal("sprites.txt"));
        TextureContainer.Cell =  ta.findRegion("cell");
        TextureContainer.Button_m_Menu = ta.findRegion("button_m_menu");
        TextureContainer.Double = ta.findRegion("x2");
        TextureContainer.Eraser = ta.findRegion("eraser");
        TextureContainer.MusicIcon = ta.findRegion("music_icon");
        TextureContainer.NoMusicIcon = ta.findRegion("no_music_icon");
        TextureContainer.Particle = ta.findRegion("particle_exp");
        TextureContainer.Restart = ta.findRegion("restart");
        TextureContainer.Ship = ta.findRegion("ship2");
        TextureContainer.Square = ta.findRegion("square");
        TextureContainer.Star = ta.findRegion("star");
        TextureContainer.Time = ta.findRegion("time");
        TextureContainer.TwitterRectangle = ta.findRegion("Twitter_logo_white");
        TextureContainer.LineTexture = ta.findRegion("line");
        TextureContainer.Blur = ta.findRegion("figure");
        TextureContainer.HelpTexture = ta.findRegion("help");
        TextureContainer.SwipeTip = ta.findRegion("swipe-helper");
        TextureContainer.AchievementTexture = ta.findRegion("achievments");
        TextureContainer.LeaderboardTexture = ta.findRegion("highScores");

        SoundContainer.DoubleSound =Gdx.audio.newSound(Gdx.files.internal("double.wav"));
        SoundContainer.EraseSound =Gdx.audio.newSound(Gdx.files.internal("time.wav"));
        SoundContainer.PassSound =Gdx.audio.newSound(Gdx.files.internal("pass.wav"));
        SoundContainer.PickSound =Gdx.audio.newSound(Gdx.files.internal("pickUp.wav"));
        SoundContainer.TimeSound =Gdx.audio.newSound(Gdx.files.internal("time.wav"));
        SoundContainer.BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("backMusic.mp3"));

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("scoreFont.ttf"));
        TextureContainer.Font  = generator.generateFont(50);
        // The generated BitmapFont keeps its own textures, so the generator can be disposed right
        // away.
        generator.dispose();

        achievementStorage = new GameAchievementStorage();
    }

    public void Tap(float x, float y)
    {
        // Subtracts the left letterbox width and scales to world units; with no bars and ScaleX
        // 0.667, touch x 540 maps to 360, the middle lane.
        float xR = (x - GameConstants.OffsetX) * GameConstants.ScaleX;
        // Converts touch pixels to world units and flips y, since touches count from the top and
        // the world from the bottom. With ScaleY 2 and no bars, touch y 320 gives 1280 - 640 = 640.
        float yR = 1280.0f - (y - GameConstants.OffsetY) * GameConstants.ScaleY;
        screen.Tap(xR, yR);
    }

    public void KeyPressed(int keyCode) {
        if (keyCode == Input.Keys.BACK) {
            screen.BackKeyPressed();
        }
    }

    public void RenderShapes()
    {
        screen.RenderShapes();
    }
    public void Swipe(float x)
    {
        screen.Swipe(x);
    }

    /**
     * Hides the ad and, if music is on, loops it at 20% volume; a stopped track starts over and a
     * paused one resumes. The game screen is reinitialized before it is shown, so each new run
     * starts fresh.
     */
    public void StartNewGame()
    {
        extraController.ShowAd(false);
        System.gc();
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.setLooping(true);
            SoundContainer.BackgroundMusic.setVolume(0.2f);
            SoundContainer.BackgroundMusic.play();
        }
        MainGameScreen.initialize();
        screen = MainGameScreen;
        setScreen(screen);
    }

    /**
     * Same as StartNewGame, including the reset of the game screen.
     */
    public  void RestartGame()
    {
        StartNewGame();
    }
    /**
     * Stopping rather than pausing makes the next run's music start from the beginning; the score
     * is handed to the fail screen before it is shown.
     */
    public void FailScreen(int score)
    {
        extraController.ShowAd(true);
        System.gc();
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.stop();
        }
        FailScreen.initialize(score);
        screen = FailScreen;
        setScreen(screen);
    }

    /**
     * Pauses the music and skips initialize, so ContinueGame returns to the same game state and
     * resumes the track where it stopped.
     */
    public void PauseScreen()
    {
        extraController.ShowAd(true);
        System.gc();
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.pause();
        }
        screen = PauseScreen;
        setScreen(screen);
    }

    public void MainMenu()
    {
        extraController.ShowAd(true);
        System.gc();
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.stop();
        }
        screen = MenuScreen;
        setScreen(screen);
    }

    public void ContinueGame()
    {
        extraController.ShowAd(false);
        System.gc();
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.play();
        }
        screen = MainGameScreen;
        setScreen(screen);
    }

    /**
     * Only the ad and the screen change here; music and garbage collection are left alone.
     */
    public void HelpScreen()
    {
        extraController.ShowAd(false);
        screen = HelpScreen;
        setScreen(screen);
    }

    /**
     * Application pause from JalneTorGame; pausing keeps the track position.
     */
    @Override
    public void pause() {
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.pause();
        }
    }

    /**
     * Pauses first, then plays only while the game screen is current, so resuming on the menu,
     * pause or fail screen stays silent until play goes on.
     */
    @Override
    public void resume()
    {
        if(PreferencesHelper.IsMusicEnabled) {
            SoundContainer.BackgroundMusic.pause();
            if(screen == MainGameScreen)
                SoundContainer.BackgroundMusic.play();
        }
    }

}
