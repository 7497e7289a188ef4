/*
 * Base for the Robolectric tests of the Start activity. Before each test it starts the directory
 * server and stores that server's list address as savedListUrl in the "settings" preferences. It
 * then binds StreamService and the UPnP service, reports a connected Wi-Fi network and resets
 * Start's static state. After each test it drains queued AsyncTasks, stops playback, releases
 * resources and stops the server, in that order. Subclasses open Start through launch and drive it
 * with idle, waitFor and rows.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListAdapter;

import com.giantrabbit.nagare.StreamService;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.teleal.cling.android.AndroidUpnpServiceImpl;

import standin.DirectoryServer;

/**
 * Starts the app as its launcher does: the directory stand-in serves the list, the list URL
 * setting points at it, and the stand-in services are bound when Start asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final DirectoryServer directory = new DirectoryServer();
    protected Application app;
    protected ActivityController<Start> controller;
    protected Start start;

    @Before
    public void startServers() throws Exception {
        directory.start();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the address is stored before any activity reads it.
        settings().edit().putString("savedListUrl", directory.url("/stations.txt")).commit();
        // Each service is created by Robolectric and its onBind binder registered for that intent,
        // so a bindService call from Start for either intent connects to that binder.
        for (Class<? extends android.app.Service> service : new Class[] {StreamService.class, AndroidUpnpServiceImpl.class}) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                    new ComponentName(app, service), Robolectric.setupService(service).onBind(null));
        }
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network is reported, so code that checks connectivity finds
        // one.
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Statics outlive an activity, as in one process.
        Start.isPlaying = false;
        Start.rendererUrl = null;
        Start.rendererDevices = null;
        Start.searchResults = null;
        Start.lastQuery = null;
        Start.categoryStations = null;
        Start.playRetries = 0;
    }

    @After
    public void stopServers() throws Exception {
        finishBackgroundWork();
        // start stays null when a test never launched the activity.
        if (start != null) {
            start.stopPlayback();
            start.releaseResources();
        }
        directory.stop();
    }

    /** Lets the AsyncTasks this test started end while their servers are still there. */
    protected static void finishBackgroundWork() {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this countDown runs only after
        // every task queued on it earlier has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // waitFor keeps the main looper turning meanwhile, so tasks that post back to the main
        // thread can complete.
        waitFor(() -> done.getCount() == 0);
    }

    protected android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    protected Start launch() {
        return launch(new Intent(app, Start.class));
    }

    protected Start launch(Intent intent) {
        // setup takes the activity through create, start and resume; idle then runs whatever those
        // steps posted.
        controller = Robolectric.buildActivity(Start.class, intent).setup();
        start = controller.get();
        idle();
        return start;
    }

    /** Recreates the activity, as turning the device does; the dialog shown under this tag is gone. */
    protected void recreateWithout(String tag) {
        // Checking first that the dialog exists makes the later null check prove that the recreate
        // dropped it.
        assertNotNull(start.getFragmentManager().findFragmentByTag(tag));
        controller.recreate();
        start = controller.get();
        idle();
        assertNull(start.getFragmentManager().findFragmentByTag(tag));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds, while background work goes on. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock limit of 30 seconds, separate from the looper's own clock, which advances
        // 50 ms each turn.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The real sleep gives background threads time to run between looper turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The rows of the list, as text. */
    protected String rows() {
        ListAdapter adapter = start.getListAdapter();
        StringBuilder rows = new StringBuilder();
        // With no adapter yet, the result is an empty string instead of an exception.
        for (int n = 0; adapter != null && n < adapter.getCount(); n++) {
            rows.append(adapter.getItem(n)).append('\n');
        }
        return rows.toString();
    }
}
