// Small stand-in for bga-qrcode-zxing's ZXingView (cn.bingoogolapple.qrcode.zxing); the library is not served.
// Decodes with zxing core through the project's app.barcode.BarcodeDecoder.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import app.barcode.BarcodeDecoder;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processPicture(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        return bitmap == null ? null : BarcodeDecoder.decodeBitmap(bitmap);
    }
}
