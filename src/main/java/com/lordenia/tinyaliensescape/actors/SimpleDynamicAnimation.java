/*
 * Advances an atlas animation by each act's delta and applies the current key frame through
 * ActorsController.updateRegion. The state time grows without limit, so the play mode decides
 * whether the animation loops or holds a frame.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class SimpleDynamicAnimation extends Image {
    float animationStateTime = 0;
    Animation<TextureAtlas.AtlasRegion> animation;

    public SimpleDynamicAnimation(String animationName, float duration) {
        this.animation = new Animation<TextureAtlas.AtlasRegion>(duration, ActorsController.getRegions(animationName));
    }

    public void act(float delta) {
        super.act(delta);
        animationStateTime += delta;
        ActorsController.updateRegion(this, animation.getKeyFrame(animationStateTime));
    }

    public void setAnimationPlayMode(Animation.PlayMode playMode){
        animation.setPlayMode(playMode);
    }

    public void replayAnimation() {
        // Restarting from 0 replays from the first frame on the next act.
        animationStateTime = 0;
    }
}
