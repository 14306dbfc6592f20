/*
 * Tests Activity_hakkinda. Its six-row credits list starts a page view for rows 0, 4 and 5 only,
 * and the privacy button opens the policy page. The mail button starts a single chooser that wraps
 * a send intent to one support address, and both back paths open Activity_genel_menu. Each check
 * reads and consumes the next started activity, so every action is checked on its own.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HakkindaTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity_hakkinda start() {
        Activity_hakkinda about = Robolectric.buildActivity(Activity_hakkinda.class).setup().get();
        Phone.idle(Duration.ofSeconds(1));
        return about;
    }

    @Test
    public void creditsListTheGameAndItsSourcesAndRowsZeroFourFiveOpenTheirPages() {
        Activity_hakkinda about = start();
        ListView credits = about.findViewById(R.id.xml_hakkinda_krediler);
        assertEquals(6, credits.getAdapter().getCount());
        // Row 0 carries the version label, which also appears in the mail subject.
        assertTrue(((String) credits.getAdapter().getItem(0)).contains("v27"));
        assertEquals(app.getString(R.string.apak4), credits.getAdapter().getItem(4));

        // Expected page for each row, with null where a click must start nothing.
        // getNextStartedActivity consumes each started intent, so a row cannot pass on an earlier
        // row's intent.
        String[] pages = {"https://games.example", null, null, null, "https://www.freesfx.co.uk", "https://www.3dflagsplus.com"};
        for (int row = 0; row < pages.length; row++) {
            shadowOf(credits).performItemClick(row);
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(pages[row], page == null ? null : page.getDataString());
        }
    }

    @Test
    public void privacyOpensThePolicyPage() {
        Activity_hakkinda about = start();
        Phone.tap(about, "xml_hakkinda_btngizlilik");
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://games.example/games/lite_africa.html", page.getDataString());
    }

    @Test
    public void mailOpensOneChooserForAMailToSupport() {
        Activity_hakkinda about = start();
        Phone.tap(about, "xml_hakkinda_mail");
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser under EXTRA_INTENT rather than being started
        // itself.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(app.getString(R.string.hata_istek2) + " [ v27"));
        // Nothing else was started, so the tap launches only the chooser.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void backOnScreenAndOnThePhoneOpensTheMenu() {
        Activity_hakkinda about = start();
        Phone.tap(about, "xml_hakkinda_btngeri");
        assertEquals(app.getPackageName() + ".Activity_genel_menu", shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // The phone's back key leads to the same menu as the on-screen back button.
        Phone.tap(about, "back");
        assertEquals(app.getPackageName() + ".Activity_genel_menu", shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
