/*
 * Remembers in the libGDX preferences "play_game" whether the player was signed in, so sign-in can
 * start automatically; an unset value reads as true.
 */
package com.jalnetor.game.android;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GoogleServicesProperties
{
	public GoogleServicesProperties(Activity activity) {
		try{
			googlePlayPref = Gdx.app.getPreferences("play_game");
		}catch(Exception ex){
			ex.getMessage();
		}
	}
	
	public boolean IsSignInAutomatically(){
		// The preferences stay null if opening them threw in the constructor.
		if (googlePlayPref == null)
			return false;
		else
			return googlePlayPref.getBoolean("WAS_SIGNED", true);
	}
	
	public void SetSignedState(Boolean signState){
		if (googlePlayPref == null)
			return;
		
		googlePlayPref.putBoolean("WAS_SIGNED", signState);
		googlePlayPref.flush();
	}
	
	Preferences googlePlayPref;
}
