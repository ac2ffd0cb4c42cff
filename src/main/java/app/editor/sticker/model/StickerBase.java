/*
 * Places a sticker with a single Matrix: subclasses supply draw and their local width and height,
 * and this class maps local points through the matrix for centring and hit-testing. Corner order
 * follows the two flip flags. The arrays and the RectF are scratch buffers reused by every call,
 * so their contents hold only until the next call on the same sticker.
 */
package app.editor.sticker.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class StickerBase {

    public final float[] localPoints = new float[8];
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF mappedBounds = new RectF();
    public boolean horizontalFlip;
    public boolean verticalFlip;
    public final float[] pointBuffer = new float[2];
    public final float[] mappedCorners = new float[8];
    public final float[] mappedPoints = new float[8];

    public abstract void draw(Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * The result is in local coordinates, before the matrix. Width 101 and height 50 give (50.5,
     * 25).
     */
    public void getCenter(PointF center) {
        center.set(((float) getWidth()) * 1.0f / 2.0f, ((float) getHeight()) * 1.0f / 2.0f);
    }

    /**
     * Writes four x,y pairs; unflipped, the order is top-left, top-right, bottom-left,
     * bottom-right. For 100 by 50 with no flip this gives {0,0, 100,0, 0,50, 100,50}. A horizontal
     * flip gives {100,0, 0,0, 100,50, 0,50}. corners needs at least 8 entries.
     */
    public void fillCornerPoints(float[] corners) {
        if (this.horizontalFlip) {
            if (this.verticalFlip) {
                corners[0] = (float) getWidth();
                corners[1] = (float) getHeight();
                corners[2] = 0.0f;
                corners[3] = (float) getHeight();
                corners[4] = (float) getWidth();
                corners[5] = 0.0f;
                corners[6] = 0.0f;
                corners[7] = 0.0f;
                return;
            }
            corners[0] = (float) getWidth();
            corners[1] = 0.0f;
            corners[2] = 0.0f;
            corners[3] = 0.0f;
            corners[4] = (float) getWidth();
            corners[5] = (float) getHeight();
            corners[6] = 0.0f;
            corners[7] = (float) getHeight();
        } else if (this.verticalFlip) {
            corners[0] = 0.0f;
            corners[1] = (float) getHeight();
            corners[2] = (float) getWidth();
            corners[3] = (float) getHeight();
            corners[4] = 0.0f;
            corners[5] = 0.0f;
            corners[6] = (float) getWidth();
            corners[7] = 0.0f;
        } else {
            corners[0] = 0.0f;
            corners[1] = 0.0f;
            corners[2] = (float) getWidth();
            corners[3] = 0.0f;
            corners[4] = 0.0f;
            corners[5] = (float) getHeight();
            corners[6] = (float) getWidth();
            corners[7] = (float) getHeight();
        }
    }

    /**
     * center ends up as the matrix-mapped local centre. src and dst each need at least two floats
     * and are overwritten.
     */
    public void mapCenter(PointF center, float[] dst, float[] src) {
        getCenter(center);
        src[0] = center.x;
        src[1] = center.y;
        this.matrix.mapPoints(dst, src);
        center.set(dst[0], dst[1]);
    }

    /**
     * Copies all nine values into the shared matrixValues buffer and returns one of them, indexed
     * in Matrix's MSCALE_X to MPERSP_2 order.
     */
    public float getMatrixValue(Matrix matrix, int index) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[index];
    }

    // Hit-tests the point against the sticker's bounds with the sticker's rotation undone.
    public boolean containsPoint(float[] point) {
        Matrix matrix = new Matrix();
        // Index 1 is MSKEW_X and index 0 is MSCALE_X. For a pure 30 degree rotation these are -0.5
        // and about 0.866, so atan2 gives -30. After both negations the rotation is -30, which
        // turns the mapped corners and the point back to axis-aligned.
        matrix.setRotate(-((float) Math.toDegrees(-Math.atan2((double) getMatrixValue(this.matrix, 1), (double) getMatrixValue(this.matrix, 0)))));
        fillCornerPoints(this.localPoints);
        this.matrix.mapPoints(this.mappedPoints, this.localPoints);
        matrix.mapPoints(this.mappedCorners, this.mappedPoints);
        matrix.mapPoints(this.pointBuffer, point);
        RectF bounds = this.mappedBounds;
        float[] corners = this.mappedCorners;
        // Starting from the infinities lets the first corner set all four edges.
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < corners.length; i += 2) {
            // Rounding to one decimal keeps back-rotation noise out of the box: 12.34 becomes
            // 12.3.
            float x = ((float) Math.round(corners[i - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(corners[i] * 10.0f)) / 10.0f;
            float left = bounds.left;
            if (x < left) {
                left = x;
            }
            bounds.left = left;
            float top = bounds.top;
            if (y < top) {
                top = y;
            }
            bounds.top = top;
            float right = bounds.right;
            if (x <= right) {
                x = right;
            }
            bounds.right = x;
            float bottom = bounds.bottom;
            if (y <= bottom) {
                y = bottom;
            }
            bounds.bottom = y;
        }
        this.mappedBounds.sort();
        // RectF.contains counts left and top as inside but right and bottom as outside.
        return this.mappedBounds.contains(this.pointBuffer[0], this.pointBuffer[1]);
    }
}
