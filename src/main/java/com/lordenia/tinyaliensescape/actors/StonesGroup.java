/*
 * Shows stones at board positions from a pool of stone images that only grows. Each call places
 * one image per position, creates an image only when the pool runs short, and hides any spare
 * images.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.board.BoardPosition;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class StonesGroup extends Group {

    BoardScreenHelper converter = new BoardScreenHelper();
    List<Image> stonesList = new ArrayList<Image>();

    public void setStones(List<BoardPosition> stonesPositions) {
        int listIndex = 0;
        // reuse existing stone images, creating new ones only when needed
        for (BoardPosition position : stonesPositions) {
            if (listIndex == stonesList.size()) {
                Image stoneImage = ActorsController.createImage("Stone");
                addActor(stoneImage);
                stonesList.add(stoneImage);
            }
            // The position's j field is converted to x and its i field to y.
            stonesList.get(listIndex).setPosition(converter.convertX(position.j), converter.convertY(position.i));
            stonesList.get(listIndex).setVisible(true);
            listIndex++;
        }
        // With 5 pooled images and 3 positions, images 3 and 4 are hidden; an empty list hides
        // them all.
        if (listIndex < stonesList.size())
            for (int i = listIndex; i < stonesList.size(); i++) {
                stonesList.get(i).setVisible(false);
            }
    }
}
