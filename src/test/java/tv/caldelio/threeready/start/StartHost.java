package tv.caldelio.threeready.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.devices.AuthResult;
import app.devices.AuthSuccess;
import app.di.component.AppComponent;
import app.util.LongMapJsonKt;
import stubs.backend.BackEnd;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.api.config.model.generic.AppConfig;
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent;
import tv.caldelio.threeready.api.config.model.generic.FtiScreen;
import tv.caldelio.threeready.api.generic.SessionKey;
import tv.caldelio.lib.di.Components;

/**
 * The host for the README's start command (scripts/start.sh): Robolectric plays the part of the
 * Android TV device. It starts the stand-in back end, lets Android create the App from the
 * manifest, launches the launcher activity, then feeds remote-control keys one per line (from the
 * file in the start.keys property, or standard input) and after each prints what the screen shows
 * and writes a screenshot. The app's own code makes every screen; this only presses keys and looks.
 * Not a test: surefire runs it only when named (-Dtest=StartHost).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartHost {

    /** The player's error as the stand-in translates it for demo (Bulgarian). */
    static final String PLAYER_ERROR = "Възпроизвеждането в момента не е възможно. Опитайте отново по-късно.";

    private static BackEnd backEnd;

    @BeforeClass
    public static void startBackEnd() {
        backEnd = startBackEnd(Integer.getInteger("backend.port", 0));
    }

    /** Starts the stand-in back end and points the app's settings at this machine. */
    static BackEnd startBackEnd(int port) {
        BackEnd started = BackEnd.start(port);
        System.setProperty("backend.url", started.url());
        System.setProperty("mqtt.url", started.mqttUrl());
        System.setProperty("ping.address", "127.0.0.1");
        System.setProperty("ping.command", "ping");
        return started;
    }

    /** The TV's own id (a real device always has one; Robolectric's has none). */
    static void setDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, System.getProperty("start.device", "tv-box-1"));
    }

    /** Logs the device in through the app's own account component, as an earlier run would have. */
    static void logIn(String user, String password) {
        setDeviceId();
        // The config steps of the start-up flow first (tvSetUpBefore runs them): the session
        // routes come with the config.
        tvSetUpBefore();
        AuthResult result = Components.get(AppComponent.class).login(user, password).blockingGet();
        if (!(result instanceof AuthSuccess)) {
            throw new IllegalStateException("log in as " + user + ": " + result);
        }
    }

    /**
     * The TV's own first-time setup screens done, as an earlier run would have left them: the app
     * language, the theme and the config's custom screens are kept on the TV (the household's steps
     * are kept at the back end).
     */
    static void tvSetUpBefore() {
        Application app = RuntimeEnvironment.getApplication();
        // The config as the start-up flow applies it (its config steps), for the custom screens.
        Components.get(ConfigHandler.class).syncConfig().blockingAwait();
        Components.get(ConfigHandler.class).loadConfig().blockingAwait();
        Components.get(ConfigHandler.class).loadFontConfigs().blockingAwait();
        SessionKey.languageStepCompleted.setBooleanValue(app, true);
        SessionKey.themeSelectionStepCompleted.setBooleanValue(app, true);
        Map<String, Long> viewed = new HashMap<>();
        for (FtiScreen screen : Components.get(AppConfig.class).getFtiSettings().getScreens()) {
            for (FtiCustomScreenContent content : screen.getCustomContents()) {
                viewed.put(content.getImageUrl(), Long.MAX_VALUE);
            }
        }
        SessionKey.viewedScreens.setStringValue(app, LongMapJsonKt.toJson(viewed));
    }

    /** Starts the activity the TV's launcher starts. */
    static Activity launch() throws ClassNotFoundException {
        setDeviceId();
        // A TV has no touch screen: its windows start out of touch mode, so a new window's first
        // focusable view takes the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Frames come with the passing time, as on the TV: an endless animation (a loading
        // shimmer) must not drive the clock on by itself.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup();
        launched.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    /**
     * Closes what launch() started, as the TV does when the app goes: the activity and its
     * fragments stop and are destroyed, so the app ends its own work (the player's command
     * threads among it). Else that work outlives the test and, in this JVM, reaches the next
     * test's app (a tune's late timeout there hid the next test's home). For a test's @After.
     */
    static void closeApp() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            // Each step in its own turn of the main looper, as the system delivers them.
            ActivityController<? extends Activity> controller = launched.remove(i);
            controller.pause();
            shadowOf(Looper.getMainLooper()).idle();
            controller.stop();
            shadowOf(Looper.getMainLooper()).idle();
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The services it started go too, and the intent each one's thread is still at is let
        // end: that work asks the content resolver, and once the test is over Robolectric makes
        // the providers afresh for whoever asks first, over that moment's application. (A late
        // log upload of the EventService so made the next test's config provider over this
        // test's database: the next test's login stored its session there, and its exported
        // settings view, over its own database, had no rows.)
        for (ServiceController<? extends Service> controller : services) {
            Thread worker = controller.get() instanceof IntentService
                    ? ReflectionHelpers.<Looper>getField(controller.get(), "mServiceLooper").getThread() : null;
            controller.destroy();
            long end = System.currentTimeMillis() + 10000;
            while (worker != null && worker.isAlive() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    worker.join(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        services.clear();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Activity activity = launch();
        int step = 0;
        settle(Long.getLong("start.settle", 3000));
        show(activity, out, step++, "start");

        String keys = System.getProperty("start.keys");
        Reader source = keys == null || keys.isEmpty() ? new InputStreamReader(System.in) : new FileReader(keys);
        try (BufferedReader in = new BufferedReader(source)) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                press(activity, line);
                settle(Long.getLong("start.settle", 1500));
                show(activity, out, step++, line);
            }
        }
    }

    /** One line: a key name (held: "ok long"), digits, "type TEXT" or "wait MS". */
    static void press(Activity activity, String line) {
        String lower = line.toLowerCase(Locale.ROOT);
        if (lower.startsWith("wait")) {
            String[] parts = line.split("\\s+");
            settle(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
            return;
        }
        if (lower.startsWith("focus ")) {
            // A view the D-pad can't reach yet gets the focus, named by its id.
            try {
                activity.findViewById(app.resources6.R.id.class.getField(line.substring(6).trim()).getInt(null))
                        .requestFocusFromTouch();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown view id: " + line, e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (lower.startsWith("type ")) {
            // The TV's on-screen keyboard commits the text to the focused field, as an IME does.
            Dialog dialog = topDialog();
            View focused = (dialog != null ? dialog.getWindow() : activity.getWindow()).getCurrentFocus();
            InputConnection input = focused == null ? null : focused.onCreateInputConnection(new EditorInfo());
            if (input != null) {
                input.commitText(line.substring(5), 1);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            KeyCharacterMap map = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
            for (KeyEvent event : map.getEvents(line.substring(5).toCharArray())) {
                send(activity, event);
            }
            return;
        }
        boolean held = lower.endsWith(" long");
        int code = keyCode(held ? lower.substring(0, lower.length() - 5).trim() : lower);
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0);
        send(activity, down);
        if (held) {
            // A held key repeats; the system flags its first repeat as the long press.
            send(activity, KeyEvent.changeTimeRepeat(down, now + ViewConfiguration.getLongPressTimeout(), 1,
                    KeyEvent.FLAG_LONG_PRESS));
        }
        send(activity, new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    private static int keyCode(String name) {
        switch (name) {
            case "up": return KeyEvent.KEYCODE_DPAD_UP;
            case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "ok": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "back": return KeyEvent.KEYCODE_BACK;
            case "menu": return KeyEvent.KEYCODE_MENU;
            case "ch+": return KeyEvent.KEYCODE_CHANNEL_UP;
            case "ch-": return KeyEvent.KEYCODE_CHANNEL_DOWN;
            case "play": return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
            case "del": return KeyEvent.KEYCODE_DEL;
            default:
                if (name.length() == 1 && Character.isDigit(name.charAt(0))) {
                    return KeyEvent.KEYCODE_0 + (name.charAt(0) - '0');
                }
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase(Locale.ROOT));
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("Unknown key: " + name);
                }
                return code;
        }
    }

    /**
     * Keys go to the dialog on top, else to the activity, through the window's view root as the
     * system delivers them (so unhandled D-pad keys move the focus).
     */
    private static void send(Activity activity, KeyEvent event) {
        Dialog dialog = topDialog();
        View decor = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
        if (!decor.hasWindowFocus()) {
            // The window manager gives the top window the input focus; Robolectric's does not.
            decor.getViewRootImpl().windowFocusChanged(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        decor.getViewRootImpl().dispatchInputEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last shown dialog that still shows in a window (one under a dismissed one shows again;
     * one whose window went with an earlier activity does not).
     */
    static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (showsInWindow(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static boolean showsInWindow(Dialog dialog) {
        return dialog.isShowing() && dialog.getWindow().getDecorView().getViewRootImpl() != null;
    }

    /** Home with no dialog over it, and its page given the time to take the focus. */
    static void awaitHome(Activity activity) {
        StartHost.await(() -> {
            String fragments = StartHost.screen(activity).split("\n")[0];
            return fragments.contains("HomeFragment") && !fragments.contains("[");
        }, 30000);
        StartHost.settle(1500);
    }

    /** Settles until the condition holds, for at most the given time. */
    static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(100);
        }
    }

    /** Runs the main looper and lets background threads work, for about the given time. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Robolectric only records startService: run each started service as the system would. */
    @SuppressWarnings("unchecked")
    static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> service =
                        (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(service, intent).create().startCommand(0, ++startId));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int startId;

    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    private static void show(Activity activity, File out, int step, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        text.append("== ").append(step).append(": ").append(key).append('\n');
        text.append(screen(activity));
        File png = new File(out, String.format(Locale.ROOT, "screen-%03d.png", step));
        screenshot(activity.getWindow().getDecorView(), png);
        text.append("screenshot: ").append(png.getPath()).append('\n');
        System.out.print(text);
        System.out.flush();
    }

    /** What the screen shows: fragments, texts, the dialog on top and the focus. */
    static String screen(Activity activity) {
        StringBuilder text = new StringBuilder();
        List<String> fragments = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collectFragments(((FragmentActivity) activity).getSupportFragmentManager(), fragments);
        }
        text.append("screen: ").append(activity.getClass().getSimpleName())
                .append(fragments.isEmpty() ? "" : " > " + String.join(" > ", fragments)).append('\n');
        Dialog dialog = topDialog();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        text.append("texts: ").append(texts).append('\n');
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            text.append("dialog: ").append(dialogTexts).append('\n');
        }
        View focus = (dialog != null ? dialog.getWindow() : activity.getWindow()).getCurrentFocus();
        text.append("focus: ").append(describe(focus)).append('\n');
        return text.toString();
    }

    private static void collectFragments(FragmentManager manager, List<String> names) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                names.add("[" + fragment.getClass().getSimpleName() + "]");
                collectFragments(fragment.getChildFragmentManager(), names);
            } else if (fragment.isVisible() && !(fragment instanceof DialogFragment)) {
                names.add(fragment.getClass().getSimpleName());
                collectFragments(fragment.getChildFragmentManager(), names);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            if (value != null && value.toString().trim().length() > 0) {
                texts.add(value.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // An id made in code has no resource name.
            }
        }
        if (view instanceof TextView) {
            name += " \"" + ((TextView) view).getText() + "\"";
        }
        return name;
    }

    /**
     * Robolectric draws no frames between keys, so a view's legacy Animation (startAnimation, say
     * a fade_in) would start only at the screenshot's own draw, at the window's stale drawing time,
     * and be drawn at its first frame (a fade_in's alpha 0). A device has drawn it for the time
     * that passed: each unended animation of a known length is put so that it has run to its end
     * at the drawing time. An endless one (a loading shimmer) is left as it is. (A set inflated
     * from XML passes its duration to its children only at its first draw, so its own counts.)
     */
    private static void runAnimationsToTheirEnd(View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded() && animation.getRepeatCount() != Animation.INFINITE) {
            long length = Math.max(animation.computeDurationHint(), animation.getStartOffset() + animation.getDuration());
            animation.setStartTime(view.getDrawingTime() - length - 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                runAnimationsToTheirEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The activity's window, then each dialog that shows in a window over it, in the order shown. */
    private static void screenshot(View root, File png) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        runAnimationsToTheirEnd(root);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!showsInWindow(dialog)) {
                continue;
            }
            View decor = dialog.getWindow().getDecorView();
            runAnimationsToTheirEnd(decor);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
