/*
 * Turns an Android Bitmap into the text of a barcode it contains using ZXing, and builds shared
 * hint maps that each limit ZXing to a set of formats while asking it to try harder and read text
 * as UTF-8. decodeBitmap copies the bitmap's ARGB pixels into an int array and wraps them as a
 * luminance source. It decodes with a local-threshold binarizer first, and if that throws, it
 * decodes the same source again with a single global threshold. decodeBitmap always passes
 * allFormatHints. The maps are mutable EnumMaps in public static fields, so a put by any caller
 * changes the hints every later decode sees.
 */
package app.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDecoder {

    /**
     * Holds all seventeen formats added in the static block; EnumMap keeps entries in
     * DecodeHintType order whatever order the puts run in.
     */
    public static final Map<DecodeHintType, Object> allFormatHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    public static final Map<DecodeHintType, Object> oneDHints;
    public static final Map<DecodeHintType, Object> twoDHints;
    public static final Map<DecodeHintType, Object> qrHints;
    public static final Map<DecodeHintType, Object> code128Hints;
    public static final Map<DecodeHintType, Object> ean13Hints;
    public static final Map<DecodeHintType, Object> productHints;

    static {
        // Each hint map gets its own list, built once when the class loads, so all maps are filled
        // before any decodeBitmap call can run.
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        allFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        allFormatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        allFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // The one-dimensional set is the full list without AZTEC, DATA_MATRIX, MAXICODE and
        // QR_CODE, which leaves thirteen formats, PDF_417 among them.
        List<BarcodeFormat> oneDAllFormats = new ArrayList<BarcodeFormat>();
        oneDAllFormats.add(BarcodeFormat.CODABAR);
        oneDAllFormats.add(BarcodeFormat.CODE_39);
        oneDAllFormats.add(BarcodeFormat.CODE_93);
        oneDAllFormats.add(BarcodeFormat.CODE_128);
        oneDAllFormats.add(BarcodeFormat.EAN_8);
        oneDAllFormats.add(BarcodeFormat.EAN_13);
        oneDAllFormats.add(BarcodeFormat.ITF);
        oneDAllFormats.add(BarcodeFormat.PDF_417);
        oneDAllFormats.add(BarcodeFormat.RSS_14);
        oneDAllFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDAllFormats.add(BarcodeFormat.UPC_A);
        oneDAllFormats.add(BarcodeFormat.UPC_E);
        oneDAllFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        oneDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        oneDHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDAllFormats);
        oneDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        oneDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        List<BarcodeFormat> twoDAllFormats = new ArrayList<BarcodeFormat>();
        twoDAllFormats.add(BarcodeFormat.AZTEC);
        twoDAllFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDAllFormats.add(BarcodeFormat.MAXICODE);
        twoDAllFormats.add(BarcodeFormat.QR_CODE);
        twoDHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        twoDHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDAllFormats);
        twoDHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        twoDHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        qrHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Collections.singletonList is fixed-size, so adding a format to a single-format map's
        // list throws UnsupportedOperationException; the ArrayList-backed lists can be extended.
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        code128Hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        ean13Hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Product hints put QR_CODE, UPC_A, EAN_13 and CODE_128 in one ArrayList.
        productHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> productAllFormats = new ArrayList<BarcodeFormat>();
        productAllFormats.add(BarcodeFormat.QR_CODE);
        productAllFormats.add(BarcodeFormat.UPC_A);
        productAllFormats.add(BarcodeFormat.EAN_13);
        productAllFormats.add(BarcodeFormat.CODE_128);
        productHints.put(DecodeHintType.POSSIBLE_FORMATS, productAllFormats);
        productHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        productHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * 从一张Bitmap图片中识别二维码
     */
    public static String decodeBitmap(Bitmap bitmap) {
        // Stays null when no barcode is found or decoding fails, so null is the only failure
        // signal callers get.
        String result = null;
        RGBLuminanceSource source = null;
        try {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // One ARGB int per pixel, so a 640 by 480 bitmap needs 307200 ints; a bitmap large
            // enough to exhaust memory raises an Error, which the Exception handler below does not
            // catch.
            int[] pixels = new int[width * height];

            //获取图像中的像素
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            //建立图像数据LuminanceSource
            source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer thresholds each local block, which copes with uneven lighting; when
            // no barcode is found ZXing throws, and control passes to the retry below.
            Result re = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), allFormatHints);
            result = re.getText();
        } catch (Exception e) {
            //如果没有检测出结果则进行二次检测
            e.printStackTrace();
            // source is null only when the failure came before it was built, such as a null bitmap
            // or a failed pixel read, and then there is nothing to retry.
            if (source != null) {
                try {
                    // GlobalHistogramBinarizer uses one threshold for the whole image and can
                    // succeed where the local method did not; this retry catches Throwable, so
                    // even errors end as a null result.
                    Result re = new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), allFormatHints);
                    result = re.getText();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    result = null;
                }
            }
        }

        return result;
    }

}
