/*
 * Shows a Sun image for each dynamic block and names it after its square's value. changePossitions
 * uses that name to find an image and slide it to a new cell in 0.15 s, and restart moves every
 * image back to the positions given to the last setDynamicBlocks.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;
import com.lordenia.tinyaliensescape.board.BoardSquare;
import com.lordenia.tinyaliensescape.board.TileChange;

import java.util.List;

public class DynamicBlocksSet extends Group {
	List<BoardSquare> latestPositions;
	BoardScreenHelper converter = new BoardScreenHelper();
	
	public void setDynamicBlocks(List<BoardSquare> boardPosition) {
		// clear() drops the images of the previous board before new ones are created.
		clear();
		latestPositions = boardPosition;
		for (BoardSquare square : boardPosition) {
			Image image = ActorsController.createImage("Sun");
			image.setName(Integer.toString(square.value));
			image.setPosition(converter.convertX(square.j), converter.convertY(square.i));
			addActor(image);
		}
	}
	
	public void changePossitions(List<TileChange> tilesChanges) {
		for (TileChange tileChange : tilesChanges) {
			MoveToAction action = Actions.moveTo(converter.convertX(tileChange.newPosition_j), converter.convertY(tileChange.newPosition_i), 0.15f);
			// The image is found by name, so tileChange.type must equal a value from the latest
			// setDynamicBlocks.
			Image image = findActor(Integer.toString(tileChange.type));
			image.addAction(action);
		}
	}

	public void restart() {
		int positionIndex = 0;
		for (Actor actor: getChildren()) {
			// Children were added in the order of latestPositions, so each child matches the
			// position at the same index.
			BoardSquare position = latestPositions.get(positionIndex++);
			actor.setPosition(converter.convertX(position.j), converter.convertY(position.i));
		}
	}
	
	
}
