/*
 * Checks that a ClipItem comes back from a Parcel exactly as it was written. Two items are written
 * one after the other into a single parcel, the read position is rewound, and CREATOR reads them
 * back in the same order. Each field must come out unchanged.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipItemTest {

    @Test
    public void travelsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new ClipItem("/v/clip", "/v/clip.mp4", "7422", false).writeToParcel(parcel, 0);
        new ClipItem("/v/two", "/v/two.mp4", "12.3456", true).writeToParcel(parcel, 0);
        // Without rewinding, the reads would start after the written data instead of at the first
        // item.
        parcel.setDataPosition(0);

        ClipItem first = ClipItem.CREATOR.createFromParcel(parcel);
        ClipItem second = ClipItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("/v/clip", first.title);
        assertEquals("/v/clip.mp4", first.path);
        assertEquals("7422", first.size);
        assertFalse(first.enabled);
        assertEquals("/v/two", second.title);
        assertEquals("/v/two.mp4", second.getPath());
        assertEquals("12.3456", second.size);
        assertTrue(second.enabled);
    }
}
