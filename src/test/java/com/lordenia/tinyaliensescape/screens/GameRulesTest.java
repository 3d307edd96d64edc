/*
 * Checks game rules against a new game on empty preferences. It tests how level numbers map to
 * pages of twelve, when freed aliens unlock a page, whether the shipped levels on each page free
 * enough aliens to open the next, that repeated level starts show the game screen, and that
 * showNextLevel falls back to level selection when the level's page is locked.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lordenia.tinyaliensescape.GamePreferences;
import com.lordenia.tinyaliensescape.board.Board;

import org.junit.Test;

public class GameRulesTest {

    @Test
    public void levelsSitOnPagesOfTwelveAndAPageOpensWhenThePageBeforeFreedEnough() {
        GamePreferences preferences = GameHost.install().game.preferences;
        // Level 0 is on page 0, levels 1 to 12 are on page 1, level 13 starts page 2, and level 60
        // is on page 5.
        assertEquals(0, preferences.getPageNumber(0));
        assertEquals(1, preferences.getPageNumber(12));
        assertEquals(2, preferences.getPageNumber(13));
        assertEquals(5, preferences.getPageNumber(60));

        assertFalse(preferences.isPageLocked(1));
        assertTrue(preferences.isPageLocked(2));
        assertFalse(preferences.isCanPlayLevel(13));
        // Nineteen aliens freed on page 1 are not enough, but one more on level 11 unlocks page 2
        // and leaves none to release on page 1.
        preferences.increaseNumberOfAliens(12, 19);
        assertTrue(preferences.isPageLocked(2));
        preferences.increaseNumberOfAliens(11, 1);
        assertFalse(preferences.isPageLocked(2));
        assertTrue(preferences.isCanPlayLevel(13));
        assertTrue(preferences.isPageLocked(3));
        assertEquals(0, preferences.getLeftToRelease(1));
    }

    @Test
    public void everyPageOfLevelsFreesEnoughAliensToOpenTheNext() {
        GamePreferences preferences = GameHost.install().game.preferences;
        for (int page = 1; page <= 4; page++) {
            int aliens = 0;
            for (int level = page * 12 - 11; level <= page * 12; level++) {
                // Each tile of a level counts as one alien the level can free.
                aliens += new Board("Levels/Level" + level + ".txt").getNumberOfTiles();
            }
            // On empty preferences, the amount left equals the whole requirement for opening the
            // next page.
            assertTrue("page " + page, aliens >= preferences.getLeftToRelease(page));
        }
    }

    @Test
    public void theRatePromptComesOnlyAboveLevel12WhileNotRated() {
        GameHost host = GameHost.install();
        host.game.preferences.setTutorialAsCompleted();
        // Level 12 is started five times without rating, and every start shows the game screen.
        for (int played = 0; played < 5; played++) {
            host.game.gameFlowManager.startLevel(12);
            assertSame(host.game.gameScreen, host.screen());
        }
        host.game.preferences.setGameAsRanked();
        // After rating, level 13 also opens straight onto the game screen.
        host.game.gameFlowManager.startLevel(13);
        assertSame(host.game.gameScreen, host.screen());
    }

    @Test
    public void theNextLevelOnALockedPageLeadsToLevelSelection() {
        GameHost host = GameHost.install();
        host.game.preferences.setTutorialAsCompleted();
        // The argument is the level to show, and level 12 sits on the open first page.
        host.game.gameFlowManager.showNextLevel(12);
        assertSame(host.game.gameScreen, host.screen());
        assertEquals(12, host.game.gameScreen.currentLevelNumber);

        // Level 13 is on page 2, which is still locked on empty preferences.
        host.game.gameFlowManager.showNextLevel(13);
        assertTrue(host.screen() instanceof LevelSelectionScreen);
    }
}
