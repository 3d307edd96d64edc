/*
 * A board cell button that shows the ButtonIn region when up and ButtonOut when checked, remembers
 * its row i and column j, and accepts touches slightly outside its bounds.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lordenia.auxilary.ActorsController;

public class BoardButton extends Button {
	
	public int i, j;
	public BoardButton() {
		super(new TextureRegionDrawable());
		ActorsController.updateRegion(this, "ButtonIn");
		ButtonStyle style = getStyle();
		style.up = new TextureRegionDrawable(ActorsController.getRegion("ButtonIn"));
		style.checked = new TextureRegionDrawable(ActorsController.getRegion("ButtonOut"));
	}
	
	public Button setButton(int i, int j) {
		this.setVisible(true);
		this.i = i;
		this.j = j;
		// Unchecking gives the button its ButtonIn look again, so a reused button starts each
		// board unpressed.
		restart();
		return this;
	}

	public void restart() {
		setChecked(false);
	}
	
	// The touch area reaches a little beyond the button's bounds.
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		float extra = 0.35f;
		// With a width of 1, x is accepted strictly between -0.35 and 1.35; an invisible button
		// never takes a touch.
		if (isVisible() && x > 0 - extra && x < getWidth() + extra && y > 0 - extra && y < getHeight() + extra) {
			return this;
		} else {
			return null;
		}
	}
}
