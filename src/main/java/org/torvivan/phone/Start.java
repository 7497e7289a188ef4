/*
 * Runs the app's single screen, keeping screen state in static fields that the separate listener
 * and runnable classes read and change. Those classes switch screens by setting state and posting
 * one of the Runnable fields to handler, so the work runs on the main thread. onCreate loads
 * settings and favourites from SharedPreferences, wires the tabs, binds the services and starts
 * the playlist fetch. Streams play through playerService and are polled every second by
 * checkStream; recordings play through PlaybackHolder and the cutter.
 */
package org.torvivan.phone;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.registry.RegistryListener;
import org.torvivan.httpserver.ServerManager;
import org.torvivan.stations.MediaUtils;
import org.torvivan.stations.PlaylistParser;

import com.giantrabbit.nagare.Stream;

/**
 * The app's one activity: a list that shows station categories (state 4), a category's stations
 * (5), favourites (6), options (7), recordings (8), search results (1) or the favourite form (9),
 * switched by five tabs. It holds the runnables and listeners that the other classes post and read.
 */
public class Start extends ListActivity {

    /**
     * Set in onCreate. favoriteStore reads through it, so the favourite helpers work only after
     * onCreate has run.
     */
    private static Start instance;

    // Screen
    static int state = 4;
    /**
     * Holds the state that was showing before a tab listener last changed state.
     */
    static int previousState;
    /**
     * Holds the first visible row of the category list, saved when leaving state 4.
     */
    static int listPosition;
    static int actionMode;
    static View mainView;
    static View favoriteForm;
    static ViewGroup settingsView;
    static boolean busy;
    Context context;
    /**
     * Created in onCreate on the main thread, so every Runnable posted to it runs on the UI
     * thread.
     */
    Handler handler;
    String[] listItems;
    Dialog activeDialog;
    Dialog loadingDialog;
    Dialog infoPopup;
    TextView selectedView;
    View modeButton;
    static View audioModeButton;
    /**
     * The index order follows tabIds in onCreate and the tab index chosen in updateControls.
     */
    View[] tabs = new View[5];

    // Station directory
    public static String listUrl;
    /**
     * An empty string means no saved list, and onCreate then falls back to the default list URL.
     */
    String savedListUrl = "";
    public boolean listUpdateFailed;
    public static final PlaylistParser playlistParser = new PlaylistParser();
    /**
     * Points to the same table object as MediaUtils.stations, so changes made through either name
     * are seen by both.
     */
    public static Hashtable stations = MediaUtils.stations;
    static Hashtable categoryStations;
    static String categoryTitle;
    static String selectedCategory;
    static boolean playlistLoaded;
    static boolean forceReload;
    static boolean fetchCompleted;
    static boolean confirmed;
    boolean firstLoad = true;
    boolean fetchFinished;
    boolean refreshRequested;
    String extAddress;
    boolean manualEntry;
    boolean saveStationPending;

    // Search
    EditText searchField;
    boolean searchActive;
    static String searchText = "";
    String lastSearchText = "";
    static String lastQuery;
    static Vector searchResults;

    // Favourites and votes
    static final Hashtable favorites = new Hashtable();
    static String stationName;
    static String stationUrl;
    /**
     * Made once as a random UUID in loadSettings and then kept in the settings store.
     */
    static String clientId;
    static String voteHost;

    // Playing
    static Stream playerService;
    static boolean isPlaying;
    static boolean altSkin;
    static int playbackMode;
    static String currentStation;
    String currentUrl;
    /**
     * canPlay records the URL it raised a mobile-data warning for, so the next request for that
     * same URL is let through.
     */
    String pendingUrl = "";
    String pendingName = "";
    static boolean mobileDialogPending;
    static boolean warnOnMobile = true;
    static boolean warningPending;
    static boolean settingsOpened;
    static int playerState;
    static boolean switchOn;
    View panel;
    View panelButton;
    static View switchView;
    boolean panelArmed;
    View controlsView;
    boolean controlsVisible;
    int sleepCounter;
    AnimationDrawable timerAnimation;
    /**
     * onCreate fills only indices 10 to 13.
     */
    Drawable[] drawables = new Drawable[14];

    // Recordings
    static PlaybackHolder player;
    /**
     * PlaybackHolder creates and releases this player, so it is null whenever no recording is
     * loaded.
     */
    MediaPlayer mediaPlayer;
    WaveformView waveformView;
    final cutter cutter = new cutter();
    String[] files;
    String fileToDelete;
    static String currentName;
    static String statusText;
    static String infoText;
    static String fileInfo;
    static boolean localPlayback;
    static int currentItem;
    static boolean seekBarRunning;
    TextView statusView;
    SeekBar seekBar;

    // Options, the HTTP server and renderers
    static boolean audioMode;
    static boolean play;
    static boolean discoveryOff;
    static boolean volumeEnabled;
    static boolean autoPlay;
    static boolean autoStart;
    static boolean listReady;
    static int presetNumber;
    static String volume;
    static String version;
    public static String localIpAddress = "0.0.0.0";
    static Hashtable<String, Device> rendererDevices;
    static URL rendererUrl;
    static int playRetries;
    String selectedDeviceName = "";
    AndroidUpnpService upnpService;
    final RegistryListener registryListener = new UpnpDeviceListener(this);
    /**
     * Slot n holds the background for presetNumber n+1. Slots whose resource id is 0 stay null.
     */
    Drawable[] presetBackgrounds = new Drawable[15];
    Drawable[] deviceButtonBackgrounds = new Drawable[2];
    ServerManager serverManager;
    static ServiceHelper serviceHelper;
    final ServiceConnectionListener serviceConnection = new ServiceConnectionListener(this);
    final UpnpServiceConnection upnpConnection = new UpnpServiceConnection(this);

    // What the other classes post
    final Runnable refreshListRunnable = new RefreshListRunnable(this);
    final Runnable showStationsRunnable = new StationListLoader(this);
    final Runnable showFavoritesTask = new FavoriteListLoader(this);
    final Runnable selectedListRunnable = new SelectedListLoader(this);
    final Runnable showFavoriteFormTask = new AddFavoriteFormTask(this);
    final Runnable inputRunnable = new SearchScreenLoader(this);
    final Runnable fileListRunnable = new ShowListRunnable(this);
    final Runnable optionsRunnable = new SettingsRunnable(this);
    final Runnable refreshDevices = new RefreshDevicesRunnable(this);
    final Runnable deleteRunnable = new ShowDeleteDialogTask(this);
    final Runnable playRunnable = new PostPlayRunnable(this);
    final Runnable playExtRunnable = new PlayExtRunnable(this);
    final Runnable seekBarTask = new SeekBarUpdater(this);
    final Runnable refreshOverlayTask = new RefreshOverlayTask(this);
    final Runnable showControlsRunnable = new ShowControlsDelayed(this);
    final Runnable hideControlsTask = new ControlsAnimationRunnable(this);
    final Runnable sleepTimerTick = new SleepTimerTick(this);
    final Runnable resetRunnable = new ResetCounterTask(this);
    final Runnable afterStopRunnable = new ResetFlagRunnable(this);
    final Runnable stopRunnable = new StopRunnable(this);
    final Runnable stopAllRunnable = new StopAllRunnable(this);
    final Runnable panelActionRunnable = new ShutdownRunnable(this);
    final Runnable hidePanelRunnable = this::hidePanel;
    final Runnable connectionErrorRunnable = new ShowSettingsDialogTask(this);
    final Runnable fileNotFoundRunnable = this::showFileNotFound;
    final Runnable showMobileDialogTask = new ShowMobileDialogTask(this);
    final Runnable showDialogRunnable = new ShowDialogRunnable(this);
    final Runnable showExitDialogRunnable = new ShowExitDialogTask(this);
    final Runnable showInfoRunnable = new ShowInfoRunnable(this);
    final Runnable buyDialogRunnable = new BuyDialogRunnable(this);
    final Runnable showOverlayRunnable = new ShowOverlayDialogRunnable(this);
    final Runnable dismissDialogTask = new DismissDialogTask(this);
    final Runnable streamCheckRunnable = this::checkStream;
    final Runnable localPlayRunnable = this::playLocal;
    final PhoneStateListener callStateListener = new CallStateListener(this);

    /**
     * Returns null until the first onCreate.
     */
    public static Start getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadFavorites, because favoriteStore reads the store through instance.
        instance = this;
        context = this;
        handler = new Handler();
        setContentView(R.layout.main);
        mainView = findViewById(R.id.mainlayout);
        // Runs before listUrl is chosen and before applyPreset, since both read values it loads.
        loadSettings();
        loadFavorites();
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        // An empty saved URL selects R.string.default_list_url; any other saved value is used as
        // is.
        listUrl = savedListUrl.equals("") ? getString(R.string.default_list_url) : savedListUrl;

        int[] tabIds = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        View.OnClickListener[] tabListeners = {new HomeClickListener(this), new FavoritesClickListener(this),
                new OptionsClickListener(this), new RecordingsClickListener(this), new SearchClickListener(this)};
        // Tab t gets tabListeners[t]: home, favourites, options, recordings, then search.
        for (int t = 0; t < 5; t++) {
            tabs[t] = findViewById(tabIds[t]);
            tabs[t].setOnClickListener(tabListeners[t]);
        }
        modeButton = tabs[0];
        audioModeButton = findViewById(R.id.audioModeButton);
        findViewById(R.id.play_toggle).setOnClickListener(new PlayToggleListener(this));
        panel = findViewById(R.id.panel);
        // controlsView and panel name the same view.
        controlsView = panel;
        panelButton = findViewById(R.id.panelButton);
        switchView = findViewById(R.id.switchView);
        panel.setOnTouchListener(new TouchPanelListener(this));
        panel.setOnLongClickListener(new PanelLongClickListener(this));
        timerAnimation = (AnimationDrawable) findViewById(R.id.timerout).getBackground();
        statusView = (TextView) findViewById(R.id.statusView);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        findViewById(R.id.playerView).setOnClickListener(new NoOpClickListener(this));
        waveformView = new WaveformView(this);
        ((LinearLayout) findViewById(R.id.waveformParent)).addView(waveformView);

        drawables[10] = getResources().getDrawable(R.drawable.speak);
        drawables[11] = getResources().getDrawable(R.drawable.speakon);
        drawables[12] = getResources().getDrawable(R.drawable.fav);
        drawables[13] = getResources().getDrawable(R.drawable.favon);
        deviceButtonBackgrounds[0] = getResources().getDrawable(R.drawable.like);
        deviceButtonBackgrounds[1] = getResources().getDrawable(R.drawable.likeon);
        // Zero entries are skipped in the loop below, so for example presetNumber 5 reads slot 4
        // and applyPreset sets no background.
        int[] presets = {R.drawable.bg_glit_gold, R.drawable.bg_glit_purp, R.drawable.bg_grow_blue,
                R.drawable.bg_grow_green, 0, R.drawable.blackrose_1, R.drawable.dotway_blu_1, R.drawable.train_red_1,
                R.drawable.trope_ora_1, 0, 0, R.drawable.wing_red_1, R.drawable.mainfield, 0, R.drawable.player_field};
        for (int p = 0; p < presets.length; p++) {
            if (presets[p] != 0) presetBackgrounds[p] = getResources().getDrawable(presets[p]);
        }
        applyPreset();

        player = new PlaybackHolder(this);
        serviceHelper = new ServiceHelper(this);
        serverManager = new ServerManager(Environment.getExternalStorageDirectory().getPath());
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);

        // state is static and outlives the activity, so it is reset to the category screen on each
        // create.
        state = 4;
        updateControls();
        updatePauseButton();
        if (!discoveryOff) {
            new FetchPlaylistTask(this).execute("");
        }
        // A station address the app was opened with is played once the list has loaded.
        if (getIntent().getData() != null) {
            extAddress = getIntent().getDataString().replaceFirst("^http://", "");
            new LoadStationsTask(this).execute("");
            // The lambda is queued on AsyncTask's serial executor behind the background work of
            // the tasks started above, so playExtRunnable is posted only after that work has run.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> handler.post(playExtRunnable));
        }
        handler.post(showOverlayRunnable);
        handler.post(showDialogRunnable);
    }

    @Override
    public void onBackPressed() {
        handler.post(showExitDialogRunnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.menu_help);
        menu.add(0, 2, 0, R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item 1 shows help; every other item opens the buy dialog.
        handler.post(item.getItemId() == 1 ? showInfoRunnable : buyDialogRunnable);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dismiss task is posted, so it runs after onDestroy has returned.
        handler.post(dismissDialogTask);
        if (serverManager != null) serverManager.stop();
        super.onDestroy();
    }

    // Settings

    private SharedPreferences settings() {
        return getSharedPreferences("settings", MODE_PRIVATE);
    }

    /**
     * Each key falls back to the default shown when it is missing, as on first run.
     */
    void loadSettings() {
        SharedPreferences p = settings();
        audioMode = p.getBoolean("audioMode", false);
        play = p.getBoolean("play", false);
        discoveryOff = p.getBoolean("discoveryOff", false);
        volumeEnabled = p.getBoolean("volumeEnabled", false);
        autoPlay = p.getBoolean("autoPlay", false);
        autoStart = p.getBoolean("autoStart", false);
        warnOnMobile = p.getBoolean("warnOnMobile", true);
        switchOn = p.getBoolean("switchOn", false);
        presetNumber = p.getInt("presetNumber", 0);
        selectedDeviceName = p.getString("selectedDeviceName", "");
        volume = p.getString("volume", null);
        savedListUrl = p.getString("savedListUrl", "");
        voteHost = p.getString("voteHost", null);
        clientId = p.getString("clientId", null);
        // A missing id is generated and saved at once, so it stays the same from then on.
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            p.edit().putString("clientId", clientId).apply();
        }
    }

    /**
     * savedListUrl is written separately by saveState.
     */
    void updateSettings() {
        settings().edit().putBoolean("audioMode", audioMode).putBoolean("play", play)
                .putBoolean("discoveryOff", discoveryOff).putBoolean("volumeEnabled", volumeEnabled)
                .putBoolean("autoPlay", autoPlay).putBoolean("autoStart", autoStart)
                .putBoolean("warnOnMobile", warnOnMobile).putBoolean("switchOn", switchOn)
                .putInt("presetNumber", presetNumber).putString("selectedDeviceName", selectedDeviceName)
                .putString("volume", volume).apply();
    }

    void saveState() {
        settings().edit().putString("savedListUrl", savedListUrl).apply();
    }

    void applyPreset() {
        // presetNumber 0 clears the background; any other value n uses presetBackgrounds[n-1].
        mainView.setBackground(presetNumber > 0 ? presetBackgrounds[presetNumber - 1] : null);
    }

    void reset() {
        presetNumber = 0;
        applyPreset();
    }

    void applySwitch() {
        updateSettings();
    }

    void setBackgroundService() {
        Intent intent = new Intent(this, com.giantrabbit.nagare.StreamService.class);
        // In audio mode the streaming service is started as well as bound; otherwise the started
        // request is dropped.
        if (audioMode) startService(intent);
        else stopService(intent);
    }

    void updateServerInfo() {
        int ip = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        localIpAddress = (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >>> 24);
    }

    // Views

    DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    Drawable scaledDrawable(int id, int width) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        // The image is scaled to one eighth of the given width with its aspect ratio kept; for
        // example, width 1080 and a 200x100 bitmap give 135x67. Both sizes are at least 1.
        int w = Math.max(1, width / 8);
        return new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(bitmap, w, Math.max(1, w * bitmap.getHeight() / bitmap.getWidth()), true));
    }

    Toast makeToast(String text) {
        return Toast.makeText(this, text, Toast.LENGTH_SHORT);
    }

    void updateControls() {
        int[] on = {R.drawable.tabon_str, R.drawable.tabon_fav, R.drawable.tabon_opt, R.drawable.tabon_rec, R.drawable.tabon_sea};
        int[] off = {R.drawable.tab_str, R.drawable.tab_fav, R.drawable.tab_opt, R.drawable.tab_rec, R.drawable.tab_sea};
        // Picks the tab to highlight from state: 6 or 9 gives tab 1, 7 gives 2, 8 gives 3, 1 gives
        // 4, and any other state gives 0.
        int selected = state == 6 || state == 9 ? 1 : state == 7 ? 2 : state == 8 ? 3 : state == 1 ? 4 : 0;
        for (int t = 0; t < 5; t++) {
            tabs[t].setSelected(t == selected);
            tabs[t].setBackgroundResource(t == selected ? on[t] : off[t]);
        }
    }

    void updatePauseButton() {
        // altSkin chooses between the two image sets, and isPlaying chooses pause or play.
        int image = isPlaying ? (altSkin ? R.drawable.pause1 : R.drawable.pause1hyjo)
                : (altSkin ? R.drawable.play1btn : R.drawable.play1ijo);
        findViewById(R.id.play_toggle).setBackgroundDrawable(scaledDrawable(image, getDisplayMetrics().widthPixels));
    }

    /** Takes the header, notice, search field or options panel off the top of the list. */
    void refreshLayout() {
        LinearLayout parent = (LinearLayout) findViewById(R.id.mainlayout);
        // removeView is called even when the header is absent; the search field and options panel
        // are checked for null first.
        parent.removeView(findViewById(R.id.list_content));
        if (searchField != null) parent.removeView(searchField);
        if (settingsView != null) {
            parent.removeView(settingsView);
            settingsView = null;
        }
    }

    /** While the directory reloads, the list shows the selected stations. */
    void resetList() {
        handler.post(selectedListRunnable);
    }

    void hidePanel() {
        panel.setVisibility(View.GONE);
    }

    void showFileNotFound() {
        listUpdateFailed = true;
        makeToast(getString(R.string.file_not_found)).show();
    }

    void showStation(View view) {
        statusView.setText(currentStation);
        findViewById(R.id.playerView).setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.GONE);
    }

    void showPlayer(View view) {
        statusView.setText(statusText);
        findViewById(R.id.playerView).setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(getDuration());
    }

    void refreshOverlay(int item) {
        statusView.setText(statusText);
    }

    void updateSeekBar(int item) {
        // Clearing seekBarRunning tells the seek bar loop to stop once playback has ended or was
        // never loaded.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            seekBarRunning = false;
            return;
        }
        seekBar.setMax(getDuration());
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
    }

    // Station directory and search

    static String[] getSearchResultNames() {
        // Returns null until a search has produced results.
        if (searchResults == null) return null;
        String[] names = new String[searchResults.size()];
        for (int n = 0; n < names.length; n++) {
            Config c = (Config) searchResults.get(n);
            // A disabled entry named "Jazz" is listed as "Jazz (<=32kb)"; OptionEditClickListener
            // strips that suffix again.
            names[n] = c.isEnabled() ? c.getName() : c.getName() + " (<=32kb)";
        }
        return names;
    }

    // Favourites

    private static SharedPreferences favoriteStore() {
        return instance.getSharedPreferences("favorites", MODE_PRIVATE);
    }

    /**
     * Each stored value is the URL, the quality flag and a timestamp on three lines; a flag of "1"
     * marks the entry enabled. Every entry gets the genre "Custom URL".
     */
    static void loadFavorites() {
        favorites.clear();
        for (Map.Entry<String, ?> e : favoriteStore().getAll().entrySet()) {
            String[] v = ((String) e.getValue()).split("\n");
            Config c = new Config(e.getKey(), v[0], "Custom URL");
            c.setEnabled("1".equals(v[1]));
            c.setTimestamp(Long.valueOf(v[2]));
            favorites.put(e.getKey(), c);
        }
    }

    static void saveFavorite(String name, String genre, String url, String quality) {
        // The name is the key, so saving the same name again replaces that entry. The in-memory
        // favorites table changes only on the next loadFavorites, and the same holds for
        // removeFavorite.
        favoriteStore().edit().putString(name, url + "\n" + quality + "\n" + System.currentTimeMillis()).apply();
    }

    static void removeFavorite(String name) {
        favoriteStore().edit().remove(name).apply();
    }

    /**
     * Returns null when no favourite has that name.
     */
    static Config findFavorite(String name) {
        return (Config) favorites.get(name);
    }

    StationListAdapter createFavoritesAdapter(String[] items) {
        return new StationListAdapter(this, this, items);
    }

    // Playing

    boolean canPlay(String url, String name) {
        // Playback goes ahead unless warnings are on and the active network is mobile. In that
        // case the first request for a URL shows the mobile-data dialog and returns false, and a
        // repeat request for the same URL returns true.
        NetworkInfo net = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (!warnOnMobile || net == null || net.getType() != ConnectivityManager.TYPE_MOBILE || url.equals(pendingUrl)) {
            return true;
        }
        pendingUrl = url;
        pendingName = name;
        mobileDialogPending = true;
        handler.post(showMobileDialogTask);
        return false;
    }

    /**
     * The station becomes current even when canPlay holds it back for the warning.
     */
    boolean selectStation(String name, String url) {
        currentStation = name;
        currentUrl = url;
        return canPlay(url, name);
    }

    void startPlayback(int mode) {
        play(currentStation);
    }

    /**
     * Returns false without playing when the mobile-data dialog was shown instead.
     */
    boolean playStation(String name, String url) {
        if (!selectStation(name, url)) return false;
        startPlayback(playbackMode);
        return true;
    }

    /** Plays the selected station through the streaming service, which records it. */
    void play(String name) {
        try {
            playerService.setUrl(currentUrl);
            playerService.play();
            isPlaying = true;
            FileWriter info = new FileWriter(new File(recordingsDir(), "VRADIOSTREAMER" + com.giantrabbit.nagare.i.s + ".mp3.bin"));
            info.write(currentUrl + "\n" + name + "\n");
            info.close();
        } catch (Exception e) {
            Log.v("start play", "" + e);
        }
        updatePauseButton();
        panel.setVisibility(View.VISIBLE);
        panelArmed = true;
        handler.post(showControlsRunnable);
        findViewById(R.id.timerout).setVisibility(View.VISIBLE);
        timerAnimation.start();
        // Starts the countdown at 5; sleepTimerTick takes over one second from now.
        sleepCounter = 5;
        handler.postDelayed(sleepTimerTick, 1000);
        // Starts the once-a-second stream check.
        handler.postDelayed(streamCheckRunnable, 1000);
        // With autoPlay on and a renderer chosen, the recording file is also sent to that
        // renderer.
        if (autoPlay && rendererUrl != null) startStream("VRADIOSTREAMER" + com.giantrabbit.nagare.i.s + ".mp3");
    }

    /** A stream that stopped with the service's message shows it in the no-connection dialog. */
    void checkStream() {
        try {
            // The check posts itself again only while playing and while the service reports a
            // state other than 0, so it ends after a stop. When the service reports state 0, a
            // non-empty service message sends playback to the error path, and an empty one just
            // marks playback as stopped.
            if (isPlaying && playerService.getState() == 0) {
                if (!com.giantrabbit.nagare.b.b.equals("")) {
                    warningPending = true;
                    handler.post(stopRunnable);
                    handler.post(connectionErrorRunnable);
                } else {
                    isPlaying = false;
                    updatePauseButton();
                }
            } else if (isPlaying) {
                handler.postDelayed(streamCheckRunnable, 1000);
            }
        } catch (RemoteException e) {
            Log.v("start check", "" + e);
        }
    }

    void stopPlayback() {
        try {
            // The service is stopped first, then the local recording player is released too, so
            // neither kind of playback keeps running.
            if (playerService != null) playerService.stop();
        } catch (RemoteException e) {
            Log.v("start stop", "" + e);
        }
        isPlaying = false;
        seekBarRunning = false;
        if (player != null) player.release();
        updatePauseButton();
    }

    void stopPlayer() {
        stopAllRunnable.run();
    }

    void releaseResources() {
        if (serverManager != null) serverManager.stop();
        if (player != null) {
            player.release();
            player = null;
        }
        cutter.player.release();
    }

    void startStream(String file) {
        // Each new renderer request starts its retry count from zero.
        playRetries = 0;
        new SetTransportUriTask(this).execute(new String[] {file});
    }

    // Recordings

    public static File recordingsDir() {
        // mkdirs runs on every call, so the folder is recreated if it was deleted.
        File dir = new File(Environment.getExternalStorageDirectory(), "vradio");
        dir.mkdirs();
        return dir;
    }

    static String[] listFiles() {
        // Names are sorted, so they list in alphabetical order.
        String[] names = recordingsDir().list((dir, name) -> !name.endsWith(".bin"));
        Arrays.sort(names);
        return names;
    }

    static String readFileInfo(String name) {
        File file = new File(recordingsDir(), name);
        // Size is shown in whole KiB, rounded down; for example, 2,560,000 bytes shows as "2500
        // KB" followed by the last-modified time.
        return file.length() / 1024 + " KB, " + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
    }

    FileListAdapter createFileAdapter(String[] names) {
        return new FileListAdapter(this, this, names);
    }

    static int getDuration() {
        // Returns 0 when no holder exists or nothing is loaded.
        return player == null ? 0 : player.getDuration();
    }

    static void seekTo(int position) {
        player.seekTo(position);
    }

    void playLocal() {
        // The holder must already have a file loaded by setPath, or start() has no player to use.
        player.start();
        seekBarRunning = true;
        handler.post(seekBarTask);
        handler.post(refreshOverlayTask);
        // The recordings list is redrawn only when it is the screen showing.
        if (state == 8) handler.post(fileListRunnable);
    }

    /** Makes a recording current and previews its first seconds. */
    void selectFile(String name) {
        ClipInfo clip = new ClipInfo(cutter);
        clip.name = name;
        clip.path = new File(recordingsDir(), name).getPath();
        clip.startMs = 0;
        // The preview clip runs from 0 to 10000 ms, which is the first ten seconds.
        clip.endMs = 10000;
        try {
            cutter.play(clip);
        } catch (IOException e) {
            Log.v("start select", "" + e);
        }
    }
}
