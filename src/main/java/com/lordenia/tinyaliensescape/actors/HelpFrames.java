/*
 * Two-page how-to-play overlay. showHelp shows a covering frame button and the first page, each
 * tap on the frame moves to the second page and then closes the overlay, and isDisplayed reports
 * whether the frame is still shown.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.lordenia.auxilary.ActorsController;

public class HelpFrames extends Group {
	Button frame;
	Image help1, help2;
	int currentFrame = 0;
	
	public HelpFrames() {
		// The ChangeListener fires when the button's checked state toggles on each click, and that
		// drives switchFrame.
		frame = ActorsController.createButton("FadeBackground", "FadeBackground", new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchFrame();				
			}			
		});
		// These are the same covering bounds as the options dialog's fade background, so a tap
		// anywhere on it turns the page.
		frame.setBounds(-1, -1, 11, 18);
		help1 = ActorsController.createImage("HowToPlay1");
		help2 = ActorsController.createImage("HowToPlay2");
		help1.setVisible(false);
		help2.setVisible(false);
		frame.setVisible(false);
		addActor(frame);
		addActor(help1);
		addActor(help2);

	}
		
	public void showHelp() {
		frame.setVisible(true);
		help1.setVisible(true);
	}
	
	public void hideHelp() {
		frame.setVisible(false);
		help1.setVisible(false);
		help2.setVisible(false);
	}
	
	public boolean isDisplayed() {
		return frame.isVisible();
	}
	
	private void switchFrame() {
		if (help1.isVisible()) {
			help1.setVisible(false);
			help2.setVisible(true);
		}
		else if (help2.isVisible()) {
			help2.setVisible(false);
			frame.setVisible(false);
		}
	}
}
