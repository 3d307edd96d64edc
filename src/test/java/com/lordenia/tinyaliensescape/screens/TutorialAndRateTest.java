/*
 * Follows the tutorial and the rate prompt through a GameHost, and checks when startLevel shows
 * the tutorial, the game screen or the rate screen, and what is saved after each choice.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TutorialAndRateTest {

    @Test
    public void theTutorialOpensAtTheFirstLevelUntilCompletedAndFromHelp() {
        GameHost host = GameHost.install();
        host.game.gameFlowManager.startLevel(1);
        TutorialScreen tutorial = (TutorialScreen) host.screen();
        assertTrue(tutorial.tutorialStep1.isVisible());

        host.tap(tutorial.button1);
        // A second of frames passes before step 2 is checked, and five seconds after the last tap
        // for the tutorial to hand over to the game screen.
        host.run(1);
        assertFalse(tutorial.tutorialStep1.isVisible());
        assertTrue(tutorial.tutorialStep2.isVisible());
        host.tap(tutorial.button2);
        host.run(5);

        assertSame(host.game.gameScreen, host.screen());
        assertTrue(host.game.preferences.isTutorialCompleted());
        // Once the tutorial is completed, later levels open the game screen directly.
        host.game.gameFlowManager.startLevel(3);
        assertSame(host.game.gameScreen, host.screen());

        host.pressBoardButton(1, 2);
        host.tap("OptionsButton");
        host.run(0.5f);
        host.tap("HelpButton");
        // HelpButton still opens the tutorial after it was completed.
        assertTrue(host.screen() instanceof TutorialScreen);
        host.back();
        assertSame(host.game.gameScreen, host.screen());
        // BACK returns to the same game screen with the tile still on the square the board press
        // left it on, so the help detour keeps the level's state.
        GameScreenTest.assertOnSquare(host.game.gameScreen.tilesSet.getChildren().get(1), 3, 2);
    }

    /**
     * The first three starts of level 13 go straight to the game; the fourth shows the rate
     * prompt.
     */
    static GameHost fourthLevelAbove12() {
        GameHost host = GameHost.install();
        host.game.preferences.setTutorialAsCompleted();
        for (int played = 0; played < 3; played++) {
            host.game.gameFlowManager.startLevel(13);
            assertSame(host.game.gameScreen, host.screen());
        }
        host.game.gameFlowManager.startLevel(13);
        assertTrue(host.screen() instanceof RateGameScreen);
        return host;
    }

    @Test
    public void theRatePromptAsksOnceAndRateAsksTheHost() {
        GameHost host = fourthLevelAbove12();
        // Ads are hidden while the rate prompt is shown.
        assertTrue(host.calls.contains("hideAds"));
        host.tap("NoRateButton");
        assertSame(host.game.gameScreen, host.screen());
        assertFalse(host.game.preferences.isGameRanked());
        // Declining is not saved as rated, yet the next start of level 13 opens the game rather
        // than asking again.
        host.game.gameFlowManager.startLevel(13);
        assertSame(host.game.gameScreen, host.screen());

        host = fourthLevelAbove12();
        host.tap("RateGameButton");
        assertTrue(host.calls.contains("rateGame"));
        assertTrue(host.game.preferences.isGameRanked());
        // Returning to the app after rating shows the game screen.
        host.screen().resume();
        assertSame(host.game.gameScreen, host.screen());
    }
}
