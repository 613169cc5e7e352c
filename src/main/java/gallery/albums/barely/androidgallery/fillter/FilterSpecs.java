/*
 * Maps each filter to an Android colour matrix that callers wrap in a ColorMatrixColorFilter.
 * matrix starts from a new identity matrix and overwrites it for the chosen case, so every call
 * returns a fresh object, and Filter1, the default branch and null all leave the photo unchanged.
 */
package gallery.albums.barely.androidgallery.fillter;

import android.graphics.ColorMatrix;

/**
 * The filter screen's eleven filters, each a colour matrix: 1 the photo as taken, 2 grey, 3 sepia,
 * 4 warm, 5 cool, 6 vintage, 7 more contrast, 8 brighter, 9 faded, 10 black and white with
 * contrast, 11 negative.
 */
public class FilterSpecs {

    /**
     * FilterAdapter labels each cell with ordinal plus one, so this order fixes the numbers the
     * strip shows.
     */
    public enum FILTERS {
        Filter1, Filter2, Filter3, Filter4, Filter5, Filter6, Filter7, Filter8, Filter9, Filter10, Filter11
    }

    public static ColorMatrix matrix(FILTERS filter) {
        ColorMatrix matrix = new ColorMatrix();
        // FilterView passes currentFilter, which is null until it is set; that case gets the
        // identity matrix.
        if (filter == null) {
            return matrix;
        }
        switch (filter) {
            case Filter2:
                matrix.setSaturation(0);
                break;
            case Filter3:
                // Rows are red, green, blue and alpha, each holding four channel weights and an
                // offset on the 0..255 scale; results are clamped, so white's red,
                // 0.393+0.769+0.189 = 1.351 of 255, ends at 255.
                matrix.set(new float[]{
                        0.393F, 0.769F, 0.189F, 0, 0,
                        0.349F, 0.686F, 0.168F, 0, 0,
                        0.272F, 0.534F, 0.131F, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case Filter4:
                matrix.set(new float[]{
                        1.1F, 0, 0, 0, 15,
                        0, 1.0F, 0, 0, 5,
                        0, 0, 0.85F, 0, -10,
                        0, 0, 0, 1, 0});
                break;
            case Filter5:
                matrix.set(new float[]{
                        0.85F, 0, 0, 0, -10,
                        0, 1.0F, 0, 0, 5,
                        0, 0, 1.15F, 0, 20,
                        0, 0, 0, 1, 0});
                break;
            case Filter6:
                matrix.set(new float[]{
                        0.9F, 0.1F, 0.1F, 0, 20,
                        0.1F, 0.8F, 0.1F, 0, 10,
                        0.1F, 0.1F, 0.6F, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case Filter7:
                // Each channel becomes 1.4x-51: 128 gives about 128, 200 gives 229 and 50 gives
                // 19, so the mid-tones stay and the ends spread.
                matrix.set(new float[]{
                        1.4F, 0, 0, 0, -51,
                        0, 1.4F, 0, 0, -51,
                        0, 0, 1.4F, 0, -51,
                        0, 0, 0, 1, 0});
                break;
            case Filter8:
                matrix.set(new float[]{
                        1, 0, 0, 0, 40,
                        0, 1, 0, 0, 40,
                        0, 0, 1, 0, 40,
                        0, 0, 0, 1, 0});
                break;
            case Filter9:
                // Each channel becomes 0.7x+60: 0 gives 60 and 255 gives 238.5, so the range
                // narrows.
                matrix.set(new float[]{
                        0.7F, 0, 0, 0, 60,
                        0, 0.7F, 0, 0, 60,
                        0, 0, 0.7F, 0, 60,
                        0, 0, 0, 1, 0});
                break;
            case Filter10:
                matrix.setSaturation(0);
                // postConcat applies this after the saturation step, so the photo turns grey
                // first, then 1.5x-64 maps 128 to 128 and 200 to 236.
                matrix.postConcat(new ColorMatrix(new float[]{
                        1.5F, 0, 0, 0, -64,
                        0, 1.5F, 0, 0, -64,
                        0, 0, 1.5F, 0, -64,
                        0, 0, 0, 1, 0}));
                break;
            case Filter11:
                // Each channel becomes 255-x, so 0 gives 255 and 200 gives 55, while the alpha row
                // keeps transparency.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return matrix;
    }
}
