/*
 * Checks Board's rules on hand-built grids of 7 rows by 5 columns, assigned directly to its board
 * and finalPositionsBoard fields so no level file is read. The first test follows one button's two
 * states, shown by values 2 and 3, through a pull and then a push of the tiles in its row and
 * column. The second test checks what stops a slide and that a sun moves too. The third test
 * varies one value at a time to show which differences keep the board from counting as solved.
 */
package com.lordenia.tinyaliensescape.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {

    static Board board(int[][] start, int[][] goal) {
        Board board = new Board();
        // The arrays are assigned as they are, not copied.
        board.board = start;
        board.finalPositionsBoard = goal;
        return board;
    }

    static int[][] empty() {
        // Indexed as [i][j], that is row i and column j, with every cell 0.
        return new int[7][5];
    }

    @Test
    public void aButtonPullsThenPushesTheTilesInItsRowAndColumn() {
        int[][] start = empty();
        start[3][2] = 2;
        start[0][2] = 10000;
        start[1][2] = 11000;
        start[3][4] = 20000;
        Board board = board(start, empty());

        // The press turns 2 into 3 and returns it. The two column tiles move down one row toward
        // the button, and the row tile moves from column 4 to column 3: three tile moves in all.
        assertEquals(3, board.simulateClick(3, 2));
        assertArrayEquals(new int[] {0, 10000, 11000, 3, 0, 0, 0}, column(board.board, 2));
        assertArrayEquals(new int[] {0, 0, 3, 20000, 0}, board.board[3]);
        assertEquals(3, board.getLastTilesMovementChanges().size());

        // The next press turns 3 back into 2. The column tiles are pushed up to rows 0 and 1, and
        // the row tile goes back to column 4.
        board.simulateClick(3, 2);
        assertArrayEquals(new int[] {10000, 11000, 0, 2, 0, 0, 0}, column(board.board, 2));
        assertArrayEquals(new int[] {0, 0, 2, 0, 20000}, board.board[3]);
    }

    @Test
    public void slidesStopAtStonesButtonsAndTheEdgeAndSunsSlideToo() {
        int[][] start = empty();
        start[3][2] = 3;
        start[2][2] = 10000;
        start[1][2] = 4;
        start[0][2] = 20000;
        start[3][1] = 51;
        start[3][4] = 2;
        start[5][2] = 30000;
        Board board = board(start, empty());

        // From 3 the press pushes outward. The tile beside the button stays because cell (1,2)
        // holds 4. The tile at row 5 slides down to the edge at row 6. The button at (3,4) does
        // not move. The sun 51 slides from column 1 to column 0.
        board.simulateClick(3, 2);

        assertArrayEquals(new int[] {20000, 4, 10000, 2, 0, 0, 30000}, column(board.board, 2));
        assertArrayEquals(new int[] {51, 0, 2, 0, 2}, board.board[3]);
        assertEquals(1, board.getLastTilesMovementChanges().size());
        assertEquals(51, board.getLastDinamicBlocksMovementChanges().get(0).type);
    }

    @Test
    public void solvedOnlyWhenEveryOpenSideMeetsItsTypeAndEveryTileIsOnItsGoal() {
        int[][] goal = empty();
        goal[0][0] = 1;
        goal[0][1] = 1;
        int[][] start = empty();
        start[0][0] = 10010;
        start[0][1] = 11000;
        // Both tiles sit on goal squares marked 1, and this pair of values counts as solved.
        assertTrue(board(start, goal).isBoardAtFinalState());

        start[0][1] = 21000;
        // Changing only the second tile's value breaks the solved state.
        assertFalse(board(start, goal).isBoardAtFinalState());

        start[0][1] = 11000;
        start[0][0] = 11010;
        // Changing only the first tile's value also breaks it.
        assertFalse(board(start, goal).isBoardAtFinalState());

        start[0][0] = 10010;
        goal[0][1] = 2;
        // With the original tiles, changing the mark on the second goal square breaks it as well.
        assertFalse(board(start, goal).isBoardAtFinalState());
    }

    static int[] column(int[][] board, int j) {
        int[] column = new int[board.length];
        for (int i = 0; i < board.length; i++) {
            column[i] = board[i][j];
        }
        return column;
    }
}
