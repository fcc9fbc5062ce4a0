/*
 * Encodes bitmaps as Base64 JPEG and recompresses them to fit a size limit in KB. compressToSize
 * and compressToSizeAsync run the same loop. Each encodes at quality 100, re-encodes at falling
 * quality until the bytes fit, then decodes the result into a new bitmap. The async form does this
 * on a new thread and hands the bitmap to the callback.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.callback.CompressCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 位图工具类
 */

public class BitmapUtils {
    /**
     * 简单将Bitmap转成Base64
     */
    public static String toBase64(Bitmap bm){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bm != null){
            // A null bitmap skips compression, so no bytes are written to the stream.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        byte[] imgBytes = baos.toByteArray();
        // NO_WRAP keeps the Base64 output on one line, without newline characters.
        return Base64.encodeToString(imgBytes, Base64.NO_WRAP);
    }


    public static Bitmap compressToSize(Bitmap bm,int size) throws Throwable {
        if(size<=0){
            throw new Throwable("size 必须大于0");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 95;
        // Integer division compares whole KB: 1500 bytes counts as 1 KB, so with size 1 it already
        // fits.
        while (baos.toByteArray().length / 1024 > size) {
            if (quality <= 0) break;

            // Clean up os
            baos.reset();
            int scale = quality;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // Each pass keeps 95% of the quality, truncated: 95, 90, 85, 80, 76 and so on down to
            // 1. Then 0 ends the loop, so if nothing fits, the quality-1 output is returned.
            quality = (int) (0.95 * (double)scale);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decoding yields a new bitmap that carries the JPEG compression loss; the bitmap passed
        // in is not replaced.
        bm = BitmapFactory.decodeStream(isBm, null, null);
        isBm.close();
        baos.close();
        return bm;
    }

    /**
     * 在子线程中压缩Bitmap图片至不超过size KB，完成后回调
     */
    public static void compressToSizeAsync(Bitmap origin,int size,CompressCallback callback) throws Throwable {
        if(size<=0){
            throw new Throwable("size 必须大于0");
        }
        new Thread(()->{
            Bitmap bm = origin;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 95;
            while (baos.toByteArray().length / 1024 > size) {
                if (quality <= 0) break;

                // Clean up os
                baos.reset();
                int scale = quality;
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                quality = (int) (0.95 * (double)scale);
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            bm = BitmapFactory.decodeStream(isBm, null, null);
            try {
                isBm.close();
                baos.close();
            }catch (IOException e){
                e.printStackTrace();
            }
            // The callback runs on the worker thread, so any UI work inside it has to be posted to
            // the main thread.
            callback.onCompressCallback(bm);
        }).start();
    }

}
