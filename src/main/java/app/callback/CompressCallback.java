/*
 * Single callback taking a Bitmap, so it accepts a Java lambda.
 */
package app.callback;

import android.graphics.Bitmap;

public interface CompressCallback {
    void onCompressCallback(Bitmap bmp);
}
