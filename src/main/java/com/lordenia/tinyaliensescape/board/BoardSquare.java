/*
 * Pairs a cell's row i and column j with its value.
 */
package com.lordenia.tinyaliensescape.board;

public class BoardSquare {

    public int i, j;
    public int value;

    public BoardSquare(int i, int j, int type) {
        
        this.i = i;
        this.j = j;
        this.value = type;

    }
}
