/*
 * Holds a 7-row by 5-column puzzle grid of integer codes loaded from a text asset, along with a
 * grid of target shape types, and applies button clicks that slide pieces along the button's
 * column and row. A cell value of 0 is empty, 2 or 3 is a button, 4 is a static block, 51 to 55 is
 * a dynamic block, and any other value is a tile. For a tile, the first digit is its type and the
 * next four digits flag open left, top, right and bottom sides with '1'. After a click, callers
 * read the recorded moves and ask whether every tile is joined and sits on a target of its type.
 */
package com.lordenia.tinyaliensescape.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Board {
    

    /**
     * Current cell codes, indexed [row][column]; rewritten by each load and by simulateClick.
     */
    protected int[][] board;
    /**
     * Target shape type for each cell, read from the part of the file after '#'; values 1 to 3
     * name a type.
     */
    protected int[][] finalPositionsBoard;
    /**
     * Kept so reset can reload the same asset; stays null for a board built with the no-argument
     * constructor until loadFromFile runs.
     */
    String currentFileName;

    /**
     * Fixed at 5 columns and 7 rows; the arrays below are built with exactly seven literal rows,
     * so height must stay in step with them.
     */
    public final int width;
    public final int height;

    /**
     * Holds moves from the most recent simulateClick only; it is cleared at the start of each
     * click.
     */
    List<TileChange> movesChanges;
    /**
     * Target positions for shape types 1, 2 and 3 in row-major order, refilled on every load.
     */
    public List<BoardPosition> shape1PositionsList;
    public List<BoardPosition> shape2PositionsList;
    public List<BoardPosition> shape3PositionsList;
    
    /**
     * The lists and arrays must exist before loadFromFile fills them, so loading comes last.
     */
    public Board(String fileName) {
        
        width = 5;
        height = 7;
        
        movesChanges = new ArrayList<TileChange>();
        shape1PositionsList = new ArrayList<BoardPosition>();
        shape2PositionsList = new ArrayList<BoardPosition>();
        shape3PositionsList = new ArrayList<BoardPosition>();

        board = new int[][] { new int[width], new int[width], new int[width], new int[width], new int[width], 
                               new int[width], new int[width] };

        finalPositionsBoard = new int[][] { new int[width], new int[width], new int[width], new int[width], new int[width],
                                             new int[width], new int[width] };

        loadFromFile(fileName);
    }

    /**
     * Leaves every cell 0 and every list empty until loadFromFile is called.
     */
    public Board() {
        
        width = 5;
        height = 7;
        
        movesChanges = new ArrayList<TileChange>();
        shape1PositionsList = new ArrayList<BoardPosition>();
        shape2PositionsList = new ArrayList<BoardPosition>();
        shape3PositionsList = new ArrayList<BoardPosition>();

        board = new int[][] { new int[width], new int[width], new int[width], new int[width], new int[width], 
                               new int[width], new int[width] };

        finalPositionsBoard = new int[][] { new int[width], new int[width], new int[width], new int[width], new int[width],
                                             new int[width], new int[width] };
    }    

    /**
     * The asset holds the starting grid, a '#', then the target grid, each as 35 numbers. Text
     * after a second '#' is not read, and a missing '#' makes firstParse[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    public void loadFromFile(String fileName) {

        currentFileName = fileName;

        FileHandle file = Gdx.files.internal(fileName);
        
        String[] firstParse = file.readString().split("#");
        
        String boardData = firstParse[0];
        String finalPositionasData = firstParse[1];
        
        // parse final positions board
        parseBoardStringToArray(finalPositionasData, finalPositionsBoard);
        

        // create the level's board
        parseBoardStringToArray(boardData, board);
        
        // Must follow the parse of the target grid, because it reads finalPositionsBoard rather
        // than the string it is given.
        parseFinalPositions(finalPositionasData);
    }

    /**
     * Fills arr row by row from numbers separated by spaces, commas or line breaks, skipping the
     * empty tokens left by adjacent separators such as \r\n. More than 35 numbers run past the
     * last row and throw ArrayIndexOutOfBoundsException. Fewer leave the later cells with their
     * previous values, and a non-numeric token throws NumberFormatException.
     */
    private void parseBoardStringToArray(String boardData, int[][] arr) {
      
        String[] tokens = boardData.split("[ ,\n\r]");
        
        int index_i = 0, index_j = 0;
        for(String value : tokens)
        {
            if( ! value.equals("")) {

               arr[index_i][index_j] = Integer.parseInt(value);
               
               index_j++;
               
               // The column wraps after five numbers, so the sixth number lands at [1][0].
               if(index_j == width) {
                  index_j = 0;
                  index_i++;
               }
                
            }
        }
    }

    private void parseFinalPositions(String finalPositionasData) {

     
        // Cleared first so a reload or reset does not duplicate positions.
        shape1PositionsList.clear();
        shape2PositionsList.clear();
        shape3PositionsList.clear();
        
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {

                if(finalPositionsBoard[i][j] > 0) {
                   switch(finalPositionsBoard[i][j]) {
                       case 1:
                            shape1PositionsList.add(new BoardPosition(i, j));
                            break;
                       case 2:
                            shape2PositionsList.add(new BoardPosition(i, j));
                            break;
                       case 3:
                            shape3PositionsList.add(new BoardPosition(i, j));
                            break;
                       // Positive values other than 1 to 3 add no position.
                       default:
                            break;
                    }

                }
            }
        }
    }
    
    /**
     * Reloads the last asset, restoring both grids and the target lists; the moves recorded by the
     * last click remain in movesChanges.
     */
    public void reset() {
        loadFromFile(currentFileName);
    }

    /**
     * Solved only when every tile has each open side matched and every tile sits on a target of
     * its own type. With no tiles, both checks hold and the result is true.
     */
    public boolean isBoardAtFinalState() {
        
        int totalNumerOfTiles = 0;
        int numerOfCorrectTiles = 0;
        
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
                
                if(isTile(board[i][j])) {
                    
                    if(isTileConnectedToAllNeighbors(i, j)) {
                        numerOfCorrectTiles++;
                    }
                    
                    totalNumerOfTiles++;
                }                
            }
        }
    
        return totalNumerOfTiles == numerOfCorrectTiles  && isAllTilesLocatedOnFinalPositions();
    }

    private boolean isAllTilesLocatedOnFinalPositions() {
     
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
            
                if(isTile(board[i][j])) {
                    
                    // The type comes from the value range: below 20000 is 1, 20000 to 29999 is 2,
                    // and 30000 or above is 3. For example, 21010 is type 2 and must sit on a cell
                    // marked 2.
                    int tileType = 1;
                    
                    if(board[i][j] >= 20000)
                        tileType = 2;
                    
                    if(board[i][j] >= 30000)
                        tileType = 3;
                    
                    if(tileType != finalPositionsBoard[i][j])
                        return false;
                }
            }
        }

        return true;
    }
    
    private boolean isTileConnectedToAllNeighbors(int i, int j) {
        
        // Holds the char code of the leading digit, for example '1' for 10110, so it can be
        // compared directly with charAt(0) of a neighbour's value.
        int currentType = Integer.toString(board[i][j]).charAt(0);
        

        // Each open side needs an adjacent tile with the same leading digit and the facing side
        // open. A side that opens toward the board edge fails, because an out-of-range neighbour
        // reports no connection. For example, 10010 (right open) at [0][0] needs a type-1 tile at
        // [0][1] with its left digit set to 1.
        boolean isConnectedToNeighbors = 
                (!isTileHasConnection(i, j, Connection.Top)     || isTileHasConnectionOfType(i-1, j, Connection.Buttom, currentType)) &&
                (!isTileHasConnection(i, j, Connection.Buttom) || isTileHasConnectionOfType(i+1, j, Connection.Top, currentType)) &&
                (!isTileHasConnection(i, j, Connection.Left)     || isTileHasConnectionOfType(i, j-1, Connection.Right, currentType)) &&
                (!isTileHasConnection(i, j, Connection.Right) || isTileHasConnectionOfType(i, j+1, Connection.Left, currentType));
        
        return isConnectedToNeighbors;
    }

    private enum Connection
    {
        Top,
        Buttom,
        Left,
        Right,
    }
    
    /**
     * Returns false outside the grid, for non-tiles, and for tiles whose leading digit differs
     * from type; otherwise it reads the digit for the requested side.
     */
    private boolean isTileHasConnectionOfType(int i, int j, Connection connection, int type) {
       
        boolean isHasConnection = false;
        
        if(i >= 0 && i < height && j >= 0 && j < width) {
          
            if(!isTile(board[i][j]))
                return false;

            isHasConnection = false;
            
            String value =  Integer.toString(board[i][j]);

            if(value.charAt(0) != type)
                return false;

            switch(connection) {
               case Top:
                 isHasConnection = value.charAt(2) == '1';
                 break;
               case Buttom:
                 isHasConnection = value.charAt(4) == '1';
                 break;
               case Left:
                 isHasConnection = value.charAt(1) == '1';
                 break;
               case Right:
                 isHasConnection = value.charAt(3) == '1';
                 break; 
            }
        }
        
        return isHasConnection;
    }
    
    /**
     * The same side lookup without the type check; in the decimal string, position 1 is left, 2 is
     * top, 3 is right and 4 is bottom.
     */
    private boolean isTileHasConnection(int i, int j, Connection connection) {
       
        boolean isHasConnection = false;
        
        if(i >= 0 && i < height && j >= 0 && j < width) {
          
            if(!isTile(board[i][j]))
                return false;
            
            isHasConnection = false;
            
            String value =  Integer.toString(board[i][j]);

            switch(connection) {
               case Top:
                 isHasConnection = value.charAt(2) == '1';
                 break;
               case Buttom:
                 isHasConnection = value.charAt(4) == '1';
                 break;
               case Left:
                 isHasConnection = value.charAt(1) == '1';
                 break;
               case Right:
                 isHasConnection = value.charAt(3) == '1';
                 break; 
            }
        }
        
        return isHasConnection;
    }
    
    /**
     * This and the getters below scan in row-major order and build a new list on each call,
     * copying the cell values into the returned squares.
     */
    public List<BoardSquare> getDynamicBlocks() {
        
        List<BoardSquare> blocks = new ArrayList<BoardSquare>();
        
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
             
                if(isDynamicBlock(board[i][j])) {
                    blocks.add(new BoardSquare(i, j, board[i][j]));
                }
                
            }
        }
        
        return blocks;
    }
    
    public List<BoardPosition> getStaticBlocks() {

        List<BoardPosition> staticSquares = new ArrayList<BoardPosition>();
        
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
              
                if(isStaticBlock(board[i][j])) {
                    staticSquares.add(new BoardPosition(i, j));
                }
            }
        }
        
        return staticSquares;
    }
    
    public int getNumberOfTiles() {
        
        int numberOfTiles = 0;
        
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
              
                if(isTile(board[i][j])) {
                    numberOfTiles++;
                }
            }
        }
        
        return numberOfTiles;
    }
    
    public List<BoardSquare> getTiles() {
        
        List<BoardSquare> tiles = new ArrayList<BoardSquare>();
       
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
                
                if(isTile(board[i][j])) {
                    tiles.add(new BoardSquare(i, j, board[i][j]));
                }
            }
        }
        
        return tiles;
    }
    
    public List<BoardSquare> getButtons() {
        
        List<BoardSquare> buttons = new ArrayList<BoardSquare>();
       
        for(int i=0; i < height; i++) {
            for(int j=0; j < width; j++) {
              
                if(isButton(board[i][j])) {
                    buttons.add(new BoardSquare(i, j, board[i][j]));
                }
            }
        }
        
        return buttons;
    }

    /*
     *  find all effected squares from click
     *  build sort comperator from buttons color
     *  sort all effected squares
     *  swap sortet effected squares
     *  returns numer of changes
     */
    public int simulateClick(int i, int j) {
        
        // Index 0 of each list is the square next to (i, j), and each list runs outward until the
        // edge, a button or a static block; the stopping square is not included, so it never
        // moves.
        List<BoardSquare> upList = new ArrayList<BoardSquare>();
        List<BoardSquare> downList = new ArrayList<BoardSquare>();
        List<BoardSquare> leftList = new ArrayList<BoardSquare>();
        List<BoardSquare> rightList = new ArrayList<BoardSquare>();
        
        movesChanges.clear();
        
        for(int index=i-1; index>=0 && !isButton(board[index][j]) && !isStaticBlock(board[index][j]); index--) {
            upList.add(new BoardSquare(index, j, board[index][j]));
        }
        
        for(int index=i+1; index<height && !isButton(board[index][j]) && !isStaticBlock(board[index][j]); index++) {
            downList.add(new BoardSquare(index, j, board[index][j]));
        }
        
        for(int index=j+1; index<width && !isButton(board[i][index]) && !isStaticBlock(board[i][index]); index++) {
            rightList.add(new BoardSquare(i, index, board[i][index]));
        }
        
        for(int index=j-1; index>=0 && !isButton(board[i][index]) && !isStaticBlock(board[i][index]); index--) {
            leftList.add(new BoardSquare(i, index, board[i][index]));
        }
        
        // A button of value 2 uses SortLeft, which puts pieces first and so packs them against the
        // button; any other value uses SortRight, which puts empties first and packs pieces at the
        // far end. For example, [0, 10110, 0, 51] becomes [10110, 51, 0, 0] with SortLeft and [0,
        // 0, 10110, 51] with SortRight.
        Comparator<Integer> comparator;
       
        if( board[i][j] == 2) {
            comparator = new SortLeft();
        }
        else {
            comparator = new SortRight();
        }
    
        // Swaps 2 and 3, so the next click on the same button slides the other way. It runs after
        // the comparator is chosen, so the old value decides this move.
        board[i][j] = 5 - board[i][j];
        
        movesChanges.addAll(moveBricks(upList, comparator));
        movesChanges.addAll(moveBricks(downList, comparator));
        movesChanges.addAll(moveBricks(leftList, comparator));
        movesChanges.addAll(moveBricks(rightList, comparator));

        // Counts only tiles and dynamic blocks written to a cell whose value changed.
        return movesChanges.size();
    }
    
    /**
     * Filters the last click's changes by piece kind; each recorded position is a destination, not
     * an origin.
     */
    public List<TileChange> getLastTilesMovementChanges() {
        
        List<TileChange> changes = new ArrayList<TileChange>();
        for(TileChange change : movesChanges)
        {
            if(isTile(change.type))
                changes.add(change);
        }
        
        return changes;
    }

    public List<TileChange> getLastDinamicBlocksMovementChanges() {
        
        List<TileChange> changes = new ArrayList<TileChange>();
        for(TileChange change : movesChanges)
        {
            if(isDynamicBlock(change.type))
                changes.add(change);
        }
        
        return changes;
    }

    
    /**
     * Writes the sorted values back to the list's squares in order, so the k-th square from the
     * button receives the k-th sorted value. Only squares that change to a tile or dynamic block
     * are reported; cells emptied by the move are written but not reported. With [0, 10110, 0, 51]
     * and SortLeft, squares 0 and 1 report 10110 and 51, while squares 2 and 3 become 0.
     */
    private List<TileChange> moveBricks(List<BoardSquare> list, Comparator<Integer> comperator) {
        
        List<Integer> valuesList = new ArrayList<Integer>();
        
        for(BoardSquare brick : list) {
            valuesList.add(brick.value);
        }

        Collections.sort(valuesList, comperator);
        
        List<TileChange> changes = new ArrayList<TileChange>();
        
        for(int k=0;k<valuesList.size();k++){
            
            int i = list.get(k).i;
            int j = list.get(k).j;
            int value = valuesList.get(k);
            
            if(board[i][j] != value) {
                board[i][j] = value;
                
                if(isTile(value) || isDynamicBlock(value)) {
                    changes.add(new TileChange(i, j, value));
                }
            }
        }
        
        return changes;
    }


  
  
    
    /**
     * Any value that is not empty, a button, a static block or a dynamic block counts as a tile,
     * so codes outside those ranges are treated as tiles.
     */
    private boolean isTile(int value) {
        return !isButton(value) && !isEmptySquare(value) && !isStaticBlock(value) && !isDynamicBlock(value);
    }
  
    private boolean isHintPosition(int value) {
        return value > 0 ;
    }
    
    private boolean isButton(int value) {
        return value == 2 || value == 3;
    }
    
    private boolean isEmptySquare(int value) {
        return value == 0;
    }
    
    private boolean isStaticBlock(int value) {
        return value == 4;
    }
    
    private boolean isDynamicBlock(int value) {
        return value == 51 || value == 52 || value == 53 || value == 54 || value == 55;
    }

}
