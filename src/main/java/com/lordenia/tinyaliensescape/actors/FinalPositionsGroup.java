/*
 * Marks target cells with markers in one of three colours, chosen by text found in the colour
 * name. hide empties the group, so the next setFinalPositions starts from no markers.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.board.BoardPosition;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;

import java.util.List;

public class FinalPositionsGroup extends Group {
	
	BoardScreenHelper converter = new BoardScreenHelper();
	
	public void setFinalPositions(List<BoardPosition> positions, String colorName) {
		
		for (BoardPosition position : positions) {
			Image image;
			if (colorName.contains("Yellow")) {
			 image = ActorsController.createImage("FinalPositionYellow");
			} else if (colorName.contains("Green")) {
				 image = ActorsController.createImage("FinalPositionGreen");		
			} else {
				 image = ActorsController.createImage("FinalPositionRed");
			}
			// Markers are added to those already present, so earlier markers stay until hide runs.
			addActor(image);
			image.setPosition(converter.convertX(position.j), converter.convertY(position.i));		
		}
	}
	
	public void hide() {
		clear();
		setVisible(false);
	}
	
	public void show() {
		this.setVisible(true);
	}
	
}
