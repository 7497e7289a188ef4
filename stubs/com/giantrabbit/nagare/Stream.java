// Stand-in for the streaming library's AIDL player interface: what the app calls on the bound service.
package com.giantrabbit.nagare;

import android.os.RemoteException;

public interface Stream {
    /** Address of the stream that play() opens. */
    void setUrl(String url) throws RemoteException;

    void play() throws RemoteException;

    void stop() throws RemoteException;

    /** 0 stopped, 1 connecting, 2 connected, 3 playing (bytes being written). */
    int getState() throws RemoteException;
}
