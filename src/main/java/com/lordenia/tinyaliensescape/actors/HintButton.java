/*
 * Builds a hint control from a clickable button, an animation drawn over it and a count image, and
 * shows or hides the whole group from the number of hints left. The animation plays again only
 * when platAnimation resets it.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class HintButton extends Group {

    SimpleStaticAnimation hintButtonAnimation = new SimpleStaticAnimation("HintButtonAnimation", 1 / 10f);
    Button hintButton;
    Image hintCountImage;

    public HintButton(EventListener onHintListener) {
        hintButton = ActorsController.createButton("HintButton", "HintButtonClicked", onHintListener);
        // The animation is drawn over the button, so it is made untouchable to let taps fall
        // through to the button.
        hintButtonAnimation.setTouchable(Touchable.disabled);
        hintCountImage = new Image();
        addActor(hintButton);
        addActor(hintButtonAnimation);
        addActor(hintCountImage);
    }

    public void setHintsCount(int hintsNumber) {
        // Zero or negative counts hide the whole group; a count of 3 builds the region name
        // "HintCount3".
        if (hintsNumber > 0) {
            show();
            ActorsController.updateRegion(hintCountImage, "HintCount" + hintsNumber);
            hintCountImage.invalidate();
        } else {
            hide();
        }
    }

    public void platAnimation() {
        hintButtonAnimation.replayAnimation();
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
