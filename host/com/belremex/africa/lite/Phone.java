package com.belremex.africa.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import site.StudioSite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

/**
 * The phone's part, for the start program and the tests: what a phone does around the app and
 * what it answers (the network to the studio's site, media decoding, the end of the process), and
 * how a person looks at a screen and taps it. No game logic.
 */
public final class Phone {
    /** The host of the studio's web site, served here by site.StudioSite. */
    public static final String SITE_HOST = "studio-site.example";
    private static final String EXIT_KEY = "phone.exit";
    private static final String UPTIME_KEY = "phone.uptime";
    private static String lastMessage;

    private Phone() {}

    /** Called as the app's process starts. */
    static void startOfProcess() {
        System.clearProperty(EXIT_KEY);
        lastMessage = null;
        // The phone has been up an hour when the app starts, and a test's process starts after
        // the last one's taps: taps in an earlier test don't fall in a tap guard of this one.
        long start = Long.getLong(UPTIME_KEY, 0) + 3_600_000 - SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, start)));
        guardExit();
        serveStudioSite();
        // The phone decodes every sound file the app plays (the project's are half a second).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The status the app ended its process with, or null while it runs. */
    public static Integer exitStatus() {
        String status = System.getProperty(EXIT_KEY);
        return status == null ? null : Integer.valueOf(status);
    }

    /**
     * System.exit from the app ends the phone's process, not this JVM: the call is noted and
     * stopped there.
     */
    private static void guardExit() {
        if (System.getSecurityManager() != null) {
            return;
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkPermission(Permission perm, Object context) {}

            @Override
            public void checkExit(int status) {
                for (Class<?> c : getClassContext()) {
                    if (c.getName().startsWith("com.belremex.africa.lite.Activity_")) {
                        System.setProperty(EXIT_KEY, String.valueOf(status));
                        throw new SecurityException("the app ended its process with " + status);
                    }
                }
            }
        });
    }

    /**
     * Serves stubs/site on this machine and sends the app's requests for the studio's host there;
     * other https addresses go out as usual. Once per JVM.
     */
    private static void serveStudioSite() {
        if (System.getProperty("phone.site.port") != null) {
            return;
        }
        try {
            int port = StudioSite.serve(Paths.get("stubs/site")).getAddress().getPort();
            System.setProperty("phone.site.port", String.valueOf(port));
            URL https = new URL("https://" + SITE_HOST + "/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (SITE_HOST.equals(url.getHost())) {
                        return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
                    }
                    return new URL(https, url.toExternalForm()).openConnection();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given time pass on the phone, running what the app and the network post meanwhile. */
    public static void idle(Duration time) {
        long end = System.currentTimeMillis() + Math.min(time.toMillis(), 1500);
        Duration step = time.dividedBy(20);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(Math.max(0, Math.min(10, end - System.currentTimeMillis())));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty(UPTIME_KEY, String.valueOf(SystemClock.elapsedRealtime()));
    }

    /** The dialog on top, or null. */
    public static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the latest toast, or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Taps as tap() does and returns the message the tap floated over the screen, or null. */
    public static String tapForMessage(Activity activity, String idName) {
        tap(activity, idName);
        return lastMessage;
    }

    /** The text of a view of the open dialog, or else of the screen. */
    public static String text(Activity activity, String idName) {
        return ((TextView) find(activity, idName)).getText().toString();
    }

    /** The message the last tap floated over the screen (GameHelper.showToast), or null. */
    public static String lastMessage() {
        return lastMessage;
    }

    /** A view of the open dialog, or else of the activity, by its id name. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + idName);
        }
        Dialog dialog = openDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException(idName + " is not on the screen");
        }
        return view;
    }

    /**
     * A person's tap, a second after the last one: "id" taps a view, "id=text" types into an
     * EditText, "id@N" picks position N of a Spinner or a list or sets a SeekBar to N, "back"
     * presses Back. A message the tap floats over the screen is kept for lastMessage().
     */
    public static void tap(Activity activity, String spec) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        if (spec.equals("back")) {
            Dialog dialog = openDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (spec.contains("=")) {
            ((EditText) find(activity, spec.substring(0, spec.indexOf('=')))).setText(spec.substring(spec.indexOf('=') + 1));
        } else if (spec.contains("@")) {
            View view = find(activity, spec.substring(0, spec.indexOf('@')));
            int position = Integer.parseInt(spec.substring(spec.indexOf('@') + 1));
            if (view instanceof Spinner) {
                ((Spinner) view).setSelection(position);
            } else if (view instanceof SeekBar) {
                ((SeekBar) view).setProgress(position);
            } else {
                AdapterView<?> list = (AdapterView<?>) view;
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            }
        } else {
            View view = find(activity, spec);
            // A tap on a disabled control does nothing.
            if (view.isEnabled()) {
                view.performClick();
            }
        }
        lastMessage = null;
        for (int i = before; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView) {
                lastMessage = ((TextView) content.getChildAt(i)).getText().toString();
            }
        }
        idle(Duration.ofSeconds(1));
    }

    /** What the screen shows: visible texts, buttons, pictures, the open dialog and the latest toast. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + " ==\n");
        walk(activity.getWindow().getDecorView(), activity.getResources(), out);
        Dialog dialog = openDialog();
        if (dialog != null) {
            out.append("-- dialog --\n");
            walk(dialog.getWindow().getDecorView(), activity.getResources(), out);
        }
        if (lastMessage != null) {
            out.append("-- message: ").append(lastMessage).append('\n');
        }
        String toast = latestToast();
        if (toast != null) {
            out.append("-- toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static void walk(View view, Resources res, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                name = "[" + res.getResourceEntryName(view.getId()) + "] ";
            } catch (Resources.NotFoundException e) {
                name = "";
            }
        }
        String state = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof CompoundButton) {
            out.append(name).append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ")
                    .append(text((TextView) view)).append(state).append('\n');
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0 || !name.isEmpty()) {
                out.append(name).append(view.getClass().getSimpleName().replace("AppCompat", ""))
                        .append(": ").append(text((TextView) view)).append(state).append('\n');
            }
        } else if (view instanceof ImageButton) {
            out.append(name).append("ImageButton: ").append(view.getContentDescription()).append(state).append('\n');
        } else if (view instanceof ImageView) {
            if (!name.isEmpty()) {
                out.append(name).append(((ImageView) view).getDrawable() != null ? "Image shown\n" : "Image empty\n");
            }
        } else if (view instanceof Spinner) {
            out.append(name).append("Spinner: ").append(((Spinner) view).getSelectedItem()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), res, out);
            }
        }
    }

    private static String text(TextView view) {
        return view.getText().toString().replace("\n", " / ");
    }

    /** Saves a picture of the screen, with the open dialog over it. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Glide's cross-fade starts at the first draw; a person sees the picture once it is done.
        decor.draw(canvas);
        idle(Duration.ofSeconds(1));
        decor.draw(canvas);
        Dialog dialog = openDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawARGB(120, 0, 0, 0);
            canvas.save();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
