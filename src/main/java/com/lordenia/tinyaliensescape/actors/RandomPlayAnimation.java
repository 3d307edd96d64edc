/*
 * Plays a ping-pong animation in short bursts separated by random pauses. The first burst starts
 * at once, because timeToWait begins at 0 and the first act makes it negative.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

import java.util.Random;

public class RandomPlayAnimation extends Image {
    float animationStateTime = 0;
    float frameDuration;
    float timeToWait;
    Random rand = new Random();
    Animation<TextureAtlas.AtlasRegion> animation;

    public RandomPlayAnimation(String animationName, float frameDuration) {
        this.animation = new Animation<TextureAtlas.AtlasRegion>(frameDuration,  ActorsController.getRegions(animationName));
        animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        this.frameDuration = frameDuration;
        ActorsController.updatePosition(this, animation.getKeyFrame(animationStateTime));
    }

    public void act(float delta) {
        super.act(delta);
        timeToWait -= delta;
        // The state time advances only while no pause is pending, so the frame stays frozen during
        // a wait.
        if (timeToWait<0) {
            animationStateTime += delta;
            ActorsController.updateRegion(this, animation.getKeyFrame(animationStateTime));
        }
        // after six frames, pause for a random time before playing again
        if (animationStateTime>frameDuration*6) {
            setRandomTimeToWait();
            animationStateTime = 0;
        }
    }

    private void setRandomTimeToWait() {
        // nextInt(60) gives 0 to 59, so the pause is 1.0 to 6.9 seconds; a roll of 25 gives 3.5.
        timeToWait = (rand.nextInt(60)+10)/10f;
    }

}
