/*
 * Advances an atlas animation on every act and applies the key frame through
 * ActorsController.updateRegionWithPosition. Under libGDX's default NORMAL mode the growing state
 * time leaves it on the last frame until it is replayed.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class SimpleStaticAnimation extends Image {
    float animationStateTime = 0;
    Animation<TextureAtlas.AtlasRegion> animation;

    public SimpleStaticAnimation(String animationName, float duration) {
        this.animation = new Animation<TextureAtlas.AtlasRegion>(duration, ActorsController.getRegions(animationName));
    }

    public void act(float delta) {
        super.act(delta);
        animationStateTime += delta;
        ActorsController.updateRegionWithPosition(this, animation.getKeyFrame(animationStateTime));
    }

    public void setAnimationPlayMode(Animation.PlayMode playMode){
        animation.setPlayMode(playMode);
    }

    public void replayAnimation() {
        // Resetting the state time replays from the first frame, as HintButton's platAnimation
        // does.
        animationStateTime = 0;
    }
}
