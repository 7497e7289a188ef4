// Stand-in for the streaming library's AIDL stub (com.giantrabbit.nagare.d): turns the binder
// handed to onServiceConnected into the player interface, like asInterface().
package com.giantrabbit.nagare;

import android.os.IBinder;

public class d {
    public static Stream a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The service runs in the app's own process, so its binder is the player itself.
        return (Stream) binder;
    }
}
