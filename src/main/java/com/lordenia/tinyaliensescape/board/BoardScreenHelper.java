/*
 * Maps board rows and columns to world coordinates using a fixed tile size and origin; columns
 * grow rightward and rows grow downward from the top start point.
 */
package com.lordenia.tinyaliensescape.board;

import com.badlogic.gdx.math.Vector2;

public class BoardScreenHelper {

    protected float tilesStartPointX, tilesStartPointY, tileSize;
    
    public BoardScreenHelper() {
        calculateSizes(0, 0);
    }
    
    public BoardScreenHelper(float width, float height) {
        calculateSizes(width, height);
    }
         
    public Vector2 toScreenCoordinates(int i, int j) {
        return null;
    }
    
    public float convertX(int j) {
        return tilesStartPointX + j * tileSize;
    }
    
    public float convertY(int i) {
        return tilesStartPointY - i * tileSize;
    }
    
    public float getTileSize() {
        return tileSize;
    }

    /**
     * Sets fixed values regardless of the given size, so convertX(2) = 0.3125 + 2 * 1.6625 =
     * 3.6375 and convertY(1) = 11.5.
     */
    protected void calculateSizes(float width, float height) {
        
        tileSize = 1.6625f;
        tilesStartPointX = 0.3125f;
        tilesStartPointY = 13.1625f;
            
    }
    
}
