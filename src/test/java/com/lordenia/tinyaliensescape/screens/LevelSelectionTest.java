/*
 * Drives the level-selection screen through a GameHost the way a player would, with taps on named
 * actors and horizontal swipes, and reads back the screen's currentPage, its levels strip and its
 * buttons group. The page tests depend on the preferences written before PlayButton is tapped and
 * on the order of swipes, because each swipe starts from the page the previous one left.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelSelectionTest {

    /**
     * Starts a fresh install and taps the main menu's PlayButton, so the screen is reached the way
     * a player reaches it.
     */
    static GameHost levelSelection() {
        GameHost host = GameHost.install();
        host.tap("PlayButton");
        return host;
    }

    @Test
    public void pagesShowTitleCountDotsMarksAndLocks() {
        GameHost host = GameHost.install();
        host.game.preferences.increaseNumberOfAliens(3, 2);
        host.game.preferences.setLevelAsCompleted(3);
        host.tap("PlayButton");
        LevelSelectionScreen screen = (LevelSelectionScreen) host.screen();

        assertNotNull(host.shown("Title1"));
        assertNotNull(host.shown("Number2"));
        // The Dots lookup succeeds with 1 and fails with 2 here, and the reverse after the swipe,
        // so the dots follow currentPage.
        assertNotNull(host.shown("Dots", 1));
        assertNull(host.shown("Dots", 2));
        assertNotNull(host.shown("LevelDone", 3));
        assertNull(host.shown("LevelDone", 1));
        assertNull(host.shown("Lock"));

        // A leftward drag from x 400 to 100 turns to the next page.
        host.swipe(400, 100);

        assertEquals(2, screen.currentPage);
        assertNotNull(host.shown("UnlockMessage2"));
        assertNull(host.shown("Number2"));
        assertNotNull(host.shown("Dots", 2));
        assertNotNull(host.shown("Lock"));
        assertNull(host.shown("LevelButton1Invisible"));

        host.swipe(100, 400);

        assertEquals(1, screen.currentPage);
        host.tap("LevelButton5Invisible");
        // The tutorial is not marked completed in this test, so either screen is accepted; the
        // "screen Level5" call is what shows level 5 was opened.
        assertTrue(host.screen() instanceof GameScreen || host.screen() instanceof TutorialScreen);
        assertTrue(host.calls.contains("screen Level5"));
    }

    @Test
    public void aShortSwipeSnapsBackAndNoSwipeLeavesTheFirstOrLastPage() {
        GameHost host = levelSelection();
        LevelSelectionScreen screen = (LevelSelectionScreen) host.screen();

        // A drag of only 80 pixels is too short to turn the page, so the strip must return to x 0
        // and the buttons must show again.
        host.swipe(300, 220);
        assertEquals(1, screen.currentPage);
        assertEquals(0, screen.levels.getX(), 0.01f);
        assertTrue(screen.buttons.isVisible());

        // Dragging right on the first page leaves it on page 1.
        host.swipe(100, 400);
        assertEquals(1, screen.currentPage);

        for (int page = 2; page <= 5; page++) {
            host.swipe(400, 100);
            assertEquals(page, screen.currentPage);
        }
        // Four turns reach page 5, and one more leaves it there, so there are five pages.
        host.swipe(400, 100);
        assertEquals(5, screen.currentPage);

        host.back();
        host.tap("PlayButton");
        // The same screen object left on page 5 is back on page 1 after BACK and PlayButton.
        assertEquals(1, screen.currentPage);
        assertTrue(screen.buttons.isVisible());

        // A page turn left at once with BACK does not go on when the screen is shown again.
        screen.touchDown(400, 60, 0, 0);
        screen.touchDragged(100, 60, 0);
        screen.touchUp(100, 60, 0, 0);
        host.back();
        host.tap("PlayButton");
        // Half a second of frames is run, so a page turn still in progress would have moved the
        // strip off x 0.
        host.run(0.5f);
        assertEquals(0, screen.levels.getX(), 0.01f);
    }
}
