/*
 * Gives each screen a scene2d stage whose world size comes from app.screenUnits and is stretched
 * over the whole window. Key events pass through the screen before the stage. On show, a screen
 * installs an input multiplexer, applies any pending relayout, and reports its name to analytics.
 * Subclasses supply the full and lite layouts through the two abstract adjust methods, which
 * adjustScreenDiffrences calls only after resetting actors to their default positions. A relayout
 * runs on the next show after setNeedToReadjustScreen, never while the screen is already up.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;

/**
 * Base of the game's screens: a stage whose world is app.screenUnits (9 units wide), the Android
 * BACK and MENU keys, and the layout for the full or the lite (ad banner) version.
 */
public abstract class BaseScreen extends InputAdapter implements Screen {

    protected TinyAliensEscapeGame app;
    protected Stage stage;
    /**
     * Set by setNeedToReadjustScreen and cleared in show, so a change of version is applied once,
     * when the screen next appears.
     */
    private boolean isNeedToReadjustScreen = false;

    public BaseScreen(TinyAliensEscapeGame game) {
        app = game;
        stage = new Stage(new StretchViewport(app.screenUnits.x, app.screenUnits.y));
    }

    /**
     * Analytics names the screen by its class's simple name unless a subclass overrides this.
     */
    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    protected void setActorsDefaultPositions() {
    }

    protected abstract void adjustToFullVersion();

    protected abstract void adjustToLiteVersion();

    protected void adjustScreenDiffrences() {
        // Resetting first lets the version-specific adjustments start from the defaults, so
        // repeated relayouts do not stack offsets on each other.
        setActorsDefaultPositions();
        if (app.isFullVersion) {
            adjustToFullVersion();
        } else {
            adjustToLiteVersion();
        }
    }

    public void setNeedToReadjustScreen() {
        isNeedToReadjustScreen = true;
    }

    protected abstract void onBackButtonClick();

    protected void onMenuButtonClick() {
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            onBackButtonClick();
            // Returning true stops the multiplexer here, so the stage never receives BACK or MENU.
            return true;
        }
        if (keycode == Keys.MENU) {
            onMenuButtonClick();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        // The screen sees each event first, so its swipe handlers run while the stage still gets
        // the touch.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        if (isNeedToReadjustScreen) {
            // Cleared before adjusting, so one request causes exactly one relayout.
            isNeedToReadjustScreen = false;
            adjustScreenDiffrences();
        }
        app.analytics.trackScreen(getScreenName());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera, which puts the world's origin at the bottom-left of the
        // window.
        stage.getViewport().update(width, height, true);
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
        stage.dispose();
    }
}
