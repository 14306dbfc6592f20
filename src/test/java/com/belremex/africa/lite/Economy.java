package com.belremex.africa.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the economy screens' tests share: a screen opened on a new game, and a person's taps on rows and sliders. */
final class Economy {
    private Economy() {}

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    }

    static String saved(String key) {
        return prefs().getString(key, null);
    }

    /** A '#' field of the saved record of country 1..100. */
    static String country(int country, int field) {
        return GameHelper.getHashField(saved("oyunULKE" + country), field);
    }

    static void setCountry(int country, int field, String value) {
        String key = "oyunULKE" + country;
        prefs().edit().putString(key, GameHelper.replaceField(saved(key), "#", field, value)).commit();
    }

    static ListView list(Activity activity, String idName) {
        return (ListView) Phone.find(activity, idName);
    }

    /** The text a list row shows in one of its views. */
    static String row(Activity activity, String listId, int position, String idName) {
        ListView list = list(activity, listId);
        View row = list.getAdapter().getView(position, null, list);
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A person's tap on a list row, a second after the last tap. */
    static void tapRow(Activity activity, String listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = list(activity, listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Phone.idle(Duration.ofSeconds(1));
    }

    static void slide(Activity activity, String idName, int progress) {
        ((SeekBar) Phone.find(activity, idName)).setProgress(progress);
    }

    /** Notes every floating message (GameHelper.showToast) laid over the screen from now on. */
    static List<String> floating(Activity activity) {
        List<String> texts = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof TextView) {
                    texts.add(((TextView) child).getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {}
        });
        return texts;
    }

    /** The screen the app opened last, by its simple name, or null. */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst("^.*\\.", "");
    }
}
