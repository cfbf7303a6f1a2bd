/*
 * Opens the result screen for a saved, settled Şans Topu coupon, presses the share item, and
 * checks both the share intent and the PNG written to the cache. The intent must be a chooser
 * wrapping an image send, with a content URI and read permission. The image must match the
 * window's width, drop the status bar at the top and end in the logo strip.
 */
package com.jalronix.loto.utils;

import static com.jalronix.loto.KuponTestleri.*;
import static com.jalronix.loto.TestSonuclar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.KuponSonucActivity;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void sonuclananKuponunEkranGoruntusuLogoyluPaylasilir() throws Exception {
        LotoYeni sansTopu = LotoFactory.getLotoTuruById("sanstopu");
        Kupon kupon = kupon(sansTopu, sansTopu.getSonCekilisTarihiYYYYMMDD(), new int[]{1, 2, 3, 4, 5});
        // Marked settled before it is saved and opened; this is the state in which the share item
        // is checked below.
        kupon.sonuclandi = true;
        kaydet(kupon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KuponSonucActivity.class).putExtra("KUPON", kupon);
        KuponSonucActivity sonuc = Robolectric.buildActivity(KuponSonucActivity.class, intent).setup().get();
        yuklemeBitsin();
        // Advances the main looper's clock by 600 ms so delayed main-thread work has run before
        // the menu is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Toolbar toolbar = sonuc.findViewById(R.id.toolbarKuponSonuc);
        assertTrue(toolbar.getMenu().findItem(R.id.item_share).isVisible());

        toolbar.getMenu().performIdentifierAction(R.id.item_share, 0);
        // The chooser may be started after other work, so the test idles until a start is queued
        // instead of reading it at once.
        idleUntil(() -> shadowOf(sonuc).peekNextStartedActivity() != null);
        Intent secici = shadowOf(sonuc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, gonder.getAction());
        assertEquals("image/png", gonder.getType());
        assertTrue((gonder.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI names images/image.png under the app's file provider; the same file is read
        // below from the cache directory.
        assertEquals(Uri.parse("content://com.jalronix.loto.fileprovider/images/image.png"), gonder.getParcelableExtra(Intent.EXTRA_STREAM));

        // The top 50 dp (the status bar) are cut off; a 100 dp strip with the logo centred covers the bottom.
        View ekran = sonuc.getWindow().getDecorView();
        Bitmap resim = BitmapFactory.decodeFile(new File(sonuc.getCacheDir(), "images/image.png").getPath());
        int dp50 = Utils.dpToPixel(sonuc.getResources(), 50);
        assertEquals(ekran.getWidth(), resim.getWidth());
        assertEquals(ekran.getHeight() - dp50, resim.getHeight());
        int serit = Utils.dpToPixel(sonuc.getResources(), 100);
        // The pixel on the strip's top edge, 100 dp above the bottom, must have the background
        // colour.
        assertEquals(sonuc.getResources().getColor(R.color.lotoColorBackground), resim.getPixel(0, resim.getHeight() - serit));
        Bitmap logo = BitmapFactory.decodeResource(sonuc.getResources(), R.drawable.logo);
        // Comparing one pixel at the strip's centre with the logo's own centre pixel ties the
        // image to the logo resource without comparing whole bitmaps.
        assertEquals(logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2), resim.getPixel(resim.getWidth() / 2, resim.getHeight() - serit / 2));
    }
}
