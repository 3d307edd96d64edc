/*
 * Lays out and animates the board's tiles. setTiles reuses or creates one tile per square, gives
 * each a shuffled colour and alien, and maps the square's value to its tile. changePossitions then
 * slides tiles by value, restart puts them back at the squares last given to setTiles, and
 * playAnimation starts each active tile's final animation. Only the first listIndex tiles are
 * active, and the rest stay hidden.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;
import com.lordenia.tinyaliensescape.board.BoardSquare;
import com.lordenia.tinyaliensescape.board.TileChange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BoardTilesSet extends Group {
	public List<String> colorsOrder = new ArrayList<String>();
	List<BoardTile> tilesList = new ArrayList<BoardTile>();
	BoardScreenHelper converter = new BoardScreenHelper();
	int listIndex;
	/**
	 * Keys are square values, so changes refer to tiles by the value they were set with; a
	 * repeated value leaves only the last tile reachable.
	 */
	HashMap<Integer, BoardTile> tilesMap = new HashMap<Integer, BoardTile>();
	/**
	 * Arrays.asList gives a fixed-size list that Collections.shuffle reorders in place, and its 12
	 * entries cap the aliens handed out per setTiles call.
	 */
	List<Integer> aliensOrder = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12);
	int lastAlienIndex;
	BitSet selectedAliens = new BitSet();
	List<BoardSquare> latestBoardBricks;
	Random random = new Random();
	
	public BoardTilesSet() {
		
	}
	
	public void setTiles(List<BoardSquare> boardBricks) {
		tilesMap.clear();
		latestBoardBricks = boardBricks;
		listIndex = 0;
		generateRandomColors();
		generateRandomAliens();
		selectedAliens.clear();
		for (BoardSquare brick : boardBricks) {
			if (listIndex == tilesList.size()) {
				tilesList.add(new BoardTile());
				addActor(tilesList.get(listIndex));
			}
			tilesList.get(listIndex).setTile(getColorName(brick.value), brick.value, getNextAlien()).setPosition(converter.convertX(brick.j), converter.convertY(brick.i));
			tilesMap.put(brick.value, tilesList.get(listIndex));
			listIndex++;
		}
		if (listIndex < tilesList.size()) {
			for (int i = listIndex; i < tilesList.size(); i++) {
				tilesList.get(i).setVisible(false);
			}
		}
	}
	
	public void changePossitions(List<TileChange> tilesChanges) {
		
		for (TileChange tileChange : tilesChanges) {
			// Each move lasts 0.15 s, and every change's type must be a value from the latest
			// setTiles.
			MoveToAction action = Actions.moveTo(converter.convertX(tileChange.newPosition_j), converter.convertY(tileChange.newPosition_i), 0.15f);
			tilesMap.get(tileChange.type).addAction(action);
		}
	}
	
	public void restart() {
		int brickIndex = 0;
		for (BoardTile tile: tilesList.subList(0, listIndex)) {
			// Tiles and latestBoardBricks share indices because setTiles filled both in the same
			// order.
			BoardSquare brick = latestBoardBricks.get(brickIndex++);
			tile.setPosition(converter.convertX(brick.j), converter.convertY(brick.i));
			tile.reset();
		}
	}
	
	public void playAnimation() {
		for (BoardTile tile: tilesList.subList(0, listIndex)) {
			tile.playAnimation();
		}
	}
	
	private int getNextAlien() {
		return aliensOrder.get(lastAlienIndex++);
	}
	
	// The fifth digit from the right selects the colour (1-based).
	private String getColorName(int type) {
		// For 21010, 21010/10000 = 2 and 2 % 10 - 1 = 1, so the second shuffled colour is used;
		// the digit must be 1 to 3.
		return colorsOrder.get(type/10000%10-1);
	}
	
	private void generateRandomColors() {
		colorsOrder.clear();
		int redVariant = random.nextInt(4) + 1;
		int yellowVariant = random.nextInt(4) + 1;
		int greenVariant = random.nextInt(4) + 1;
		colorsOrder.add("Square_Red" + redVariant);
		colorsOrder.add("Square_Yellow" + yellowVariant);
		colorsOrder.add("Square_Green" + greenVariant);
		
		Collections.shuffle(colorsOrder);
	}
	
	private void generateRandomAliens() {
		lastAlienIndex = 0;
		Collections.shuffle(aliensOrder);
	}
}
