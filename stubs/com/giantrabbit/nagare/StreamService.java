// Stand-in for the streaming library's player service: a bound service whose binder is a Stream.
// play() records the stream at the set URL into <external storage>/vradio/VRADIOSTREAMER<id>.mp3
// on a background thread; there is no audio output.
package com.giantrabbit.nagare;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class StreamService extends Service {

    private final Player player = new Player();

    @Override
    public IBinder onBind(Intent intent) {
        return player;
    }

    @Override
    public void onDestroy() {
        player.stop();
        super.onDestroy();
    }

    /** The binder handed to clients; all state changes go through its lock. */
    static final class Player extends Binder implements Stream {
        private String url;
        private int state;
        private Copier current;
        private long lastId;

        @Override
        public synchronized void setUrl(String url) {
            this.url = url;
        }

        @Override
        public synchronized void play() {
            halt();
            // Time-based id, kept strictly increasing so two quick plays never share a file.
            lastId = Math.max(System.currentTimeMillis(), lastId + 1);
            i.s = Long.toString(lastId);
            File folder = new File(Environment.getExternalStorageDirectory(), "vradio");
            current = new Copier(url, new File(folder, "VRADIOSTREAMER" + i.s + ".mp3"));
            state = 1;
            current.start();
        }

        @Override
        public synchronized void stop() {
            halt();
            state = 0;
        }

        @Override
        public synchronized int getState() {
            return state;
        }

        private void halt() {
            if (current != null) {
                current.cancel();
                current = null;
            }
        }

        /** Sets the state if c is still the active copy; false means c was stopped or replaced. */
        private synchronized boolean report(Copier c, int newState) {
            if (c != current) {
                return false;
            }
            state = newState;
            if (newState == 0) {
                current = null;
            }
            return true;
        }

        private synchronized void fail(Copier c, Exception e) {
            if (c == current) {
                b.b = e.toString();
                state = 0;
                current = null;
            }
        }

        /** Copies the HTTP body at address into file until the stream ends or cancel() is called. */
        private final class Copier extends Thread {
            private final String address;
            private final File file;
            private volatile boolean cancelled;
            private volatile HttpURLConnection connection;

            Copier(String address, File file) {
                super("StreamService-copy");
                setDaemon(true);
                this.address = address;
                this.file = file;
            }

            void cancel() {
                cancelled = true;
                interrupt();
                HttpURLConnection c = connection;
                if (c != null) {
                    c.disconnect(); // unblocks a pending read
                }
            }

            @Override
            public void run() {
                InputStream in = null;
                OutputStream out = null;
                try {
                    if (address == null) {
                        throw new IOException("no stream URL set");
                    }
                    HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
                    connection = c;
                    if (cancelled) {
                        return;
                    }
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    c.connect();
                    int code = c.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + " from " + address);
                    }
                    if (!report(this, 2)) {
                        return;
                    }
                    in = c.getInputStream();
                    File folder = file.getParentFile();
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    boolean writing = false;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        if (!writing) {
                            writing = true;
                            if (!report(this, 3)) {
                                return;
                            }
                        }
                    }
                    report(this, 0);
                } catch (Exception e) {
                    if (!cancelled) {
                        fail(this, e);
                    }
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    HttpURLConnection c = connection;
                    if (c != null) {
                        c.disconnect();
                    }
                }
            }
        }

        private static void closeQuietly(java.io.Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                    // nothing more to do with a stream that is being dropped
                }
            }
        }
    }
}
