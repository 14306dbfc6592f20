/*
 * Drives the app screen by screen: it builds the start intent from system properties, opens it,
 * then applies each tap through Phone and follows where the tap led. A deque of activity
 * controllers acts as the back stack, with its head as the screen in front. open pushes onto it,
 * and follow drops finished screens and resumes the one below. Each screen change ends in show,
 * which prints the screen, saves a numbered PNG and clears toasts.
 */
package com.belremex.africa.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as a phone would, under Robolectric: the application from the manifest, then the
 * launcher activity (or -Dactivity=Name with -Dextras=key=value;key:int=7), then each tap of
 * -Dtaps=id,id=text,id@2,back in turn. Prints each screen and saves it as a PNG in
 * target/screens. README.md has the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Counts the pictures saved so far; it numbers the PNG files and lets follow tell whether a
     * tap already led to a show.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + name);
        // Entries without '=' are skipped, and the key ends at the first '='. A key ending in
        // ":int" loses that suffix and gets an int value, so "n:int=7" puts 7 under "n".
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        open(intent);
        for (String tap : System.getProperty("taps", "").split(",")) {
            // Once the stack is empty, because the app ended its process or every screen finished,
            // the remaining taps are skipped.
            if (tap.isEmpty() || stack.isEmpty()) {
                continue;
            }
            System.out.println(">> tap " + tap);
            Phone.tap(stack.peek().get(), tap);
            follow();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> top = stack.peek();
        // As on a phone, the screen below pauses before the new one is set up and stops only after
        // it.
        if (top != null) {
            top.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        if (top != null) {
            top.stop();
        }
        stack.push(controller);
        Phone.idle(java.time.Duration.ofSeconds(1));
        show();
    }

    /** Goes where the tap led: a new screen, an intent for elsewhere, a closed screen or the end. */
    private void follow() throws Exception {
        int shown = shot;
        // Takes each activity the tap started, in order; intents for classes not in this build are
        // printed instead of opened.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && isInBuild(next.getComponent().getClassName())) {
                open(next);
            } else {
                System.out.println("-> intent " + next.toUri(0) + (next.getComponent() != null ? "  (screen not in the build)" : ""));
            }
        }
        ActivityController<? extends Activity> top = stack.peek();
        stack.removeIf(controller -> {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                return true;
            }
            return false;
        });
        if (Phone.exitStatus() != null) {
            System.out.println("-> the app ended its process (exit " + Phone.exitStatus() + ")");
            stack.clear();
        } else if (!stack.isEmpty() && stack.peek() != top) {
            stack.peek().restart().resume();
            show();
        } else if (!stack.isEmpty() && shot == shown) {
            show();
        }
    }

    private static boolean isInBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void show() throws Exception {
        Activity activity = stack.peek().get();
        System.out.print(Phone.describe(activity));
        // For example, the third picture of Activity_oyun_ekran is saved as
        // 03-Activity_oyun_ekran.png; Locale.ROOT keeps the digits ASCII.
        File png = new File("target/screens", String.format(java.util.Locale.ROOT, "%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        Phone.savePng(activity, png);
        System.out.println("(picture: " + png + ")");
        // Clearing toasts here keeps a toast from one screen out of the next description.
        ShadowToast.reset();
    }
}
