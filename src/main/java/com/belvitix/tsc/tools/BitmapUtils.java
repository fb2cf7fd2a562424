package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    public static Bitmap inflateToBitmap(Context context, @LayoutRes int viewResource) {
        if (context == null || viewResource <= 0) return null;
        return viewToBitmap(inflateView(context, viewResource));
    }

    public static Bitmap viewToBitmap(View view) {
        if (view == null) return null;
        // UNSPECIFIED lets the view take whatever size it asks for, with no bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The returned bitmap belongs to the view's drawing cache.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Nullable
    public static Bitmap decodeStream(InputStream stream) {
        // The stream is always closed, even when decoding fails, so callers must not reuse it.
        if (stream == null) return null;
        try {
            // Returns null when the data cannot be decoded.
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }

    @Nullable
    public static Bitmap decodeRawResource(@NonNull Context context, @RawRes int rawId) {
        InputStream stream = null;
        try {
            // A missing resource throws, which is caught here and turned into null.
            stream = context.getResources().openRawResource(rawId);
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }

    public static View inflateView(Context context, @LayoutRes int viewResource) {
        if (context == null || viewResource <= 0) return null;
        // The parent supplies layout params for the root's layout attributes without attaching the
        // view.
        FrameLayout parent = new FrameLayout(context);
        return LayoutInflater.from(context).inflate(viewResource, parent, false);
    }
}
