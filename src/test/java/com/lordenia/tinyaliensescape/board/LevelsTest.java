/*
 * Loads each of the sixty shipped level files through Board and checks that every level is a
 * playable puzzle. A level must have 1 to 12 tiles, no value repeated among its tiles and suns,
 * every button starting at 2, and no solved state at the start. solve runs a breadth-first search
 * over grid snapshots, reusing one Board by overwriting its grid before each simulated press, and
 * it looks at most twelve presses deep.
 */
package com.lordenia.tinyaliensescape.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelsTest {

    @BeforeClass
    public static void files() {
        // Lets Board open the level files without a running libGDX application.
        Gdx.files = new HeadlessFiles();
    }

    /**
     * Searches the button presses breadth first with the game's own Board and returns the fewest
     * presses that solve the level, or -1.
     */
    static int solve(Board board) {
        List<BoardSquare> buttons = board.getButtons();
        // Grids are keyed by their deepToString text because int[][] compares by identity, not by
        // content.
        Set<String> seen = new HashSet<String>();
        ArrayDeque<int[][]> queue = new ArrayDeque<int[][]>();
        // Runs in step with queue, holding the press count of each queued grid.
        ArrayDeque<Integer> depths = new ArrayDeque<Integer>();
        queue.add(copy(board.board));
        depths.add(0);
        seen.add(Arrays.deepToString(board.board));
        while (!queue.isEmpty()) {
            int[][] state = queue.poll();
            int depth = depths.poll();
            // Grids reached in twelve presses are not expanded, so a level that needs more presses
            // yields -1.
            if (depth == 12) {
                continue;
            }
            for (BoardSquare button : buttons) {
                // Every press starts from a fresh copy of the dequeued grid, so one button's
                // result never carries into the next button's try.
                board.board = copy(state);
                board.simulateClick(button.i, button.j);
                // The goal is checked when a grid is generated, and breadth-first order makes the
                // first hit the fewest presses.
                if (board.isBoardAtFinalState()) {
                    return depth + 1;
                }
                // add returns false for a grid already seen, so each distinct grid is queued only
                // once.
                if (seen.add(Arrays.deepToString(board.board))) {
                    queue.add(board.board);
                    depths.add(depth + 1);
                }
            }
        }
        return -1;
    }

    static int[][] copy(int[][] state) {
        int[][] result = new int[state.length][];
        for (int i = 0; i < state.length; i++) {
            // Cloning each row matters; cloning only the outer array would share the rows.
            result[i] = state[i].clone();
        }
        return result;
    }

    @Test
    public void everyShippedLevelIsARealPuzzleThatButtonPressesSolve() {
        for (int level = 1; level <= 60; level++) {
            Board board = new Board("Levels/Level" + level + ".txt");
            String name = "Level" + level;

            int tiles = board.getNumberOfTiles();
            assertTrue(name, tiles >= 1 && tiles <= 12);
            Set<Integer> values = new HashSet<Integer>();
            for (BoardSquare square : board.getTiles()) {
                values.add(square.value);
            }
            for (BoardSquare square : board.getDynamicBlocks()) {
                values.add(square.value);
            }
            // The set holds one entry per distinct value. For example, 3 tiles and 1 sun must give
            // 4 entries, and any repeat makes the set smaller.
            assertEquals(name + " repeats a tile or sun value", tiles + board.getDynamicBlocks().size(), values.size());
            for (BoardSquare button : board.getButtons()) {
                assertEquals(name + " starts with a pressed button", 2, button.value);
            }

            assertFalse(name + " is solved at the start", board.isBoardAtFinalState());
            // solve returns either at least 1 or -1, so this fails both for an unsolvable level
            // and for one needing more than twelve presses.
            assertTrue(name + " cannot be solved", solve(board) > 0);
        }
    }
}
