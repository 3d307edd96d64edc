package com.lordenia.tinyaliensescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.BitSet;

//preferences manager class.
public class GamePreferences{
	//private members used for getting and saving preferences
	private final static String PREFS_NAME = "tinyalianspref";
	private final static String ESCAPED_ALIENS = "aomwnd";
	private final static String LEVELS_STRING = "nkjW";
	private final static String VERSION_122 = "version1.22";
	private final static String TUTORIAL_COMPLETED = "ifna";
	private final static String FULL_VERSION = "opahfg";
	private final static String HINTS_NUMBER = "mmkwuf";
	private final static String IS_GAME_RANKED = "urinnms";
	private final static String HINTS_REWARDED = "pjakjd";
	private final static String SOUND = "qwmdd";
	private final static String MUSIC = "uyytgd";
	/**
	 * Stored under FULL_VERSION; only FULL_VERSION_VALUE unlocks pages past numberOfFreeStages.
	 */
	private final static int LITE_VERSION_VALUE = 20;
	private final static int FULL_VERSION_VALUE = 592;
	//private members used in managing the preference manager and managing the game content.
	private Preferences prefs;
	private boolean isSoundEnabled;
	private boolean isMusicEnabled;
	private boolean isTutorialCompleted;
	private int versionValue;
	private boolean isGameRanked;
	
	//the number of hints left
	private int hintsNumber;
	
	//the number of hints rewarded
	private int hintsRewarded;
	
	//this bit set is used for managing the levels states.
	BitSet openLevels;
	
	//the number of levels on each page, 12.
	public int levelsPerPage = 12;
	
	// defines the number of stages which are playable without the full version.
	int numberOfFreeStages = 5;
	
	// defines the number of hints at the beginning of a game.
	int numberOfHintsPerPage = 3;
	
	//below are defined all the needed aliens numbers in order to achieve to the next gate.
	int[] neededAlinesNumbers = {0,20,34,38,52,99,99,99,99,99};
	int[] currentAlinesNumbers;
	
	//constructor.
	public GamePreferences(){
		//init the prefs object.
		prefs = Gdx.app.getPreferences(PREFS_NAME);
		//below is a veriosn check.
		prefs.putBoolean(VERSION_122, true);
		//one bit per level, levels are numbered from 1.
		openLevels = new BitSet(getNumberOfPages()*levelsPerPage+1);
		//init prefernces from the saved prefs object.
		isSoundEnabled = prefs.getBoolean(SOUND, true);
		isMusicEnabled = prefs.getBoolean(MUSIC , true);
		isTutorialCompleted = prefs.getBoolean(TUTORIAL_COMPLETED, false);
		versionValue = prefs.getInteger(FULL_VERSION, LITE_VERSION_VALUE);
		isGameRanked = prefs.getBoolean(IS_GAME_RANKED, false);
		hintsNumber = prefs.getInteger(HINTS_NUMBER, numberOfHintsPerPage);
		hintsRewarded = prefs.getInteger(HINTS_REWARDED, 0);
		// Both need prefs and the sized structures above, so they run last.
		getCurrentAliens();
		getOpenLevels();
	}
	
	//gets the levels and turn the corresponding stages that are completed into bit. (bit set)
	private void getOpenLevels(){
		// The default "{0}" marks only level 0, so a fresh install has no real level completed;
		// splitting on non-digits turns BitSet.toString output like "{0, 3, 7}" into numbers, and
		// the leading empty piece before the first digit is skipped.
		String[] opened = prefs.getString(LEVELS_STRING, "{0}").split("\\D+");
		for(String levelString : opened){
			if(!levelString.equals("")){
				openLevels.set(Integer.parseInt(levelString));
			}
		}
	}
	
	//gets a page numbers and returns the completed levels in an array.
	public boolean[] getCompletedLevelsOnPage( int pageNumber){
		boolean[] returnArray = new boolean[levelsPerPage];
		int arrayIndex=0;
		// Pages are numbered from 1: page 2 covers levels 13 to 24, written to indexes 0 to 11 of
		// the result.
		for(int i=levelsPerPage * pageNumber - levelsPerPage +1 ; i < levelsPerPage*pageNumber + 1 ; i++){
			returnArray[arrayIndex++] = openLevels.get(i);
		}
		return returnArray;
	}
	
	//sets a level number as completed. turns on the corresponding bit in the bit set.
	public void setLevelAsCompleted(int levelNumber){
		openLevels.set(levelNumber);
		// The whole set is saved in BitSet.toString form, which getOpenLevels parses back on the
		// next start.
		prefs.putString(LEVELS_STRING, openLevels.toString());
		prefs.flush();
	}
	
	//returns if a level is completed.
	public boolean isLevelComplete(int levelNumber){
		return openLevels.get(levelNumber);
	}
	
	//used for getting previous session aliens. 
	private void getCurrentAliens(){
		currentAlinesNumbers = new int[getNumberOfPages()];
		// The saved string holds counts for pages 1 and up, so filling starts at index 1 and index
		// 0 stays 0; with the default "0", page 1 starts at 0.
		String[] savedNumbers = prefs.getString(ESCAPED_ALIENS, "0").split(",");
		int index = 1;
		for(String currentString : savedNumbers){
			// More than nine saved values would run past the array, which has one slot per entry
			// of neededAlinesNumbers.
			currentAlinesNumbers[index++] = Integer.parseInt(currentString);
		}
	}
	
	//returns the current number of aliens saved disregarding to gates.
	public int getNumberOfAliens(int pageNumber){
		return currentAlinesNumbers[pageNumber];
	}
	
	//returns the needed number of aliens to the next gate.
	public int getLeftToRelease(int pageNumber){
		int leftToRelease =  neededAlinesNumbers[pageNumber]-currentAlinesNumbers[pageNumber];
		// Never negative: once the needed number is reached or passed, zero is returned.
		return (leftToRelease > 0 ? leftToRelease : 0);
	}
	
	//handles the saving of aliens to preferences every level. upon level completition.
	public void increaseNumberOfAliens(int levelNumber , int addition){
		//if the level number does not completed before.
		if(!isLevelComplete(levelNumber)){
			int pageNumber = getPageNumber(levelNumber);
			currentAlinesNumbers[pageNumber]+=addition;
			String saveString = new String();
			// Index 0 is left out so the saved list lines up with the index-1 start in
			// getCurrentAliens; ten slots give "a,b,...,i" with nine values.
			for(int i = 1 ; i < currentAlinesNumbers.length ; i++){
				saveString+=currentAlinesNumbers[i]+",";
			}
			// Drops the trailing comma.
			prefs.putString(ESCAPED_ALIENS, saveString.substring(0, saveString.length()-1));
			prefs.flush();
		}
	}
	
	//return the number of pages available for the game.
	private int getNumberOfPages(){
		return neededAlinesNumbers.length;
	}
	
	//is the page locked because there is not enough aliens to access the next gate.
	//page number start from zero on page 1.
	public boolean isPageLocked(int pageNumber){
		// A page is judged by the previous slot: page 1 checks slot 0, which is 0 against a need
		// of 0 and so is never locked; page 2 checks slot 1 against 20.
		return  (currentAlinesNumbers[pageNumber-1]  < neededAlinesNumbers[pageNumber-1]);
	}
	
	//is the page is for full version only
	//page number start from zero on page 1.
	public boolean isPageForFullVersionOnly(int pageNumber){
		return (pageNumber > numberOfFreeStages);
	}
	
	//if the page number is permitted to the user and allowed.
	//page number start from zero on page 1.
	public boolean isPageAllowedToPlay(int pageNumber){
		return (isFullVersion() || pageNumber <= numberOfFreeStages);
	}
	
	//is allowed to play this level.
	public boolean isCanPlayLevel(int levelNumber){
		int pageNumber = getPageNumber(levelNumber);
		return (!isPageLocked(pageNumber) &&  isPageAllowedToPlay(pageNumber));
	}
	
	//get page number from a level number.
	public int getPageNumber(int levelNumber){
		int page = levelNumber/levelsPerPage;
		// Rounds up: level 12 is on page 1, level 13 on page 2; level 0 gives page 0.
		int divided = levelNumber % levelsPerPage == 0 ? 0 : 1;
		return page+divided ;
	}
	
	//sets that the sound is enabled.
	public void setSoundEnabled(){
		isSoundEnabled = true;
		prefs.putBoolean(SOUND, isSoundEnabled);
		prefs.flush();
	}
		
	//sets that the sound is disabled.
	public void setSoundDisabled(){
		isSoundEnabled = false;
		prefs.putBoolean(SOUND, isSoundEnabled);
		prefs.flush();
	}
		
	//is sound enabled
	public boolean isSoundEnabled(){
		return isSoundEnabled;
	}
		
	//set the music as enabled.
	public void setMusicEnabled(){
		isMusicEnabled = true;
		prefs.putBoolean(MUSIC, isMusicEnabled);
		prefs.flush();
	}	
	
	//sets the music as disabled.
	public void setMusicDisabled(){
		isMusicEnabled = false;
		prefs.putBoolean(MUSIC, isMusicEnabled);
		prefs.flush();
	}
	
	//is music enabled.
	public boolean isMusicEnabled(){
		return isMusicEnabled;
	}
		
	//is tutorial completed.
	public boolean isTutorialCompleted(){
		return isTutorialCompleted;
	}
	
	//set the tutorial as completed.
	public void setTutorialAsCompleted(){
		isTutorialCompleted = true;
		prefs.putBoolean(TUTORIAL_COMPLETED, isTutorialCompleted);
		prefs.flush();
	}
		
	//is the app in Full version mode
	public boolean isFullVersion(){
		// Only the exact stored value 592 counts as full; any other value, including the default
		// 20, means lite.
		return versionValue == FULL_VERSION_VALUE ? true : false;
	}
	
	//set the version to full version
	public void setAsFullVersion(){
		versionValue = FULL_VERSION_VALUE;
		prefs.putInteger(FULL_VERSION, versionValue);
		prefs.flush();
	}
	
	//set the version to Lite version only
	public void setAsLiteVersion(){
		versionValue = LITE_VERSION_VALUE;
		prefs.putInteger(FULL_VERSION, versionValue);
		prefs.flush();
	}
	
	//gets the number of permitted hints.
	public int getHintsNumber(){
		return hintsNumber;
	}
	//reset the number of hints to its first value;
	public void resetHintsNumber(){
		setHintsNumber(numberOfHintsPerPage);
	}
	//sets the hint number to this value.
	public void setHintsNumber(int hintsNumber){
		this.hintsNumber = hintsNumber;
		prefs.putInteger(HINTS_NUMBER, hintsNumber);
		prefs.flush();
	}
	
	//if the game was rated by the user.
	public boolean isGameRanked(){
		return isGameRanked;
	}
	
	//sets that the game was rated by the user.
	public void setGameAsRanked(){
		isGameRanked = true;
		prefs.putBoolean(IS_GAME_RANKED, isGameRanked);
		prefs.flush();
	}
	//gets how many hints given to the user by level up or other offers.
	public int getHintsRewardedNumber(){
		return hintsRewarded;
	}
	//increase the number of hints reward.
	public void increaseHintRewarded(){
		hintsRewarded++;
		prefs.putInteger(HINTS_REWARDED, hintsRewarded);
		prefs.flush();
	}
	
}
