/*
 * A scripted two-step tutorial screen on top of BaseScreen. The constructor builds a fixed actor
 * tree once, and show() puts every actor back in its starting layout each time the screen appears.
 * Each board button's click handler advances currentStep, which gates the script. Button 1 slides
 * the first alien, swaps the tutorial texts and moves the looping hand to button 2. Button 2
 * slides the second alien, plays the final animation and then ends the tutorial through
 * onBackButtonClick. All timing runs as scene2d actions, so the delays queued on each actor decide
 * the order on screen.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;
import com.lordenia.tinyaliensescape.actors.BoardButton;
import com.lordenia.tinyaliensescape.actors.BoardTile;
import com.lordenia.tinyaliensescape.actors.FinalPositionsGroup;
import com.lordenia.tinyaliensescape.actors.SimpleDynamicAnimation;
import com.lordenia.tinyaliensescape.board.BoardPosition;
import com.lordenia.tinyaliensescape.board.BoardScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class TutorialScreen extends BaseScreen{

	/**
	 * Turns board grid indices into stage x and y values; every placement in show() and in the
	 * click handlers goes through it.
	 */
	BoardScreenHelper converter = new BoardScreenHelper();
	
	Group boardObjects;
	Group controlButtons;
	FinalPositionsGroup finalPositionsSet;
	Image stone;
	BoardTile alien1;
	BoardTile alien2;
	BoardButton button1;
	BoardButton button2;
	Image tutorialStep1;
	Image tutorialStep2;
	SimpleDynamicAnimation hand = new SimpleDynamicAnimation("HandAnimation", 0.25f);
	
	/**
	 * Gates the click handlers. It goes 1 to 2 on button 1 and 2 to 3 on button 2, so repeated or
	 * out-of-order clicks do nothing. show() sets it back to 1.
	 */
	int currentStep = 1;
	
	/**
	 * Seconds after a click before the current tutorial text hides. With comeBackDelay at 0.5, no
	 * text is shown between 0.1 and 0.5 seconds after button 1.
	 */
	float removeDelay = 0.1f;
	float comeBackDelay = 0.5f;
	
	public TutorialScreen(TinyAliensEscapeGame game) 
	{
		super(game);

		boardObjects = new Group();
		controlButtons = new Group();
		finalPositionsSet = new FinalPositionsGroup();
		
		// Added to the stage before both groups, so it is drawn beneath them, since scene2d draws
		// children in the order they were added.
		stage.addActor(ActorsController.createImage("Background2"));
		boardObjects.addActor(ActorsController.createImage("Board"));

		stone = ActorsController.createImage("Stone");
		boardObjects.addActor(stone);
		
		boardObjects.addActor(finalPositionsSet);
		alien1 = new BoardTile();
		boardObjects.addActor(alien1);
		alien2 = new BoardTile();
		boardObjects.addActor(alien2);
		button1 = new BoardButton();
		button1.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onButton1Click();				
			}
		});

		boardObjects.addActor(button1);
		button2 = new BoardButton();
		button2.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onButton2Click();				
			}
		});

		boardObjects.addActor(button2);
		
		hand.setAnimationPlayMode(Animation.PlayMode.LOOP_PINGPONG);
		// The hand is added to boardObjects last, so it sits on top of the buttons; disabling
		// touch lets clicks over it reach the button underneath.
		hand.setTouchable(Touchable.disabled);

		tutorialStep1 = ActorsController.createImage("TutorialStep1");
		tutorialStep2 = ActorsController.createImage("TutorialStep2");
		
		controlButtons.addActor(ActorsController.createImage("RestartButton"));
		controlButtons.addActor(ActorsController.createImage("OptionsButton"));
		
		// Added after the buttons and aliens, so the texts are drawn over the board.
		boardObjects.addActor(tutorialStep1);
		boardObjects.addActor(tutorialStep2);
		
		stage.addActor(controlButtons);
		boardObjects.addActor(hand);
		stage.addActor(boardObjects);
		
		adjustScreenDiffrences();
	}
	@Override
	protected String getScreenName() {
		return "Tutorial";
	}

	@Override
	protected void setActorsDefaultPositions() {
		boardObjects.setPosition(0,0);
		controlButtons.setPosition(0,0);
	}

	@Override
	protected void adjustToFullVersion() 
	{
		ActorsController.adjustScale(boardObjects, 0.84f);
		ActorsController.adjustPosition(boardObjects, 0.8f);

		ActorsController.adjustScale(controlButtons, 0.87f);
		ActorsController.adjustPosition(controlButtons, 0.7f);

	}

	@Override
	protected void adjustToLiteVersion() 
	{
		ActorsController.adjustScale(boardObjects, 0.77f);
		ActorsController.adjustPosition(boardObjects, -0.6f, -0.4f);

		ActorsController.adjustScale(controlButtons, 0.83f);
		ActorsController.adjustPosition(controlButtons, -0.75f, -0.5f);
	}

	@Override
	public void show() {
		super.show();
		currentStep = 1;
		// Drops the text and hand steps still pending from a tutorial that was left, so they
		// cannot hide the text or end this one.
		tutorialStep1.clearActions();
		tutorialStep2.clearActions();
		hand.clearActions();
		tutorialStep1.setVisible(true);
		tutorialStep2.setVisible(false);
		// The restart and options images stay hidden for the whole tutorial.
		controlButtons.setVisible(false);
		button1.setVisible(true);
		button2.setVisible(true);
		
		alien1.setVisible(true);
		alien2.setVisible(true);
		stone.setVisible(true);
		
		hand.setVisible(true);
		
		stone.setPosition(converter.convertX(4),converter.convertY(0));
		alien1.setTile("Square_Green2", 11000, 4);
		alien2.setTile("Square_Green2", 10010, 5);

		List<BoardPosition> finalPositions = new ArrayList<BoardPosition>();
		finalPositions.add(new BoardPosition(1,3));
		finalPositions.add(new BoardPosition(1,4));
		finalPositionsSet.setFinalPositions(finalPositions, "Green");

		// Drops a slide still pending from an earlier run, so it cannot move an alien after it has
		// been placed below.
		alien1.clearActions();
		alien2.clearActions();
		
		// Alien 1 starts at column 4, row 3 and button 1 slides it to row 1. Alien 2 starts at
		// column 1, row 1 and button 2 slides it to column 3.
		alien1.setPosition(converter.convertX(4), converter.convertY(3));
		alien2.setPosition(converter.convertX(1), converter.convertY(1));

		button1.setPosition(converter.convertX(4), converter.convertY(4));
		button2.setPosition(converter.convertX(0), converter.convertY(1));
		button1.setChecked(true);
		button2.setChecked(true);

		// The hand starts at y 0, then after 0.5 seconds glides for 0.6 seconds to just under
		// button 1, 0.55 below its row.
		hand.setPosition(converter.convertX(4)+0.25f, 0);
		hand.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(converter.convertX(4)+0.25f, converter.convertY(4)-0.55f, 0.6f)));
	}
	
	void onButton1Click()
	{
		if(currentStep == 1)
		{
			app.soundManager.playTileSlideSound();

			alien1.addAction(Actions.moveTo(converter.convertX(4), converter.convertY(1), 0.15f));
			tutorialStep1.addAction(Actions.sequence(Actions.delay(removeDelay), Actions.visible(false)));
			tutorialStep2.addAction(Actions.sequence(Actions.delay(comeBackDelay), Actions.visible(true), Actions.run(new Runnable() 
			{
				@Override
				public void run() 
				{
					button1.setDisabled(false);
				}
			})));
			
			// A waiting delay of 1 second lets the hand finish its first glide before it heads to
			// button 2.
			hand.addAction(Actions.sequence(Actions.delay(1), Actions.moveTo(converter.convertX(0)+0.25f, converter.convertY(1)-0.55f, 0.6f)));
			
			currentStep++;
		}
	}
	
	void onButton2Click()
	{
		if(currentStep == 2)
		{
			hand.addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));

			app.soundManager.playTileSlideSound();
			// Drops the show-and-re-enable sequence queued by button 1. For example, a click 0.3
			// seconds after button 1 would hide the text at 0.4, and the old sequence would show
			// it again at 0.5.
			tutorialStep2.clearActions();
			// Timeline from the click: the text hides at 0.1 seconds, then the final sound and
			// both alien animations start, and about 4.6 seconds after the click the tutorial
			// ends.
			tutorialStep2.addAction(Actions.sequence(Actions.delay(removeDelay), Actions.visible(false), 
					Actions.run(new Runnable()
					{
						@Override
						public void run() 
						{
							app.soundManager.playFinalAnimationSound();
							alien1.playAnimation();
							alien2.playAnimation();
						}
						
					}),
					Actions.delay(4.5f),
					Actions.run(new Runnable()
					{
						@Override
						public void run() 
						{
							onBackButtonClick();
							
						}
						
					})
			));
			// The second alien slides one row-1 step at a time over 0.15 seconds, from column 1 to
			// column 3.
			alien2.addAction(Actions.moveTo(converter.convertX(3), converter.convertY(1), 0.15f));
			
			currentStep++;
		}
	}

	@Override
	protected void onBackButtonClick() {
		// Both the back button and the end of the scripted sequence leave the tutorial through the
		// game flow manager.
		app.gameFlowManager.onTutorialEnded();		
		
	}
}
