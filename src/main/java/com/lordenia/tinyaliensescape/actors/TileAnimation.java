/*
 * Holds an atlas animation on an image that stays on its first frame until playAnimation lets act
 * advance it. setAnimation and restartAnimation put it back on frame 0 and stop it, so playing
 * again starts over.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class TileAnimation extends Image {
    /**
     * Null after the no-argument constructor until setAnimation is called, which must come before
     * the other animation methods.
     */
    protected Animation<TextureAtlas.AtlasRegion> animation;
    private float animationStateTime = 0;
    private boolean allowAnimation = false;

    public TileAnimation() {
        super();
    }

    public TileAnimation(String animationName, float duration) {
        this();
        setAnimation(animationName, duration);
    }

    public void setAnimation(String animationName, float duration) {
        animation = new Animation<TextureAtlas.AtlasRegion>(duration, ActorsController.getRegions(animationName));
        restartAnimation();
    }

    public void playAnimation() {
        allowAnimation = true;
    }

    public void setAnimationPlayMode(Animation.PlayMode playMode) {
        animation.setPlayMode(playMode);
    }

    public void restartAnimation() {
        allowAnimation = false;
        animationStateTime = 0;
        ActorsController.updateRegionWithAlingment(this, animation.getKeyFrame(0));
        // Invalidated after each region change so layout picks up the new frame.
        invalidate();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (allowAnimation) {
            animationStateTime += delta;
            ActorsController.updateRegionWithAlingment(this, animation.getKeyFrame(animationStateTime));
            invalidate();
        }
    }

}
