/*
 * Runs one puzzle level: it loads the board from a level file, builds the tiles, stones, blocks
 * and buttons from it, and turns each board-button tap into a Board simulation whose movement
 * changes are then animated. GamePlayManager counts steps and time, and analytics reports them as
 * milliseconds when a level is left or completed. The isAnimationPlaying flag blocks board taps,
 * restart, hint, options and back while the level-complete animation runs. Three overlays share
 * one set of listeners: the level-complete dialog, the options dialog and the control buttons.
 * Setting isReturnToLastPosition makes show() keep the current board and only reset the overlays.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.GamePlayManager;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;
import com.lordenia.tinyaliensescape.actors.BoardButton;
import com.lordenia.tinyaliensescape.actors.BoardButtonsSet;
import com.lordenia.tinyaliensescape.actors.BoardSet;
import com.lordenia.tinyaliensescape.actors.BoardTilesSet;
import com.lordenia.tinyaliensescape.actors.DynamicBlocksSet;
import com.lordenia.tinyaliensescape.actors.FinalPositionsGroup;
import com.lordenia.tinyaliensescape.actors.GameControlButtons;
import com.lordenia.tinyaliensescape.actors.GameOptionsDialog;
import com.lordenia.tinyaliensescape.actors.LevelCompleteDialog;
import com.lordenia.tinyaliensescape.actors.StonesGroup;
import com.lordenia.tinyaliensescape.board.Board;

public class GameScreen extends BaseScreen
{
	/**
	 * Holds the step count and level timer, which are reported to analytics and cleared on each
	 * fresh load and on completion.
	 */
	GamePlayManager gamePlayManager = new GamePlayManager();

	BoardTilesSet tilesSet = new BoardTilesSet();
	BoardSet boardSet = new BoardSet();
	DynamicBlocksSet dynamicBlocksSet = new DynamicBlocksSet();
	FinalPositionsGroup finalPositionsSet = new FinalPositionsGroup();
	BoardButtonsSet buttonsSet;
	StonesGroup stones = new StonesGroup();
	LevelCompleteDialog levelCompleteDialog;
	GameOptionsDialog optionsDialog;
	GameControlButtons controlButtons;
	/**
	 * Parent of every board layer, so one scale and position moves the whole board together.
	 */
	Group boardObjects = new Group();

	int currentLevelNumber = 1;

	/**
	 * True only during the 2.8 second completion animation, and it is cleared by the delayed
	 * action in onLevelCompleted.
	 */
	boolean isAnimationPlaying = false;
	/**
	 * When true, show() skips reloading the level, so the player returns to the moves already
	 * made.
	 */
	public boolean isReturnToLastPosition;

	Board board = new Board();

	public GameScreen(TinyAliensEscapeGame game)
	{
		super(game);

		stage.addActor(ActorsController.createImage("Background2"));

		// Must run before the dialogs and control buttons are added to the stage below, because
		// this call is where they are created; adding them earlier would add null fields.
		initButtonsEventControlers();

		boardObjects.addActor(boardSet);

		buttonsSet = new BoardButtonsSet(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if (!isAnimationPlaying)
				{
					// Each board button carries its own row and column, so one listener serves the
					// whole grid.
					BoardButton actor = (BoardButton) event.getListenerActor();
					onButtonClick(actor.i, actor.j);
				}
			}
		});

		// Children are drawn in the order they are added, so the final-position hints lie under
		// the tiles and the blocks are drawn on top.
		boardObjects.addActor(finalPositionsSet);
		boardObjects.addActor(tilesSet);
		boardObjects.addActor(buttonsSet);
		boardObjects.addActor(stones);
		boardObjects.addActor(dynamicBlocksSet);

		stage.addActor(boardObjects);
		stage.addActor(levelCompleteDialog);
		stage.addActor(optionsDialog);
		stage.addActor(controlButtons);

		adjustScreenDiffrences();
	}

	@Override
	protected String getScreenName()
	{
		// Level 3, for example, gives "Level3".
		return "Level" + currentLevelNumber;
	}

	private void initButtonsEventControlers()
	{
		ChangeListener onlevelSelectionListener = new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				app.soundManager.playButtonClickSound();

				// The timer is in seconds, so 12.5 s is sent as 12500 ms.
				app.analytics.trackLevelTime("Level" + currentLevelNumber + "LeaveTime",
						(long) (gamePlayManager.getTime() * 1000));

				onLevelSelectionButtonClick();
			}
		};

		ChangeListener onRestartLevelListener = new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!isAnimationPlaying)
				{
					app.soundManager.playRestartButtonClickSound();

					// The same restart listener serves both the dialog and the control bar, so the
					// dialog's display state decides which button is logged.
					if (levelCompleteDialog.isDisplayed())
						app.analytics.trackButtonClickEvent("LevelCompleteDialogRestartButton");
					else
						app.analytics.trackButtonClickEvent("GameScreenRestartButton");

					onRestartButtonClick();
				}
			}
		};

		ChangeListener onNextLevelListener = new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				app.soundManager.playButtonClickSound();
				onNextLevelButtonClick();
			}
		};

		ChangeListener onTutorialListener = new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				app.soundManager.playButtonClickSound();
				onHelpButtonClick();
			}
		};

		ClickListener onSoundListener = new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				onSoundButtonClick();
			}
		};
		ClickListener onMusicListener = new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				onMusicButtonClick();
			}
		};

		// Given to the options dialog, this brings back the control buttons and restarts the timer
		// that was paused when the options opened.
		Runnable afterCompleteHideOptionsRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				controlButtons.show();
				gamePlayManager.startTimer();
			}
		};

		ClickListener onHintListener = new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if (!isAnimationPlaying)
				{
					onHintButtonClick();
				}
			}
		};

		ClickListener onShowOptionsListener = new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if (!isAnimationPlaying && !optionsDialog.isDisplayed()
						&& getTapCount() == 1)
				{
					app.soundManager.playButtonClickSound();

					gamePlayManager.pauseTimer();
					controlButtons.hide();
					optionsDialog.show();
				}
			}
		};

		levelCompleteDialog = new LevelCompleteDialog(onlevelSelectionListener, onRestartLevelListener,
				onNextLevelListener);

		optionsDialog = new GameOptionsDialog(onlevelSelectionListener, onTutorialListener,
				onSoundListener, onMusicListener, afterCompleteHideOptionsRunnable);

		controlButtons = new GameControlButtons(onShowOptionsListener, onRestartLevelListener, onHintListener);
	}

	@Override
	protected void setActorsDefaultPositions()
	{
		boardObjects.setPosition(0, 0);
		levelCompleteDialog.setPosition(0, 0);
		optionsDialog.setPosition(0, 0);
		controlButtons.setPosition(0, 0);
	}

	@Override
	protected void adjustToFullVersion()
	{
		ActorsController.adjustScale(boardObjects, 0.84f);
		ActorsController.adjustPosition(boardObjects, 0.8f);

		ActorsController.adjustScale(controlButtons, 0.87f);
		ActorsController.adjustPosition(controlButtons, 0.7f);

		ActorsController.adjustScale(optionsDialog, 0.9f);
		ActorsController.adjustPosition(optionsDialog, 0.5f);

		ActorsController.adjustScale(levelCompleteDialog, 0.9f);
		ActorsController.adjustPosition(levelCompleteDialog, 1);
	}

	@Override
	protected void adjustToLiteVersion()
	{
		ActorsController.adjustScale(boardObjects, 0.77f);
		// The lite layout shifts the board and control buttons by separate x and y amounts, unlike
		// the single value used in the full layout.
		ActorsController.adjustPosition(boardObjects, -0.6f, -0.4f);

		ActorsController.adjustScale(controlButtons, 0.83f);
		ActorsController.adjustPosition(controlButtons, -0.75f, -0.5f);

		ActorsController.adjustScale(optionsDialog, 0.9f);
		ActorsController.adjustPosition(optionsDialog, 0.5f);

		ActorsController.adjustScale(levelCompleteDialog, 0.9f);
		ActorsController.adjustPosition(levelCompleteDialog, 1);
	}

	@Override
	public void show()
	{
		super.show();

		app.soundManager.playGameMusic();

		if (!isReturnToLastPosition)
		{
			// Level 4, for example, loads "Levels/Level4.txt"; the tile, stone, button and block
			// layers are then rebuilt from that board.
			board.loadFromFile("Levels/Level" + currentLevelNumber + ".txt");
			gamePlayManager.resetCounters();
			boardSet.setRandomBackgroundImage();
			buttonsSet.setButtons(board.getButtons());
			tilesSet.setTiles(board.getTiles());
			stones.setStones(board.getStaticBlocks());

			// Earlier hints are hidden, so a new hint can be bought for this level.
			finalPositionsSet.hide();

			// The three shape target lists take the first three entries of colorsOrder, so each
			// target is tinted like its tiles.
			finalPositionsSet.setFinalPositions(board.shape1PositionsList,
					tilesSet.colorsOrder.get(0));
			finalPositionsSet.setFinalPositions(board.shape2PositionsList,
					tilesSet.colorsOrder.get(1));
			finalPositionsSet.setFinalPositions(board.shape3PositionsList,
					tilesSet.colorsOrder.get(2));

			dynamicBlocksSet.setDynamicBlocks(board.getDynamicBlocks());

			optionsDialog.setSoundButton(app.preferences.isSoundEnabled());
			optionsDialog.setMusicButton(app.preferences.isMusicEnabled());
			controlButtons.hintButton.setHintsCount(app.preferences.getHintsNumber());
		}

		// These run on both fresh and returning shows, so neither dialog is left open and the
		// controls are visible again.
		levelCompleteDialog.hide();
		optionsDialog.hideWithoutAnimation();
		controlButtons.show();
	}

	@Override
	public void render(float delta)
	{
		super.render(delta);
		gamePlayManager.updateTimer(delta);
	}

	public void setLevelNumber(int levelNumber)
	{
		currentLevelNumber = levelNumber;
	}

	@Override
	protected void onBackButtonClick()
	{
		if (!isAnimationPlaying)
		{
			// The first back press opens the options and pauses the timer; a back press while a
			// dialog is open logs the leave time and goes to level selection.
			if (!optionsDialog.isDisplayed() && !levelCompleteDialog.isDisplayed())
			{
				gamePlayManager.pauseTimer();
				optionsDialog.show();
				controlButtons.hide();
			}
			else
			{
				app.analytics.trackLevelTime("Level" + currentLevelNumber + "LeaveTime",
						(long) (gamePlayManager.getTime() * 1000));

				app.gameFlowManager.showLevelSelectionScreen();
			}
		}
	}

	@Override
	protected void onMenuButtonClick()
	{
	}

	private void onButtonClick(int i, int j)
	{
		// simulateClick reports how many things moved; only a real move (above zero) plays the
		// slide sound and counts as a step.
		int numberOfChanges = board.simulateClick(i, j);

		if (numberOfChanges > 0)
		{
			app.soundManager.playTileSlideSound();
			gamePlayManager.increaseStepsCount();
		}

		// The last movement changes are applied even when nothing moved, and only after that is
		// the board checked for the final state.
		tilesSet.changePossitions(board.getLastTilesMovementChanges());
		dynamicBlocksSet.changePossitions(board.getLastDinamicBlocksMovementChanges());

		if (board.isBoardAtFinalState())
		{
			onLevelCompleted();
		}
	}

	private void onLevelCompleted()
	{
		// Steps and time are reported before resetCounters clears them; after the reset they would
		// be sent as zero.
		app.analytics.trackEvent("InnerActions", "HintSystem",
				"Level" + currentLevelNumber + "_Steps", gamePlayManager.getStepsCount());

		app.analytics.trackLevelTime("Level" + currentLevelNumber + "CompleteTime",
				(long) (gamePlayManager.getTime() * 1000));

		gamePlayManager.resetCounters();

		isAnimationPlaying = true;
		tilesSet.playAnimation();

		// Progress is saved before the delayed dialog reads it, so releasedAliens already includes
		// this level's tiles.
		app.preferences.increaseNumberOfAliens(currentLevelNumber, board.getNumberOfTiles());
		app.preferences.setLevelAsCompleted(currentLevelNumber);

		app.soundManager.playFinalAnimationSound();

		// After the 2.8 s delay, input is unlocked and the completion dialog replaces the control
		// buttons.
		tilesSet.addAction(
				Actions.sequence(
						Actions.delay(2.8f),
						Actions.run(new Runnable()
						{
							@Override
							public void run()
							{
								isAnimationPlaying = false;

								int stageNumber = app.preferences.getPageNumber(currentLevelNumber);
								int releasedAliens = app.preferences.getNumberOfAliens(stageNumber);

								levelCompleteDialog.show(currentLevelNumber, stageNumber, releasedAliens);
								controlButtons.hide();
							}
						})));

	}

	protected void onNextLevelButtonClick()
	{
		// From level 5, for example, this asks the flow manager for level 6.
		app.gameFlowManager.showNextLevel(currentLevelNumber + 1);
	}

	private void onRestartButtonClick()
	{
		levelCompleteDialog.hide();
		controlButtons.show();

		// The board model is reset first, and then each visual layer returns to its starting
		// layout. Revealed hints stay visible after a restart.
		board.reset();

		buttonsSet.restart();
		tilesSet.restart();
		dynamicBlocksSet.restart();
	}

	private void onHelpButtonClick()
	{
		app.gameFlowManager.showTutorial();
	}

	private void onSoundButtonClick()
	{
		if (app.preferences.isSoundEnabled())
		{
			app.soundManager.disableSound();
			app.preferences.setSoundDisabled();
		}
		else
		{
			app.soundManager.enableSound();
			app.preferences.setSoundEnabled();
			// The click sound plays only after sound is enabled, so turning sound on is audible
			// and turning it off is silent.
			app.soundManager.playButtonClickSound();
		}
	}

	private void onMusicButtonClick()
	{
		if (app.preferences.isMusicEnabled())
		{
			app.soundManager.disableMusic();
			app.preferences.setMusicDisabled();
		}
		else
		{
			app.soundManager.enableMusic();
			app.preferences.setMusicEnabled();
			// Music restarts right away when turned back on.
			app.soundManager.playGameMusic();
		}
	}

	private void onLevelSelectionButtonClick()
	{
		app.gameFlowManager.showLevelSelectionScreen();
	}

	private void onHintButtonClick()
	{
		// A hint costs one stored hint only when the targets are not already shown, so repeated
		// taps spend nothing more, and a stored count of 3 becomes 2 after one reveal.
		if (!finalPositionsSet.isVisible())
		{
			app.soundManager.playHintButtonClickedSound();

			app.analytics.trackButtonClickEvent("HintButtonClick_" + currentLevelNumber);
			finalPositionsSet.show();
			app.preferences.setHintsNumber(app.preferences.getHintsNumber() - 1);
			controlButtons.hintButton.setHintsCount(app.preferences.getHintsNumber());
		}
	}
}
