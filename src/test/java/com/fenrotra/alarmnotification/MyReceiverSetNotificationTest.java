/*
 * Robolectric tests that send a broadcast to MyReceiverSetNotification and check the notification
 * it posts, read back through the shadow NotificationManager. The send helper routes each intent
 * to the receiver, runs the main looper, then returns notification id 0.
 */
package com.fenrotra.alarmnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qyzhengyu.HeNanKaiFengZXapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverSetNotificationTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification send(Intent intent)
    {
        app.sendBroadcast(intent.setClassName(app, MyReceiverSetNotification.class.getName()));
        // Broadcasts are delivered on the main looper, so the receiver has not run until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Both tests read id 0, so they rely on the receiver posting under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void broadcastPostsNotificationWithExtras()
    {
        Notification n = send(new Intent().putExtra("title", "Wake up").putExtra("content", "Home")
                .putExtra("tickerText", "Alarm").putExtra("isViberate", true).putExtra("isLed", true));
        // contentView is a RemoteViews, so it is inflated into a throwaway parent before the title
        // view can be read.
        TextView title = n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.title);
        assertEquals("Wake up", title.getText().toString());
        assertEquals("Alarm", n.tickerText);
        assertArrayEquals(new long[] {500, 500}, n.vibrate);
        assertEquals(Color.BLUE, n.ledARGB);
        // The exact match means no flag other than these two may be set.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS, n.flags);
    }

    @Test
    public void noExtrasGiveOnlyDefaultSound()
    {
        Notification n = send(new Intent());
        // With no isViberate extra, the test expects no vibration pattern and sound as the only
        // default.
        assertNull(n.vibrate);
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
    }
}
