/*
 * Switches the game between menu, level selection, gameplay, tutorial and rate screens, recording
 * the current screen and the one the tutorial interrupted. startLevel is the main path: it shows
 * the game screen and may immediately replace it with the tutorial or a rate prompt. The end
 * callbacks bring the player back to the menu or to the interrupted level, which resumes from its
 * last position.
 */
package com.lordenia.tinyaliensescape;

import com.lordenia.tinyaliensescape.screens.RateGameScreen;
import com.lordenia.tinyaliensescape.screens.TutorialScreen;

public class GameFlowManager {

    TinyAliensEscapeGame app;
    boolean isDisplayedBuyFullVersion = false;
    boolean isGameRanked = false;

    ScreenType currentScreen;
    ScreenType previousScreen;
    int numberOfPlayedLevels = 0;
    int previousLevel = 0;


    public GameFlowManager(TinyAliensEscapeGame app)
    {
        this.app = app;
    }

    public void showMainMenu()
    {
        currentScreen = ScreenType.MainScreen;
        app.setScreen(app.mainMenuScreen);
    }

    public void showLevelSelectionScreen() {

        currentScreen = ScreenType.LevelsScreen;
        app.setScreen(app.levelSelectionScreen);
    }

    public void startLevel(int levelNumber) {

        currentScreen = ScreenType.GameScreen;
        app.gameScreen.isReturnToLastPosition = false;
        app.gameScreen.setLevelNumber(levelNumber);
        app.setScreen(app.gameScreen);

        // The tutorial takes precedence; the rate prompt needs a level above 12 and more than two
        // levels already started, so at the earliest it appears on the fourth start.
        if(!app.preferences.isTutorialCompleted())
        {
            showTutorial();
        }
        else if(!app.preferences.isGameRanked() && !isGameRanked && levelNumber > 12 && numberOfPlayedLevels>2)
        {
            // Set before the screen opens, so the prompt shows at most once per manager instance
            // even if the player never rates.
            isGameRanked = true;
            showRateGameScreen();
        }
        numberOfPlayedLevels++;
    }

    private void returnToGameScreen() {
        currentScreen = ScreenType.GameScreen;
        app.gameScreen.isReturnToLastPosition = true;
        app.setScreen(app.gameScreen);
    }

    public void showNextLevel(int nextLevel) {
        // A level the preferences do not allow sends the player to level selection instead.
        if(app.preferences.isCanPlayLevel(nextLevel))
        {
            app.gameScreen.isReturnToLastPosition = false;
            app.gameScreen.setLevelNumber(nextLevel);
            startLevel(nextLevel);
        }
        else
        {
            showLevelSelectionScreen();
        }
    }

    public void showTutorial() {
        previousScreen = currentScreen;
        currentScreen = ScreenType.TutorialSceen;
        app.setScreen(new TutorialScreen(app));
    }

    public void onTutorialEnded() {

        app.preferences.setTutorialAsCompleted();
        // Only the main and game screens are handled; any other previous screen leaves the
        // tutorial screen showing.
        switch (previousScreen)
        {
            case MainScreen:
                showMainMenu();
                break;
            case GameScreen:
                returnToGameScreen();
                break;
        }
    }

    public enum ScreenType
    {
        MainScreen,
        GameScreen,
        LevelsScreen,
        TutorialSceen,
        BuyFullFersionScreen,
        RateGameScreen,
    }

    private void showRateGameScreen() {
        currentScreen = ScreenType.RateGameScreen;
        app.setScreen(new RateGameScreen(app));
    }

    public void onGetFullVersionEnded() {
        switch (previousScreen)
        {
            case MainScreen:
                showMainMenu();
                break;
            case GameScreen:
                returnToGameScreen();
                break;
        }
    }

    public void onRateGame() {

        app.preferences.setGameAsRanked();
        app.messagingManager.startRateGameOperation();
    }

    public void onRateGameEnded() {

        returnToGameScreen();
    }
}
