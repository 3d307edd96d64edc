package com.lordenia.tinyaliensescape;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.auxilary.IActivityMessaging;
import com.lordenia.auxilary.IAnalytics;
import com.lordenia.auxilary.IGameMessaging;
import com.lordenia.tinyaliensescape.screens.GameScreen;
import com.lordenia.tinyaliensescape.screens.LevelSelectionScreen;
import com.lordenia.tinyaliensescape.screens.MainMenuScreen;

public class TinyAliensEscapeGame extends Game implements IActivityMessaging{
	
	public final boolean isFullVersion = false; //constant boolean full version. if set to true wont show ads.
	
	public LevelSelectionScreen levelSelectionScreen;//levelselectionScreen object.
	public GameScreen gameScreen;//gameScreen object.
	public MainMenuScreen mainMenuScreen;//mainMenu object.
	public TextureAtlas textureAtlas;//texture atlas object. read from the assets folder.
	public Vector2 screenUnits = new Vector2(); //screen units vector, width is 9 units, height scaled by the aspect ratio.
	public MessagingManager messagingManager;//messagingManager object.
	public SoundManager soundManager; //soundManager Object.
	public GamePreferences preferences; //preferences object.
	public GameFlowManager gameFlowManager; //game flow mnager, controlling transitions of screens / views.
	public IGameMessaging gameMessaging; // interface which the constructor receives, implemented in the Activity class. to communicate with the activity java class.
	public IAnalytics analytics; // analytics interface.
	
	public TinyAliensEscapeGame(IGameMessaging gameMessaging,IAnalytics analytics){
		this.gameMessaging = gameMessaging;
		this.analytics = analytics;
	}

	@Override
	public void create () {
		Gdx.app.setLogLevel(Application.LOG_NONE); // set there will be no logs.
		Gdx.input.setCatchBackKey(true);//set the input handling of the backkey to true.
		Gdx.input.setCatchMenuKey(true);//set the input handling of the menukey to true.
		
		//the screen width is 9 units, the height is scaled by the same unit length.
		screenUnits.set(9f, (Gdx.graphics.getHeight()*9f/Gdx.graphics.getWidth()));
		
		// Preferences and managers come before the screens, which take this game object when
		// built.
		preferences = new GamePreferences();
		soundManager = new SoundManager();
		gameFlowManager  = new GameFlowManager(this);
		messagingManager = new MessagingManager(this);
		
		if(preferences.isSoundEnabled()){
			soundManager.enableSound();
		}
		if(preferences.isMusicEnabled()){
			soundManager.enableMusic();
		}
		
		//init the ActorsController Static class.
		ActorsController.textureAtlas = new TextureAtlas(Gdx.files.internal("Images/All.pack"));  
		textureAtlas = ActorsController.textureAtlas;
		//height units missing from a 16 units tall screen, never negative.
		float substractedUnits = (16 - screenUnits.y) > 0 ? (16 - screenUnits.y) : 0;
		ActorsController.substractedHeightUnits = substractedUnits;
		
		mainMenuScreen = new MainMenuScreen(this);
		gameScreen = new GameScreen(this);
		levelSelectionScreen = new LevelSelectionScreen(this);
		
		gameFlowManager.showMainMenu();
	}
	
	/**
	 * Disposes shared resources before asking libgdx to exit; the atlas is also held by
	 * ActorsController, so nothing may use it afterwards.
	 */
	public void exitGame(){
		soundManager.dispose();
		textureAtlas.dispose();
		mainMenuScreen.dispose();
		levelSelectionScreen.dispose();
		gameScreen.dispose();
		Gdx.app.exit();
	}
	
	private void setNeedToReadjustAllScreens(){
		gameScreen.setNeedToReadjustScreen();
		levelSelectionScreen.setNeedToReadjustScreen();
		mainMenuScreen.setNeedToReadjustScreen();
		mainMenuScreen.updateBallonMessage();
	}

}
