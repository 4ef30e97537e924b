/*
 * Responds to an alarm broadcast by first posting a notification through Utils.notification and
 * then playing, once, the raw sound whose resource id is stored under the "Siren" preference, with
 * sound1 as the default. The player releases itself when playback completes.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.smart.dev.tech.fata.wa.ibn.assimain.R;

public class AlarmReceiver extends BroadcastReceiver {
	private SharedPreferences prefs;
	private int siren;
	MediaPlayer mp;

	@Override
	public void onReceive(Context context, Intent intent) {
		Utils.notification(context);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// play the sound chosen in the settings once
		siren = prefs.getInt("Siren", R.raw.sound1);
		// The stored value is a raw resource id matched against the five known sounds. An id
		// matching none of them leaves mp unassigned in this call, so no sound plays.
		if (siren == R.raw.sound1) {
			mp = MediaPlayer.create(context, R.raw.sound1);
			mp.setLooping(false);
			mp.start();
		} else if (siren == R.raw.sound2) {
			mp = MediaPlayer.create(context, R.raw.sound2);
			mp.setLooping(false);
			mp.start();
		} else if (siren == R.raw.sound3) {
			mp = MediaPlayer.create(context, R.raw.sound3);
			mp.setLooping(false);
			mp.start();
		} else if (siren == R.raw.sound4) {
			mp = MediaPlayer.create(context, R.raw.sound4);
			mp.setLooping(false);
			mp.start();
		} else if (siren == R.raw.sound5) {
			mp = MediaPlayer.create(context, R.raw.sound5);
			mp.setLooping(false);
			mp.start();
		}
		// release the player once the tone has played
		if (mp != null) {
			// Release runs on the player handed to the listener, so the native player is freed
			// after its single play.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
		}
	}
}
