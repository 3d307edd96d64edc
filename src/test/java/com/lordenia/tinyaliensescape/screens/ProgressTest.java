/*
 * Plays through a first session (sound and music off, the tutorial left, one hint used, level 1
 * finished, the game rated), then builds a new host with start() and checks that each of these was
 * read back from preferences.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordenia.tinyaliensescape.GamePreferences;

import org.junit.Test;

public class ProgressTest {

    @Test
    public void progressSurvivesARestart() {
        GameHost host = GameHost.install();
        host.tap("MenuSoundEnabledButton");
        host.tap("MenuMusicEnabledButton");
        host.game.gameFlowManager.startLevel(1);
        host.tap(((TutorialScreen) host.screen()).button1);
        host.back();
        host.tap("HintButton");
        // This board press finishes level 1, leaving one alien recorded for it and two hints.
        host.pressBoardButton(4, 0);
        host.game.gameFlowManager.onRateGame();

        GamePreferences preferences = GameHost.start().game.preferences;

        assertTrue(preferences.isLevelComplete(1));
        assertFalse(preferences.isLevelComplete(2));
        assertEquals(1, preferences.getNumberOfAliens(1));
        assertEquals(2, preferences.getHintsNumber());
        assertTrue(preferences.isTutorialCompleted());
        assertTrue(preferences.isGameRanked());
        assertFalse(preferences.isSoundEnabled());
        assertFalse(preferences.isMusicEnabled());
    }
}
