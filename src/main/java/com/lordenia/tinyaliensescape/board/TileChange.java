/*
 * Records a moved piece's value and the row and column it moved to during one click.
 */
package com.lordenia.tinyaliensescape.board;

public class TileChange {

    public int type;
    public int newPosition_i;
    public int newPosition_j;

    public TileChange(int i, int j, int type) {
        
        this.type = type;
        newPosition_i = i;
        newPosition_j = j;
    }
}
