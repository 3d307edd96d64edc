/*
 * Lets the player page through level sets and start a level. Two LevelsGroup actors sit inside the
 * levels group: mainGroup shows currentPage, and secondaryGroup is loaded with the neighbouring
 * page and placed one gapBetweenSets to the side when a drag starts. touchDown records startX,
 * touchDragged moves levels with the finger, and touchUp animates levels either back to 0 or a
 * full gap over, changing currentPage, then shows the level buttons again if that page is
 * playable. A tap on a button starts a level only when no drag has happened since the last touch
 * down, and show resets the page and all offsets.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;
import com.lordenia.tinyaliensescape.actors.DotsStatusGroup;
import com.lordenia.tinyaliensescape.actors.LevelsGroup;
import com.lordenia.tinyaliensescape.actors.LevelsSelectionButtons;
import com.lordenia.tinyaliensescape.actors.LevelsSelectionTitle;

import java.util.List;

public class LevelSelectionScreen extends BaseScreen {

    protected List<Image> statusDots;
    DotsStatusGroup statusGroup = new DotsStatusGroup();
    LevelsSelectionButtons buttons;
    LevelsSelectionTitle title = new LevelsSelectionTitle();
    Group levels = new Group();
    /**
     * 1-based page index; valid pages run from 1 to numberOfPages, and the drag and release code
     * keep it inside that range.
     */
    int currentPage = 1;
    int numberOfPages = 5;
    int startX;
    /**
     * Base x of the level groups after the version-specific adjustment, copied from buttons; the
     * hidden group is placed at this x plus or minus gapBetweenSets.
     */
    float extraGroupX;
    /**
     * Stage-unit distance between the two level groups, and also how far levels moves on a page
     * turn.
     */
    float gapBetweenSets = 11;
    private Vector2 tempRelativeDistance = new Vector2();
    /**
     * Latest drag distance in stage units from calculateRelativeDistance, positive when the finger
     * has moved left of startX; touchUp reads its size and then resets it to 0.
     */
    float relaventDistance = 0;
    /**
     * Dead zone: drags of this many stage units or less neither move the groups nor count as a
     * drag.
     */
    float minDisataneToDragged = .5f;
    /**
     * Set once a drag actually moves the groups and cleared on each new pointer-0 touch down;
     * while set, level button clicks are ignored.
     */
    boolean isDragged = false;
    /**
     * Direction the hidden group was last prepared for; null before the first qualifying drag
     * movement and after each release.
     */
    Direction lastDirection = null;
    LevelsGroup mainGroup, secondaryGroup;

    public LevelSelectionScreen(final TinyAliensEscapeGame game) {
        super(game);

        stage.addActor(ActorsController.createImage("Background1"));

        stage.addActor(title);

        ClickListener buttonsListener = new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each level button's actor name holds its position within the page as digits;
                // Integer.parseInt throws NumberFormatException if a name is not numeric.
                onLevelClicked(Integer.parseInt(event.getTarget().getName()));
            }
        };

        buttons = new LevelsSelectionButtons(buttonsListener);
        mainGroup = new LevelsGroup();
        secondaryGroup = new LevelsGroup();

        stage.addActor(buttons);
        stage.addActor(statusGroup);
        levels.addActor(mainGroup);
        levels.addActor(secondaryGroup);
        stage.addActor(levels);

        // Called after every actor field is assigned; the adjust overrides in this class read
        // buttons, mainGroup and secondaryGroup.
        adjustScreenDiffrences();
    }

    @Override
    protected String getScreenName() {
        return "LevelSelection";
    }

    @Override
    protected void setActorsDefaultPositions() {
        title.setPosition(0, 0);
        mainGroup.setPosition(0, 0);
        secondaryGroup.setPosition(0, 0);
        buttons.setPosition(0, 0);
        statusGroup.setPosition(0, 0);
    }

    @Override
    protected void adjustToFullVersion() {

        //title adjustments
        float extraSubstraction = 1.5f;
        ActorsController.adjustPosition(title, extraSubstraction);
        float scale = .89f;
        ActorsController.adjustScale(title, scale);

        //buttons adjustments
        scale = 0.91f;
        extraSubstraction = 1.4f;
        ActorsController.adjustScale(mainGroup, scale);
        ActorsController.adjustScale(secondaryGroup, scale);
        ActorsController.adjustScale(buttons, scale);
        ActorsController.adjustPosition(mainGroup, extraSubstraction);
        ActorsController.adjustPosition(secondaryGroup, extraSubstraction);
        ActorsController.adjustPosition(buttons, extraSubstraction);

        //adjustments to status group
        ActorsController.adjustScale(statusGroup, 0.91f);
        ActorsController.adjustPosition(statusGroup, 1f);

        // Taken after the groups are moved, so the hidden group, positioned at extraGroupX plus or
        // minus gapBetweenSets, lines up with the adjusted groups.
        extraGroupX = buttons.getX();
    }

    @Override
    protected void adjustToLiteVersion() {

        //title adjustments
        float startSubstraction = -.3f;
        ActorsController.adjustPosition(title, startSubstraction, 1.5f);
        float scale = .89f;
        ActorsController.adjustScale(title, scale);

        //buttons adjustments
        scale = 0.85f;
        float endSubstraction = 0.6f;
        ActorsController.adjustScale(mainGroup, scale);
        ActorsController.adjustScale(secondaryGroup, scale);
        ActorsController.adjustScale(buttons, scale);
        ActorsController.adjustPosition(mainGroup, startSubstraction, endSubstraction);
        ActorsController.adjustPosition(secondaryGroup, startSubstraction, endSubstraction);
        ActorsController.adjustPosition(buttons, startSubstraction, endSubstraction);

        //adjustments to status group
        ActorsController.adjustScale(statusGroup, 0.88f);
        ActorsController.adjustPosition(statusGroup, startSubstraction, 0.2f);

        // Recorded after the lite adjustments for the same reason as in adjustToFullVersion.
        extraGroupX = buttons.getX();
    }

    public void setLevelAsCompleted(int levelNumberAsInGame) {
        app.preferences.setLevelAsCompleted(levelNumberAsInGame);
    }

    @Override
    public void show() {
        super.show();
        app.soundManager.playGameMusic();
        // A remembered page that is now locked or not playable falls back to page 1; otherwise
        // setCurrentPage runs again to refresh the title and status dots for the same page.
        if (app.preferences.isPageLocked(currentPage) || !app.preferences.isPageAllowedToPlay(currentPage)) {
            setCurrentPage(1);
        } else {
            setCurrentPage(currentPage);
        }
        updateMainGroup();
        // The page chosen above can be played, so its buttons are shown even if a swipe onto a
        // locked page hid them before the screen was left.
        buttons.setVisible(true);
        // Cancels any leftover drag offset or page-turn animation so the current page starts
        // centred.
        levels.clearActions();
        levels.setX(0);
        // Pre-places the hidden group on the right, where a left drag needs it; the first drag
        // sets its position again through updateHiddenGroup.
        secondaryGroup.setX(gapBetweenSets + extraGroupX);

        app.messagingManager.sendShowAdsOnce();
    }

    /**
     * Maps a button's position on the page to a global level number: numberInSet + (currentPage -
     * 1) * levelsPerPage. With 12 levels per page, button 4 on page 3 gives 4 + 24 = 28. Clicks
     * that end a drag are dropped.
     */
    private void onLevelClicked(int numberInSet) {
       if (!isDragged) {
       app.soundManager.playButtonClickSound();
            int levelNumber = numberInSet + (currentPage * app.preferences.levelsPerPage - app.preferences.levelsPerPage);
            app.gameFlowManager.startLevel(levelNumber);
       }
    }

    /**
     * Keeps the status dots and title in step with currentPage; a locked page shows only the
     * locked title, otherwise the title carries the page's alien count.
     */
    private void setCurrentPage(int page) {
        currentPage = page;
        statusGroup.setCurrentState(page);
        if (app.preferences.isPageLocked(page)) {
            title.setLockedTitle(page);
        } else {
            title.setTitleAndNumberOfAliens(page, app.preferences.getNumberOfAliens(page));
        }
    }

    private void updateMainGroup() {
        updateLevelsGroup(mainGroup, currentPage);
    }

    /**
     * Loads the page a drag is revealing into secondaryGroup: a Left drag brings in the next page
     * from the right (+gap), a Right drag the previous page from the left (-gap). Called only from
     * touchDragged with a non-null direction, after isSlidePossible has kept the target page
     * inside 1..numberOfPages.
     */
    private void updateHiddenGroup(Direction lastDirection) {

        switch (lastDirection) {
            case Left:
                secondaryGroup.setX(gapBetweenSets + extraGroupX);
                updateLevelsGroup(secondaryGroup, currentPage + 1);
                break;
            case Right:
                secondaryGroup.setX(-gapBetweenSets + extraGroupX);
                updateLevelsGroup(secondaryGroup, currentPage - 1);
                break;
        }
    }

    /**
     * Lock and full-version markers never both show: a full-version-only page shows the
     * full-version marker and hides the lock even when the page is locked.
     */
    private void updateLevelsGroup(LevelsGroup group, int pageNumber) {

        group.setLockVisible(app.preferences.isPageLocked(pageNumber));
        group.setFullVersionVisible(false);
        if (app.preferences.isPageForFullVersionOnly(pageNumber)) {
            group.setLockVisible(false);
            group.setFullVersionVisible(true);
        }
        group.setLevelsNumbers(pageNumber);
        group.setCompletedLevels(app.preferences.getCompletedLevelsOnPage(pageNumber));
    }

    protected float calculateRelativeDistance(int screenX) {
        // The pixel difference, positive for a leftward move, is converted as a point by the
        // stage, and its x is used as the drag distance in stage units.
        tempRelativeDistance.set(startX - screenX, 0);
        stage.screenToStageCoordinates(tempRelativeDistance);
        return tempRelativeDistance.x;
    }

    private Direction calculateDirection(int screenX) {
        // Finger right of startX means Right; anything else, including no movement, means Left.
        // startX 100 and screenX 160 give -60, so Right.
        return startX - screenX < 0 ? Direction.Right : Direction.Left;
    }

    private boolean isSlidePossible(int screenX) {
        boolean isPageOk = false;
        boolean isAllowedToPlay = true;
        boolean isNoAction = false;

        Direction directionOnScreen = calculateDirection(screenX);

        // Page 1 may only be dragged Left (towards page 2) and the last page only Right; pages in
        // between accept both.
        if ((currentPage > 1 && currentPage < numberOfPages)
                || (currentPage == 1 && directionOnScreen == Direction.Left)
                || (currentPage == numberOfPages && directionOnScreen == Direction.Right)) {
            isPageOk = true;
        }

        // No new drag while levels is still running its snap-back or page-turn animation.
        if (levels.getActions().size == 0) {
            isNoAction = true;
        }

        return isPageOk && isAllowedToPlay && isNoAction;
    }

    @Override
    protected void onBackButtonClick() {
        app.gameFlowManager.showMainMenu();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only the first pointer starts a drag; returning false leaves the touch unhandled by this
        // processor.
        if (pointer == 0) {
            startX = screenX;
            isDragged = false;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // Acts only on release of pointer 0 after a real drag; a plain tap leaves levels where it
        // is.
        if (0 >= pointer && isDragged) {
            if (pointer == 0) {
                relaventDistance = Math.abs(relaventDistance);

                float x = 0;
                float speed = 0.15f;
                Direction directionOnScreenUp = calculateDirection(screenX);

                // A release within 2 stage units of startX snaps back to 0 in 0.15s; beyond that
                // the animation takes 0.25s and turns the page if one exists in that direction.
                if (relaventDistance > 2) {
                    if (directionOnScreenUp == Direction.Right) {
                        if (currentPage >= 2) {
                            // Moving levels right by one gap brings secondaryGroup, set at -gap +
                            // extraGroupX for a Right drag, to extraGroupX, where the main page
                            // was.
                            x = gapBetweenSets;
                            setCurrentPage(currentPage - 1);
                        }
                    } else {
                        if (currentPage <= numberOfPages - 1) {
                            x = -gapBetweenSets;
                            setCurrentPage(currentPage + 1);
                        }
                    }
                    speed += .1f;
                }
                // After the move, the buttons come back only if the page now shown is unlocked and
                // playable. The view rests on secondaryGroup until the next drag, whose
                // updateMainGroup loads the new currentPage into mainGroup before levels jumps
                // back near 0.
                levels.addAction(Actions.sequence(Actions.moveTo(x, 0, speed), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!app.preferences.isPageLocked(currentPage) && app.preferences.isPageAllowedToPlay(currentPage)) {
                            buttons.setVisible(true);
                        }
                    }
                })));
                // Both are cleared so the next drag prepares the hidden group again.
                relaventDistance = 0;
                lastDirection = null;
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenXLive, int screenYLive, int pointer) {
        if (0 >= pointer) {
            // Recomputed on every move from the original startX, so the offset is absolute, not
            // incremental.
            relaventDistance = calculateRelativeDistance(screenXLive);

            if (isSlidePossible(screenXLive) && Math.abs(relaventDistance) > minDisataneToDragged) {
                // The hidden and main groups are reloaded only when the drag starts or reverses
                // direction, not on every move.
                if (lastDirection == null || calculateDirection(screenXLive) != lastDirection) {
                    lastDirection = calculateDirection(screenXLive);
                    updateHiddenGroup(lastDirection);
                    updateMainGroup();
                    buttons.setVisible(false);
                }
                isDragged = true;
                // Subtracts the dead zone so motion starts from 0 at the threshold: a distance of
                // 3 gives 2.5 and levels.setX(-2.5), moving the groups left with the finger.
                float XDragged = (relaventDistance > 0) ? relaventDistance - minDisataneToDragged : relaventDistance + minDisataneToDragged;
                levels.setX(-1f * XDragged);
            }
        }
        return false;
    }

    /**
     * Direction of finger motion relative to startX.
     */
    enum Direction {
        Left,
        Right;
    }
}
