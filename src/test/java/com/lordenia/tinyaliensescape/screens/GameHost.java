/*
 * Builds a headless libGDX environment once per JVM in a static initializer. It replaces
 * preferences and exit on the application, installs a GL that draws nothing, mock graphics with a
 * fixed size and frame time, and an input that stores the processor a screen installs. install
 * makes a fresh preferences folder and calls start; start builds a new TinyAliensEscapeGame with
 * the host in both roles and calls create on it directly. Tests then call the stored processor
 * directly and advance frames with run. shown finds visible actors by atlas region name.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lordenia.auxilary.IAnalytics;
import com.lordenia.auxilary.IGameMessaging;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;
import com.lordenia.tinyaliensescape.actors.BoardButton;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests' host in place of MainActivity: libGDX's headless backend with a phone-sized 480 x 800
 * screen, an input that keeps its processor, preferences in a temporary folder, and a record of
 * every message and analytics call that the game sends. Tests touch the screen, press BACK and
 * let time pass as a player's phone would.
 */
class GameHost implements IGameMessaging, IAnalytics {

    /**
     * The back buffer reports the same size, so screen pixels and viewport pixels match.
     */
    static final int WIDTH = 480, HEIGHT = 800;
    /**
     * Each rendered frame advances time by one thirtieth of a second.
     */
    static final float FRAME = 1 / 30f;
    /**
     * Only install replaces the folder, so a later start reads the preferences the previous game
     * wrote.
     */
    static File prefsFolder;
    /**
     * Set by the overridden exit and reset by start.
     */
    static boolean exited;
    /**
     * Static because the mock input is shared. The screen whose show ran last receives every
     * event.
     */
    private static InputProcessor inputProcessor;

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // No loop renders on its own: the tests let time pass.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            @Override
            public Preferences getPreferences(String name) {
                // Each preferences name maps to a file in the folder current at the time of the
                // call.
                return new HeadlessPreferences(new HeadlessFileHandle(new File(prefsFolder, name), FileType.Absolute));
            }

            @Override
            public void exit() {
                // Records the request instead of stopping the JVM.
                exited = true;
            }
        };
        // Both GL fields point to the same object, so code reading either one gets it.
        Gdx.gl = Gdx.gl20 = NoDrawGL20.create();
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public int getBackBufferWidth() {
                return WIDTH;
            }

            @Override
            public int getBackBufferHeight() {
                return HEIGHT;
            }

            @Override
            public float getDeltaTime() {
                // Game.render passes this delta to the screen, so each render advances animations
                // by exactly FRAME, whatever the real time is.
                return FRAME;
            }
        };
        Gdx.input = new MockInput() {
            @Override
            public void setInputProcessor(InputProcessor processor) {
                // Holds the multiplexer that BaseScreen.show installs, so the tests can send
                // events to it.
                inputProcessor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return inputProcessor;
            }
        };
    }

    /**
     * Records one short string per host call, in call order. Tests look for entries with contains.
     */
    final List<String> calls = new ArrayList<String>();
    TinyAliensEscapeGame game;

    /**
     * A first start: the game on empty preferences.
     */
    static GameHost install() {
        try {
            // A new directory under target starts the game on empty preferences. Any IOException,
            // such as a missing target folder, is rethrown unchecked.
            prefsFolder = Files.createTempDirectory(Paths.get("target"), "prefs").toFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return start();
    }

    /**
     * The game started again on the preferences the last one left.
     */
    static GameHost start() {
        // Clears any exit left over from a previous game.
        exited = false;
        GameHost host = new GameHost();
        host.game = new TinyAliensEscapeGame(host, host);
        // Called here because the headless application's listener is an empty adapter, not the
        // game.
        host.game.create();
        return host;
    }

    BaseScreen screen() {
        // The cast fails if the current screen is not a BaseScreen.
        return (BaseScreen) game.getScreen();
    }

    void run(float seconds) {
        // Renders until the accumulated time reaches seconds. run(FRAME) renders exactly one
        // frame, and run(0.5f) renders about fifteen, give or take float rounding.
        for (float time = 0; time < seconds; time += FRAME) {
            game.render();
        }
    }

    void back() {
        // The processor passes the key to the screen's keyDown first.
        inputProcessor.keyDown(Keys.BACK);
    }

    /**
     * Touches the centre of the shown actor that draws the atlas region, as a finger would.
     */
    void tap(String regionName) {
        Actor actor = shown(regionName);
        if (actor == null) {
            throw new AssertionError(regionName + " is not shown");
        }
        tap(actor);
    }

    void tap(Actor actor) {
        // The actor's centre, in stage coordinates.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapStage(point.x, point.y);
    }

    /**
     * Touches the screen where the stage shows the point x, y.
     */
    void tapStage(float x, float y) {
        // The stage converts the point to y-down screen pixels, the form touch events use.
        Vector2 point = screen().stage.stageToScreenCoordinates(new Vector2(x, y));
        // Pointer 0 and button 0, the same as a single finger.
        inputProcessor.touchDown((int) point.x, (int) point.y, 0, 0);
        inputProcessor.touchUp((int) point.x, (int) point.y, 0, 0);
        // One frame lets whatever the click started take its first step.
        run(FRAME);
    }

    /**
     * Drags a finger across the screen from x to x, near the top, where no button is.
     */
    void swipe(int fromX, int toX) {
        // The finger moves at y = 60 screen pixels from the top, a row where no button sits.
        inputProcessor.touchDown(fromX, 60, 0, 0);
        for (int step = 1; step <= 10; step++) {
            // Ten evenly spaced drag events, computed in integer arithmetic. From 400 to 80, the
            // first event lands at 400 + (-320 * 1) / 10 = 368.
            inputProcessor.touchDragged(fromX + (toX - fromX) * step / 10, 60, 0);
        }
        inputProcessor.touchUp(toX, 60, 0, 0);
        // Half a second lets the swipe's motion finish.
        run(0.5f);
    }

    /**
     * Presses the board button on row i, column j of the level shown, and lets its tiles slide.
     */
    void pressBoardButton(int i, int j) {
        // Only a visible button on the given row and column is tapped. If none exists, the method
        // fails.
        for (Actor actor : ((GameScreen) screen()).buttonsSet.getChildren()) {
            BoardButton button = (BoardButton) actor;
            if (button.isVisible() && button.i == i && button.j == j) {
                tap(button);
                // 0.3 seconds lets the tiles finish sliding.
                run(0.3f);
                return;
            }
        }
        throw new AssertionError("no button on " + i + ", " + j);
    }

    /**
     * The actor that draws the region where the screen shows it, or null.
     */
    Actor shown(String regionName) {
        // Index -1 matches atlas regions that carry no number index.
        return find(screen().stage.getRoot(), regionName, -1);
    }

    Actor shown(String regionName, int index) {
        return find(screen().stage.getRoot(), regionName, index);
    }

    private static Actor find(Group group, String name, int index) {
        // A hidden group hides its whole subtree.
        if (!group.isVisible()) {
            return null;
        }
        // Children are checked from last to first. The last child is drawn on top, so the topmost
        // match wins, as it would for a finger.
        for (int i = group.getChildren().size - 1; i >= 0; i--) {
            Actor child = group.getChildren().get(i);
            if (!child.isVisible()) {
                continue;
            }
            // Only a Button's up drawable or an Image's drawable is matched. Any other actor is
            // only searched as a group.
            Drawable drawable = child instanceof Button ? ((Button) child).getStyle().up
                    : child instanceof Image ? ((Image) child).getDrawable() : null;
            if (drawable instanceof TextureRegionDrawable) {
                // The cast assumes every drawable comes from the texture atlas.
                AtlasRegion region = (AtlasRegion) ((TextureRegionDrawable) drawable).getRegion();
                float x = child.localToStageCoordinates(new Vector2(child.getWidth() / 2, 0)).x;
                // The actor's horizontal centre must lie inside the stage, so an actor placed off
                // to the side counts as not shown.
                if (region.name.equals(name) && region.index == index && x > 0 && x < child.getStage().getWidth()) {
                    return child;
                }
            }
            if (child instanceof Group) {
                Actor found = find((Group) child, name, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onShowAds() {
        calls.add("showAds");
    }

    @Override
    public void onHideAds() {
        calls.add("hideAds");
    }

    @Override
    public void onShowOfferWall() {
        calls.add("offerWall");
    }

    @Override
    public void onGameLoadingFinished() {
        calls.add("loadingFinished");
    }

    @Override
    public void onBuyFullVersion() {
        calls.add("buyFullVersion");
    }

    @Override
    public void onShowRateGame() {
        calls.add("rateGame");
    }

    @Override
    public void trackEvent(String category, String action, String label, long value) {
        // Keeps only the label and the value, giving entries such as "event Level1_Steps 1".
        calls.add("event " + label + " " + value);
    }

    @Override
    public void trackScreen(String screenName) {
        calls.add("screen " + screenName);
    }

    @Override
    public void trackButtonClickEvent(String label) {
        calls.add("button " + label);
    }

    @Override
    public void trackLevelTime(String category, long time) {
        // The time is left out because it changes from run to run.
        calls.add("time " + category);
    }
}
