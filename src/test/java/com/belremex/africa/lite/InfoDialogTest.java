/*
 * Drives InfoDialog through its three entry points inside a Robolectric activity. Each test checks
 * the dialog's title, text and picture views, how the dialog closes, and whether closing starts
 * another activity. Tests build the dialog on the shared screen, read the open dialog through
 * Phone.openDialog, and close it by tapping bilgi_dialog_kapat.
 */
package com.belremex.africa.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The first line carries its own trailing newline, so the text view is expected to hold the
     * two spans joined as "first\nsecond" with nothing added between them.
     */
    private final SpannableString[] lines = {new SpannableString("first\n"), new SpannableString("second")};

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void messageShowsTitleLinesAndPictureUntilClosed() {
        new InfoDialog(screen, screen.getResources()).show(false, false, "REPORT", lines, R.drawable.resim_hata);
        Dialog dialog = Phone.openDialog();
        assertEquals("REPORT", text(dialog, R.id.bilgi_dialog_baslik));
        assertEquals("first\nsecond", text(dialog, R.id.bilgi_dialog_metin));
        assertNotNull(((ImageView) dialog.findViewById(R.id.bilgi_dialog_resim)).getDrawable());
        // With the first boolean passed as false, the back key leaves the dialog open; only the
        // close button dismisses it, and even then no activity is started.
        Phone.tap(screen, "back");
        assertNotNull(Phone.openDialog());
        Phone.tap(screen, "bilgi_dialog_kapat");
        assertNull(Phone.openDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void reportReturnsToTheCountryScreenWhenClosed() {
        // Closing a report shown this way starts Activity_ulkeler and passes the given number 7
        // under the given key "ulkeID".
        new InfoDialog(screen, screen.getResources()).showReportAndReturn(false, "REPORT", lines, R.drawable.resim_hata, "ulkeID", 7);
        Phone.tap(screen, "bilgi_dialog_kapat");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getPackageName() + ".Activity_ulkeler", next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ulkeID", 0));
    }

    @Test
    public void premiumPromptSaysSoAndOpensNothing() {
        // The no-argument show is the premium prompt: its text comes from premium_gerekli, the
        // picture view is hidden, and closing starts nothing.
        new InfoDialog(screen, screen.getResources()).show();
        Dialog dialog = Phone.openDialog();
        assertEquals(screen.getString(R.string.premium_gerekli), text(dialog, R.id.bilgi_dialog_metin));
        assertEquals(View.GONE, dialog.findViewById(R.id.bilgi_dialog_resim).getVisibility());
        Phone.tap(screen, "bilgi_dialog_kapat");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
