package app.editor.sticker.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerBaseTest {

    // A 100x50 sticker, as the sticker view places one by its matrix.
    StickerBase sticker = new StickerBase() {
        @Override
        public void draw(Canvas canvas) {
        }

        @Override
        public int getHeight() {
            return 50;
        }

        @Override
        public int getWidth() {
            return 100;
        }
    };

    boolean hit(float x, float y) {
        return sticker.containsPoint(new float[]{x, y});
    }

    @Test
    public void containsPointFollowsTheStickersPlaceTurnAndFlip() {
        // Moved to (20, 30): the box is 20..120 x 30..80, left and top edges included.
        sticker.matrix.setTranslate(20, 30);
        assertTrue(hit(20, 30));
        assertTrue(hit(119.9f, 79.9f));
        assertFalse(hit(120, 50));
        assertFalse(hit(60, 80));
        assertFalse(hit(10, 40));

        // Doubled about its corner: 20..220 x 30..130.
        sticker.matrix.postScale(2, 2, 20, 30);
        assertTrue(hit(200, 120));
        assertFalse(hit(230, 60));

        // Turned 30 degrees about its centre (50, 25): a point inside its upright bounding box but
        // off the sticker misses.
        sticker.matrix.setRotate(30, 50, 25);
        assertTrue(hit(50, 25));
        assertTrue(hit(77, 58));
        assertFalse(hit(95, 60));
        assertFalse(hit(0, 0));

        // Flipped as the flip icon does: the same place still hits.
        sticker.matrix.setTranslate(20, 30);
        sticker.matrix.preScale(-1, 1, 50, 25);
        sticker.horizontalFlip = true;
        assertTrue(hit(21, 31));
        assertTrue(hit(119, 79));
        assertFalse(hit(125, 50));
        assertFalse(hit(15, 50));
    }
}
