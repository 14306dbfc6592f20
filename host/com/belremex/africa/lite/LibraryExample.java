/*
 * Runs as a Robolectric test so that Android classes such as CursorWindow and Bundle work on the
 * host. It calls QueryUtils, CursorWindowFactory, MediationExtras and AdResponse in turn on small
 * made-up values and prints each result; nothing is asserted, so the output is read by eye.
 */
package com.belremex.africa.lite;

import android.database.CursorWindow;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.mediation.extras.MediationExtras;
import ads.mediation.response.AdResponse;
import adnetwork.AdNetworkConfig;
import db.cursor.CursorWindowFactory;
import db.cursor.QueryUtils;

/**
 * An example of the project's small libraries that no screen calls, db.cursor and ads.mediation:
 * it calls them on values that it makes and prints what they return. README.md has the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() {
        String[] columns = QueryUtils.concatArrays(new String[]{"name", "money"}, new String[]{"army"});
        System.out.println("QueryUtils.concatArrays: " + Arrays.toString(columns));
        System.out.println("QueryUtils.combineSelections: " + QueryUtils.combineSelections("money > ? OR army > ?", "name = ?"));

        CursorWindow window = CursorWindowFactory.createCursorWindow("countries", 64 * 1024);
        // The puts below use columns 0 to 2, so the column count taken from the joined array must
        // be at least three.
        window.setNumColumns(columns.length);
        // allocRow adds row 0, which the next three puts fill with a string in column 0 and longs
        // in columns 1 and 2.
        window.allocRow();
        window.putString("Kenya", 0, 0);
        window.putLong(5000, 0, 1);
        window.putLong(120, 0, 2);
        System.out.println("CursorWindowFactory.createCursorWindow: " + window.getName() + ", " + window.getNumRows()
                + " row: " + window.getString(0, 0) + ", " + window.getLong(0, 1) + ", " + window.getLong(0, 2));
        window.close();

        Bundle bundle = new Bundle();
        bundle.putString("network", "first");
        MediationExtras extras = new MediationExtras(bundle);
        // The bundle is changed after the constructor, so the next print shows whether
        // MediationExtras sees later changes to the bundle it was given.
        bundle.putString("network", "changed later");
        System.out.println("MediationExtras.getExtras: network = " + extras.getExtras().getString("network"));

        List<AdNetworkConfig> items = new ArrayList<>();
        AdResponse response = new AdResponse(RuntimeEnvironment.getApplication(), items, extras.getExtras(), null);
        System.out.println("AdResponse.getFirstItem with no items: " + response.getFirstItem());
        // The list is changed after the response is built, so the two prints show whether
        // AdResponse reads the list it was given.
        items.add(new AdNetworkConfig());
        System.out.println("AdResponse.getFirstItem after one is added: " + response.getFirstItem()
                + " (of " + response.getItems().size() + "), getError: " + response.getError());
    }
}
