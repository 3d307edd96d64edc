/*
 * Static helpers that build and resize scene2d images and buttons from one shared texture atlas,
 * mapping each region's original pixel height to 16 world units. textureAtlas must be set before
 * any name-based call. updateBounds sizes actors and places them at their trimmed offsets, while
 * substractedHeightUnits drives the adjust methods, which move and rescale actors in quarter
 * steps.
 */
package com.lordenia.auxilary;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class ActorsController {

    /**
     * Quarter steps applied by the adjust methods: 0 leaves actors unchanged, 4 applies the full
     * change, and values between interpolate linearly.
     */
    public static float substractedHeightUnits;
    public static TextureAtlas textureAtlas;
    private static float defaultScreenUnitsHeight = 16.0f;

    /**
     * Linear from startValue at 0 units to endValue at 4; start 1, end 3 and 2 units give a step
     * of 0.5 and a result of 2.
     */
    private static float calculateValue(float startValue, float endValue)
    {
        float stepSize = (endValue - startValue) / 4;
        return startValue + stepSize * substractedHeightUnits;
    }

    /**
     * Lowers the actor by extraSubstraction/4 per unit, so 2 with 2 units lowers it by 1; the
     * shift is relative and adds to earlier calls.
     */
    public static void adjustPosition(Actor actor, float extraSubstraction)
    {
        float changeInPosition = (extraSubstraction / 4) * substractedHeightUnits;
        actor.setY(actor.getY() - changeInPosition);
    }
    public static void adjustPosition(Actor actor, float startSubstraction, float endSubstraction)
    {
        float changeInPosition = calculateValue(startSubstraction, endSubstraction);
        actor.setY(actor.getY() - changeInPosition);
    }

    /**
     * Scale runs from 1 at 0 units to percentOfScale at 4, then X moves by half the width that a
     * fixed 9-unit span loses, re-centring that span. For 0.8 and 2 units the scale is 0.9 and X
     * grows by 0.45.
     */
    public static void adjustScale(Actor actor, float percentOfScale)
    {
        float changedScaling = ((percentOfScale - 1) / 4) * substractedHeightUnits + 1f;
        actor.setScale(changedScaling);
        actor.setX(actor.getX() + (9 * (1 - changedScaling)) / 2);
    }

    public static void adjustScaleAndPossition(Actor actor, float percentOfScale, float extraSubstraction)
    {
        adjustScale(actor, percentOfScale);
        adjustPosition(actor, extraSubstraction);
    }

    /**
     * With originalHeight 512 the ratio is 0.03125, so offsetX 64 puts the actor at x 2; size is
     * unchanged.
     */
    public static void updatePosition(Actor actor, AtlasRegion region) {
        float pixelsPerUnit = defaultScreenUnitsHeight / region.originalHeight;
        actor.setPosition(region.offsetX * pixelsPerUnit, region.offsetY * pixelsPerUnit);
    }

    /**
     * The drawable must be null or a TextureRegionDrawable, since it is cast and its region
     * replaced in place; size and position both follow the new region.
     */
    public static void updateRegion(Image image, String regionName){

        AtlasRegion region = textureAtlas.findRegion(regionName);
        if (image.getDrawable()==null) {
            image.setDrawable(new TextureRegionDrawable());
        }
        ((TextureRegionDrawable) image.getDrawable()).setRegion(region);
        updateBounds(image, region);
    }

    /**
     * Unlike the name-based overload this keeps the position and only resizes, then invalidates so
     * layout picks up the new size.
     */
    public static void updateRegion(Image image, AtlasRegion region){

        if (image.getDrawable()==null) {
            image.setDrawable(new TextureRegionDrawable());
        }
        ((TextureRegionDrawable) image.getDrawable()).setRegion(region);
        updateSize(image, region);
        image.invalidate();
    }

    public static void updateRegionWithPosition(Image image, AtlasRegion region){

        if (image.getDrawable()==null) {
            image.setDrawable(new TextureRegionDrawable());
        }
        ((TextureRegionDrawable) image.getDrawable()).setRegion(region);
        updateBounds(image, region);
        image.invalidate();
    }

    public static void updateRegionWithAlingment(Image image, String regionName){

        AtlasRegion region = textureAtlas.findRegion(regionName);
        updateRegionWithAlingment(image, region);
    }

    /**
     * The fixed shift is applied after updateBounds has set an absolute position, so repeated
     * calls do not accumulate it.
     */
    public static void updateRegionWithAlingment(Image image, AtlasRegion region){

        if (image.getDrawable()==null) {
            image.setDrawable(new TextureRegionDrawable());
        }
        ((TextureRegionDrawable) image.getDrawable()).setRegion(region);
        updateBounds(image, region);
        image.setX(image.getX()-0.3125f);
        image.setY(image.getY() - 13.1825f);
    }

    /**
     * The style's up drawable must be a TextureRegionDrawable, as createButton builds it; only the
     * size follows the new region.
     */
    public static void updateRegion(Button button, String regionName) {
        AtlasRegion region = textureAtlas.findRegion(regionName);
        ((TextureRegionDrawable) button.getStyle().up).setRegion(region);
        updateSize(button, region);
    }

    public static Image createImage(String name)
    {
        AtlasRegion region = textureAtlas.findRegion(name);
        return createImageFromRegion(region);
    }

    public static Image createImage(String name, int index)
    {
        AtlasRegion region = textureAtlas.findRegion(name, index);
        return createImageFromRegion(region);
    }

    public static Image addImage(String name, Group groupToAdd)
    {
        AtlasRegion region = textureAtlas.findRegion(name);
        Image image = createImageFromRegion(region);
        groupToAdd.addActor(image);

        return image;
    }

    /**
     * One image per region sharing the name, in atlas order, each at its own offset; nothing is
     * added when none match.
     */
    public static void addImages(String name, Group groupToAdd)
    {
        Array<AtlasRegion> regions = textureAtlas.findRegions(name);
        for (AtlasRegion atlasRegion : regions) {
           groupToAdd.addActor(createImageFromRegion(atlasRegion));
        }
    }

    /**
     * Packed (trimmed) pixel size times the ratio: a region 256 pixels wide in a 512-pixel-tall
     * original becomes 8 units wide.
     */
    protected static void updateSize(Actor actor, AtlasRegion region) {
        float pixelsPerUnit = defaultScreenUnitsHeight / region.originalHeight;
        actor.setSize(region.packedWidth * pixelsPerUnit, region.packedHeight * pixelsPerUnit);
    }

    protected static void updateBounds(Actor actor, AtlasRegion region) {
        float pixelsPerUnit = defaultScreenUnitsHeight / region.originalHeight;
        actor.setSize(region.packedWidth * pixelsPerUnit, region.packedHeight * pixelsPerUnit);
        actor.setPosition(region.offsetX * pixelsPerUnit, region.offsetY * pixelsPerUnit);
    }

    public static Image createImageFromRegion(AtlasRegion region)
    {
        Image image = new Image(region);

        updateBounds(image, region);

        //Images do not receive touch events
        image.setTouchable(Touchable.disabled);

        return image;
    }

    public static Button createButton(String up, EventListener clickListener) {

        AtlasRegion region = textureAtlas.findRegion(up);
        Button button = new Button(new TextureRegionDrawable(region)) {
            //Touch area extends slightly beyond the button bounds
            @Override
            public Actor hit(float x, float y, boolean touchable) {
                // The touchable argument and Touchable setting are ignored; only visibility and a
                // 0.3-unit margin on each side count, so a 2-by-1 button accepts x from -0.3 to
                // 2.3.
                float extra = 0.3f;
                return isVisible() && x>0 - extra && x < getWidth() + extra && y>0 - extra && y < getHeight() + extra ? this : null;
            }
        };
        button.addListener(clickListener);

        updateBounds(button, region);
        return button;
    }

    public static Button createButton(String up, String down, EventListener clickListener) {

        AtlasRegion regionUp = textureAtlas.findRegion(up);
        AtlasRegion regionDown = textureAtlas.findRegion(down);
        Button button = new Button(new TextureRegionDrawable(regionUp), new TextureRegionDrawable(regionDown)) {
            //Touch area extends slightly beyond the button bounds
            @Override
            public Actor hit(float x, float y, boolean touchable) {
                float extra = 0.3f;
                return isVisible() && x>0 - extra && x < getWidth() + extra && y>0 - extra && y < getHeight() + extra ? this : null;
            }
        };

        button.addListener(clickListener);

        // Bounds come from the up region; the down drawable is drawn into the same bounds.
        updateBounds(button, regionUp);
        return button;
    }

    public static Array<AtlasRegion> getRegions(String name) {
        return textureAtlas.findRegions(name);
    }

    public static AtlasRegion getFirstRegion(String name) {
        // Asks for index 1 of the named sequence, not index 0.
        return textureAtlas.findRegion(name, 1);
    }

    public static AtlasRegion getRegion(String name) {
        return textureAtlas.findRegion(name);
    }

}
