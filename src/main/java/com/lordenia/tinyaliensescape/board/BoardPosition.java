package com.lordenia.tinyaliensescape.board;

// class represent location in board
public class BoardPosition {

    // The row from top
    public int i;

    // The column from left
    public int j;

    // constructor, creates position at row i, column j
    public BoardPosition(int i, int j) {

        this.i = i;
        this.j = j;

    }
}
