/*
 * Keeps Start.playerService matched to the bound service. On connect it stores the result of d.a
 * on the binder; on disconnect it sets the field to null, so code that reads the field must allow
 * for null.
 */
package org.torvivan.phone;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionListener
    implements ServiceConnection
{

    ServiceConnectionListener(Start activity)
    {
        this.activity = activity;
    }

    public final void onServiceConnected(ComponentName componentname, IBinder binder)
    {
        Start.playerService = com.giantrabbit.nagare.d.a(binder);
    }

    public final void onServiceDisconnected(ComponentName componentname)
    {
        Start.playerService = null;
    }

    final Start activity;
}
