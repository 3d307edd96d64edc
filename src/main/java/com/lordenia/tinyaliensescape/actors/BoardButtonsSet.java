/*
 * Keeps a pool of board buttons that grows when needed. setButtons places one button per square at
 * the converted column and row, reuses earlier buttons and hides any left over. listIndex records
 * how many are in use, so restart unchecks only those.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;
import com.lordenia.tinyaliensescape.board.BoardSquare;

import java.util.ArrayList;
import java.util.List;

public class BoardButtonsSet extends Group {
	private List<BoardButton> buttonsList = new ArrayList<BoardButton>();
	BoardScreenHelper converter = new BoardScreenHelper();
	int listIndex;
	ClickListener clickListener;
	
	public BoardButtonsSet(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public void setButtons(List<BoardSquare> boardBricks) {
		listIndex = 0;
		for (BoardSquare brick : boardBricks) {
			if (listIndex == buttonsList.size()) {
				BoardButton button = new BoardButton(); 
				// Every button shares the listener given to the constructor.
				button.addListener(clickListener);
				buttonsList.add(button);				
				addActor(button);
			}
			// Column j converts to x and row i converts to y.
			buttonsList.get(listIndex).setButton(brick.i, brick.j).setPosition(converter.convertX(brick.j), converter.convertY(brick.i));
			listIndex++;
		}
		if (listIndex < buttonsList.size()) {
			for (int i = listIndex; i < buttonsList.size(); i++) {
				buttonsList.get(i).setVisible(false);
			}
		}
	}
	
	public void restart() {
		for (BoardButton button : buttonsList.subList(0, listIndex)) {
			button.restart();
		}
	}
}
