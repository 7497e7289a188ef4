// Stand-in for Cling's org.teleal.cling.android.AndroidUpnpServiceImpl: the Android service the
// app binds to; its binder is an AndroidUpnpService. The control point reads renderer
// description URLs from SharedPreferences "cling", key "renderers".
package org.teleal.cling.android;

import android.content.Intent;
import android.os.IBinder;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends android.app.Service {

    private Registry registry;
    private ControlPoint controlPoint;
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new Registry();
        controlPoint = new ControlPoint(getSharedPreferences("cling", MODE_PRIVATE), registry);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final class Binder extends android.os.Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
