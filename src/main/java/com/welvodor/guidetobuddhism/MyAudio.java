package com.welvodor.guidetobuddhism;

import android.app.Application;
import android.media.MediaPlayer;

/** The Application: holds the one MediaPlayer that ReadingFragment's Play and Stop drive. */
public class MyAudio extends Application {
	MediaPlayer mediaPlayer = null;

	/** Plays the raw sound resID, after stopping and releasing a sound that plays. */
	public void methodStartingPlayback(int resID) {
		StopMyAudio();
		mediaPlayer = MediaPlayer.create(this, resID);
		mediaPlayer.start();
	}

	public void StopMyAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
