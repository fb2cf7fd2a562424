package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void theQrCodeReadsBackAsTheLink() throws Exception {
        String url = "https://example.com/app/download?from=share";
        Bitmap qr = QrCodeGenerator.generateQrCode(url, 180);
        assertEquals(180, qr.getWidth());
        int[] pixels = new int[180 * 180];
        qr.getPixels(pixels, 0, 180, 0, 0, 180, 180);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(180, 180, pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
        assertNull(QrCodeGenerator.createQrCode("", 180));
    }
}
