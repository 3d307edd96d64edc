/*
 * Checks the main menu through a GameHost: its opening animation, the calls it makes to the host,
 * its sound and music toggles, the MoreButton and BACK handling. Host calls are read from
 * host.calls, a list of strings, so the tests check both whether a call was made and how many
 * times.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class MainMenuTest {

    @Test
    public void mainMenuSlidesInSendsLoadingFinishedOnceAndHidesAdsWhileShown() {
        GameHost host = GameHost.install();
        MainMenuScreen menu = (MainMenuScreen) host.screen();
        // Before any frame runs, the aliens sit at y -4 and the balloon is hidden; 1.5 seconds
        // later the aliens are at 0 and the balloon message shows.
        assertEquals(-4, menu.aliens.getY(), 0.01f);
        assertFalse(menu.balloonGroup.isVisible());

        host.run(1.5f);

        assertEquals(0, menu.aliens.getY(), 0.01f);
        assertNotNull(host.shown("BallonMessage"));
        // Exactly one loadingFinished, although many frames ran.
        assertEquals(1, Collections.frequency(host.calls, "loadingFinished"));
        assertTrue(host.calls.contains("hideAds"));
        assertTrue(host.calls.contains("screen MainMenu"));
        // Ads stay hidden while the menu shows and come back only when PlayButton leaves it.
        assertFalse(host.calls.contains("showAds"));

        host.tap("PlayButton");
        assertTrue(host.calls.contains("showAds"));
    }

    @Test
    public void soundAndMusicTogglesAreSaved() {
        GameHost host = GameHost.install();
        host.tap("MenuSoundEnabledButton");
        host.tap("MenuMusicEnabledButton");

        assertNull(host.shown("MenuSoundEnabledButton"));
        assertNotNull(host.shown("MenuSoundDisabledButton"));
        assertNotNull(host.shown("MenuMusicDisabledButton"));
        // The new host from start() must read both toggles back from storage for these checks to
        // pass.
        host = GameHost.start();
        assertFalse(host.game.preferences.isSoundEnabled());
        assertFalse(host.game.preferences.isMusicEnabled());

        host.tap("MenuSoundDisabledButton");
        assertTrue(host.game.preferences.isSoundEnabled());
        assertNotNull(host.shown("MenuSoundEnabledButton"));

        // With the tutorial completed, level 1 opens the game screen, whose options panel needs
        // half a second before its buttons are tapped.
        host.game.preferences.setTutorialAsCompleted();
        host.game.gameFlowManager.startLevel(1);
        host.tap("OptionsButton");
        host.run(0.5f);
        host.tap("SoundEnabledButton");
        host.tap("MusicEnabledButton");
        // The in-game toggles flip the same saved values as the menu's: sound goes from on to off,
        // and music from off to on.
        assertFalse(host.game.preferences.isSoundEnabled());
        assertTrue(host.game.preferences.isMusicEnabled());
    }

    @Test
    public void moreGamesOpensTheOfferWall() {
        GameHost host = GameHost.install();
        host.tap("MoreButton");

        assertTrue(host.calls.contains("offerWall"));
        // The tap on MoreButton is reported as "button MoreGamesButton".
        assertTrue(host.calls.contains("button MoreGamesButton"));
    }

    @Test
    public void playLeadsToLevelSelectionAndBackLeadsHomeThenExits() {
        GameHost host = GameHost.install();
        host.tap("PlayButton");
        assertTrue(host.screen() instanceof LevelSelectionScreen);

        host.back();
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertFalse(GameHost.exited);

        // A second BACK, from the main menu, sets the static exited flag.
        host.back();
        assertTrue(GameHost.exited);
    }
}
