/*
 * Status indicator that shows at most one of the Dots images, picked by a 1-based number.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.lordenia.auxilary.ActorsController;

public class DotsStatusGroup extends Group {

	Group dotsGroup = new Group();
	public DotsStatusGroup() {
		ActorsController.addImage("StatusDots", this);
		ActorsController.addImages("Dots", dotsGroup);
		addActor(dotsGroup);
	}
	
	public void setCurrentState(int currentStatus) {
		int current = 1;
		for (Actor actor : dotsGroup.getChildren()) {
			// For currentStatus 2, only the second dot is visible; 0 or a number past the last dot
			// hides them all.
			actor.setVisible(current++ == currentStatus);
		}
	}
	
}
