package com.lordenia.tinyaliensescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

//sound manage class.
public class SoundManager {
	//sound and music enabled booleans.
	boolean isSoundEnabled = false;
	/**
	 * Both start off; the game turns them on from saved preferences after construction.
	 */
	boolean isMusicEnabled = false;
	//sound's bodies.
	Sound buttonClick;
	Sound restartButtonClick;
	Sound tileSlide;
	Sound finalAnimations;
	Sound hintClicked;
	//music body.
	Music gameMusic;
	
	//constructor , reads all the soundfiles and put them to the relevant vars.
	public SoundManager(){
		buttonClick = Gdx.audio.newSound(Gdx.files.internal("Sounds/ButtonClick.mp3"));
		restartButtonClick = Gdx.audio.newSound(Gdx.files.internal("Sounds/RestartButtonClick.mp3"));
		tileSlide = Gdx.audio.newSound(Gdx.files.internal("Sounds/TileSlide.mp3"));
		finalAnimations = Gdx.audio.newSound(Gdx.files.internal("Sounds/FinalAnimation.mp3"));
		hintClicked = Gdx.audio.newSound(Gdx.files.internal("Sounds/HintClick.mp3"));
		gameMusic = Gdx.audio.newMusic(Gdx.files.internal("Sounds/Wallpaper.ogg"));
	}
	
	//plays the button click sound at volume = 0.85;
	public void playButtonClickSound(){
		if(isSoundEnabled){
			buttonClick.play(0.85f);
		}
	}
	//plays the restart button click sound at volume = 0.9;
	public void playRestartButtonClickSound(){
		if(isSoundEnabled){
			restartButtonClick.play(0.9f);
		}
	}
	//plays the steadysliding of a tile sound at volume = 0.9;
	public void playTileSlideSound(){
		if(isSoundEnabled){
			tileSlide.play(0.9f);
		}
	}
	//plays the final animation sound at volume = 0.8;
	public void playFinalAnimationSound(){
		if(isSoundEnabled){
			finalAnimations.play(0.8f);
		}
	}
	//plays the hint button click sound at volume = 0.9;
	public void playHintButtonClickedSound(){
		if(isSoundEnabled){
			hintClicked.play(0.9f);
		}
	}
	//plays the game's music at looping state.
	public void playGameMusic(){
		// The isPlaying check keeps repeated calls from restarting the track.
		if(isMusicEnabled && !gameMusic.isPlaying()){
			gameMusic.play();
			gameMusic.setLooping(true);
		}
	}
	//disable the sound effect
	public void disableSound(){
		isSoundEnabled = false;
	}
	//enable the sound effect
	public void enableSound(){
		isSoundEnabled = true;
	}
	//disable the music of the game.
	public void disableMusic(){
		isMusicEnabled = false;
		// Stop, not pause, so enabling again restarts the track from the beginning, and only when
		// playGameMusic is called.
		gameMusic.stop();
	}
	//enable the music of the game
	public void enableMusic(){
		isMusicEnabled = true;
	}
	
	//dispose resources of all the sounds and the music.
	public void dispose(){
		// After this, any play call on these objects is invalid, so it must be the last use of the
		// sounds.
		buttonClick.dispose();
		restartButtonClick.dispose();
		tileSlide.dispose();
		finalAnimations.dispose();
		hintClicked.dispose();
		gameMusic.dispose();
	}

}
