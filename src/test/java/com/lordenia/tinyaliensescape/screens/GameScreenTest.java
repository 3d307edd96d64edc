/*
 * Plays real levels through GameHost the way a player would. Each test starts a level on a first
 * install with the tutorial marked done, then presses board buttons, taps actors by atlas region,
 * presses BACK and lets time pass. It checks actors' positions on board squares, the step count,
 * saved aliens and hints, analytics calls, and which dialog or screen is shown.
 */
package com.lordenia.tinyaliensescape.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;

import org.junit.Test;

public class GameScreenTest {

    /**
     * Converts a row and column into the stage position where the screen places an actor.
     */
    static final BoardScreenHelper squares = new BoardScreenHelper();

    static GameHost level(int level) {
        GameHost host = GameHost.install();
        host.game.preferences.setTutorialAsCompleted();
        host.game.gameFlowManager.startLevel(level);
        return host;
    }

    static void assertOnSquare(Actor actor, int i, int j) {
        // convertX takes the column and convertY takes the row, and positions must match within
        // 0.01 units.
        assertEquals(squares.convertX(j), actor.getX(), 0.01f);
        assertEquals(squares.convertY(i), actor.getY(), 0.01f);
    }

    @Test
    public void aLevelIsPlacedItsButtonsSlideTilesAndSolvingItFreesItsAliensOnce() {
        GameHost host = level(16);
        GameScreen screen = (GameScreen) host.screen();
        Actor tile = screen.tilesSet.getChildren().get(0);
        Actor sun = screen.dynamicBlocksSet.findActor("51");
        // Level 16 places its tile at row 2 column 3, sun 51 in the corner, one stone at row 5
        // column 2, and three goal squares, the last at row 6 column 0.
        assertOnSquare(tile, 2, 3);
        assertOnSquare(sun, 0, 0);
        assertOnSquare(screen.stones.getChildren().get(0), 5, 2);
        assertEquals(3, screen.finalPositionsSet.getChildren().size);
        assertOnSquare(screen.finalPositionsSet.getChildren().get(2), 6, 0);

        host.pressBoardButton(0, 3);

        // The press moves the tile up one row and slides the sun from column 0 to column 2, and it
        // counts as one step.
        assertOnSquare(tile, 1, 3);
        assertOnSquare(sun, 0, 2);
        assertEquals(1, screen.gamePlayManager.getStepsCount());

        host = level(1);
        screen = (GameScreen) host.screen();
        host.pressBoardButton(4, 0);
        // Level 1 is solved by one press. The completion animation starts at once, one alien is
        // saved, the level is marked done and the step count is reported. The dialog waits until
        // three seconds pass.
        assertTrue(screen.isAnimationPlaying);
        assertEquals(1, host.game.preferences.getNumberOfAliens(1));
        assertTrue(host.game.preferences.isLevelComplete(1));
        assertTrue(host.calls.contains("event Level1_Steps 1"));
        assertFalse(screen.levelCompleteDialog.isDisplayed());
        host.run(3);
        assertTrue(screen.levelCompleteDialog.isDisplayed());
        assertNotNull(host.shown("LevelNumber1"));
        assertNotNull(host.shown("ReleasedAliensNumber1"));
        assertNotNull(host.shown("TotalStageNumber1"));

        // Solving again after a replay leaves the saved count at 1, so a level frees its aliens
        // only once.
        host.tap("ReplayLevelButton");
        host.pressBoardButton(4, 0);
        assertEquals(1, host.game.preferences.getNumberOfAliens(1));
    }

    @Test
    public void theLevelCompleteDialogLeadsToTheNextLevelReplayOrMenu() {
        GameHost host = level(1);
        GameScreen screen = (GameScreen) host.screen();
        host.pressBoardButton(4, 0);
        host.run(3);

        host.tap("NextLevelButton");
        // The same GameScreen object switches to level 2, and the dialog closes.
        assertEquals(2, screen.currentLevelNumber);
        assertFalse(screen.levelCompleteDialog.isDisplayed());
        assertOnSquare(screen.tilesSet.getChildren().get(0), 2, 4);

        host.pressBoardButton(2, 1);
        host.run(3);
        host.tap("ReplayLevelButton");
        assertFalse(screen.levelCompleteDialog.isDisplayed());
        // A replay puts level 2's tile back on its start square and leaves the board unsolved.
        assertOnSquare(screen.tilesSet.getChildren().get(0), 2, 4);
        assertFalse(screen.board.isBoardAtFinalState());

        host.pressBoardButton(2, 1);
        host.run(3);
        // MenuButton2 is the menu button in the completion dialog.
        host.tap("MenuButton2");
        assertTrue(host.screen() instanceof LevelSelectionScreen);
    }

    @Test
    public void restartOptionsAndBackInALevel() {
        GameHost host = level(3);
        GameScreen screen = (GameScreen) host.screen();
        Actor tile = screen.tilesSet.getChildren().get(1);
        host.pressBoardButton(1, 2);
        // The press moves the second tile from row 6 up to row 3.
        assertOnSquare(tile, 3, 2);

        host.tap("RestartButton");
        // Restart returns both the actor and the board data to the starting square.
        assertOnSquare(tile, 6, 2);
        assertEquals(10100, screen.board.getTiles().get(1).value);
        assertEquals(6, screen.board.getTiles().get(1).i);

        host.tap("OptionsButton");
        host.run(0.5f);
        assertTrue(screen.optionsDialog.isDisplayed());
        assertFalse(screen.controlButtons.isVisible());
        // Taps the bottom centre of the 9-unit-wide world to close the dialog. The control buttons
        // stay hidden while the dialog is open.
        host.tapStage(4.5f, 0.5f);
        host.run(0.5f);
        assertFalse(screen.optionsDialog.isDisplayed());
        assertTrue(screen.controlButtons.isVisible());

        host.back();
        host.run(0.5f);
        // The first BACK in a level opens the options dialog instead of leaving.
        assertTrue(screen.optionsDialog.isDisplayed());
        host.tap("MenuButton");
        assertTrue(host.screen() instanceof LevelSelectionScreen);

        host.game.gameFlowManager.startLevel(3);
        host.back();
        host.run(0.5f);
        host.back();
        // A second BACK while the options dialog is open leaves for level selection.
        assertTrue(host.screen() instanceof LevelSelectionScreen);

        // A new level counts only its own presses, not those of the level left before it.
        host.tap("LevelButton1Invisible");
        host.pressBoardButton(4, 0);
        assertTrue(host.calls.contains("event Level1_Steps 1"));
    }

    @Test
    public void theHintShowsTheGoalsForOneOfTheSavedHints() {
        GameHost host = level(1);
        GameScreen screen = (GameScreen) host.screen();
        assertFalse(screen.finalPositionsSet.isVisible());
        // A first install shows a count of three hints.
        assertNotNull(host.shown("HintCount3"));

        host.tap("HintButton");

        // A hint shows the goal squares, spends one hint and reports a button event that ends with
        // the level number.
        assertTrue(screen.finalPositionsSet.isVisible());
        assertEquals(2, host.game.preferences.getHintsNumber());
        assertNotNull(host.shown("HintCount2"));
        assertTrue(host.calls.contains("button HintButtonClick_1"));
        host.tap("HintButton");
        // A second tap on the same level spends nothing more.
        assertEquals(2, host.game.preferences.getHintsNumber());

        host.game.preferences.setHintsNumber(1);
        host.game.gameFlowManager.startLevel(2);
        // Starting another level hides the goals again. Level 2 has a single goal square.
        assertFalse(screen.finalPositionsSet.isVisible());
        assertEquals(1, screen.finalPositionsSet.getChildren().size);
        host.tap("HintButton");
        assertEquals(0, host.game.preferences.getHintsNumber());
        // Spending the last hint removes the hint button from view.
        assertNull(host.shown("HintButton"));
    }
}
