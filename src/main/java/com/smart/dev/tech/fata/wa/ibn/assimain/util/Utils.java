/*
 * Posts one status-bar notification that opens SettingActivity when tapped and clears itself
 * afterwards.
 */
package com.smart.dev.tech.fata.wa.ibn.assimain.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.smart.dev.tech.fata.wa.ibn.assimain.R;
import com.smart.dev.tech.fata.wa.ibn.assimain.SettingActivity;

public class Utils {
	private static NotificationManager mManager;

	public static void notification(Context cont) {
		mManager = (NotificationManager) cont
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(cont, SettingActivity.class);
		Notification notification = new Notification(R.drawable.ic_launcher,
				"\u0647\u0630\u0647 \u0647\u064a \u0627\u0644\u0645\u0631\u0629 \u0627\u0644\u0630\u0643\u0631!", System.currentTimeMillis());
		// CLEAR_TOP with SINGLE_TOP reuses an existing SettingActivity, dropping the activities
		// above it, instead of starting another one.
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier pending intent is
		// updated rather than a new one created.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
				cont, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(cont, "Fatawaibnassimain", "\u0648\u0642\u062a \u0627\u0644\u0630\u0643\u0631.....",
				pendingNotificationIntent);

		// The fixed id 0 makes each call replace the previous notification instead of adding
		// another.
		mManager.notify(0, notification);
	}

}
