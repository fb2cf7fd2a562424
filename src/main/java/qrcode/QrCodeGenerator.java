/*
 * Encodes text as a QR code with ZXing's QRCodeWriter and paints the resulting bit matrix into a
 * square ARGB_8888 bitmap, black for dark modules and white otherwise. createQrCode is the same
 * call under another name.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** A square black-on-white QR code bitmap of the text; null for empty text or when encoding fails. */
public class QrCodeGenerator {

    public static Bitmap generateQrCode(String text, int size) {
        if (text == null || text.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8, so non-Latin text such as Chinese is encoded as those bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet border one module wide, narrower than the QR default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // Row-major: with size 3, matrix point (x=2, y=1) goes to index 1*3+2 = 5.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap createQrCode(String text, int size) {
        return generateQrCode(text, size);
    }
}
