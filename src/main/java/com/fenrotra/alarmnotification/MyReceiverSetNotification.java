/*
 * Turns a received broadcast into a status-bar notification: it reads title, content, ticker text
 * and vibrate and LED switches from the intent extras, fills a custom RemoteViews layout, attaches
 * a launcher-style tap intent, and posts the result through NotificationManager.
 */
package com.fenrotra.alarmnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.qyzhengyu.HeNanKaiFengZXapp.R;

public class MyReceiverSetNotification extends BroadcastReceiver
{

    /**
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context myContext, Intent intent)
    {
        // Missing string extras come back null, and missing booleans default to false, so
        // vibration and LED stay off unless the sender sets them.
        String titleMessage = intent.getStringExtra("title");      
        String placeMessage = intent.getStringExtra("content");       
        String tickerText = intent.getStringExtra("tickerText");
        boolean isViberate = intent.getBooleanExtra("isViberate", false);
        boolean isLed = intent.getBooleanExtra("isLed", false);
        
        Notification notification = new Notification();
        notification.icon = R.drawable.bo_filebrowser_choose;
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        // The custom view replaces the default layout, and the three calls below fill its views
        // with ids icon, title and content.
        RemoteViews remoteViews = new RemoteViews(myContext.getPackageName(), R.layout.activity_land_scanner);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.bo_filebrowser_choose);
        remoteViews.setTextViewText(R.id.title, titleMessage);
        remoteViews.setTextViewText(R.id.content, placeMessage);
        notification.contentView = remoteViews;
        
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);  
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER); 
        notificationIntent.setComponent(new ComponentName(myContext.getPackageName(), "com.fenrotra.alarmnotification"));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The pending intent fires this launcher intent when the user taps the notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(myContext, 0, notificationIntent, 0);
        notification.contentIntent = pendingIntent;
        
        // Auto-cancel removes the notification once it is tapped, and the default sound plays on
        // every post.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        if(isViberate){
            // The pattern waits 500 ms, then vibrates for 500 ms.
            notification.vibrate = new long[] {500, 500};
        }
        if(isLed){
            // The LED blinks blue, 1000 ms on and 500 ms off, and FLAG_SHOW_LIGHTS makes these
            // values take effect.
            notification.ledARGB = Color.BLUE;
            notification.ledOnMS = 1000;
            notification.ledOffMS = 500;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        NotificationManager notificationManager = (NotificationManager)myContext.getSystemService(Context.NOTIFICATION_SERVICE);  
        // With the fixed id 0, each new broadcast replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notification);
    }

}
