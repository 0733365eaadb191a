/*
 * Checks two helpers of MainActivity_i: the Base64 picture round trip and managerOfSound's choice
 * of sound.
 */
package com.torvabex.reporter_tv_rec_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    @Test
    public void base64KeepsThePicture() {
        // A 3×2 picture with one red pixel at (2, 1) must come back with the same size and the
        // same colour at that pixel.
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.setPixel(2, 1, Color.RED);
        Bitmap back = MainActivity_i.decodeFromBase64(MainActivity_i.encodeToBase64(picture));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertEquals(Color.RED, back.getPixel(2, 1));
    }

    @Test
    public void managerOfSoundPicksTheSoundByItsFieldAndLoopsIt() {
        MainActivity_i a = open();
        // managerOfSound takes the resource id held in a field (bep2, sound) and plays it looping;
        // sound maps to sd_news.
        a.managerOfSound(a.bep2);
        assertEquals(R.raw.bep2, shadowOf(a.mp).getSourceResId());
        assertTrue(a.mp.isLooping());
        a.managerOfSound(a.sound);
        assertEquals(R.raw.sd_news, shadowOf(a.mp).getSourceResId());
    }
}
