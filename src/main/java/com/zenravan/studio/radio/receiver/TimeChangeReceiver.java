/*
 * Logs the action of each broadcast it receives and starts UpdateAlertAlarmTimeService, as a
 * foreground service on Android O and later and as a plain service before that.
 */
package com.zenravan.studio.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.crypto.LogHelper;

public class TimeChangeReceiver extends BroadcastReceiver {
    private static final String logTag = "[DEV_DEBUG]"
            + TimeChangeReceiver.class.getSimpleName();


    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.log(logTag, "action = " + intent.getAction());
        Intent serviceIntent = new Intent(context, UpdateAlertAlarmTimeService.class);
        // From O on, the started service must call startForeground soon after this start, which
        // its onCreate does.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
