// Small stand-in for Baidu OCR-UI's DimensionUtil (com.baidu.ocr.ui.util); the SDK is not served.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
