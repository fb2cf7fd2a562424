/*
 * Saves an image to the DCIM/Camera folder on a worker thread while a progress dialog is shown.
 * The image is either downloaded from a URL or taken from a bitmap set beforehand. startSave
 * stores the context and path in static fields, shows the dialog and starts saveTask. The task
 * decodes and writes the image, records a result message and signals resultHandler, which
 * dismisses the dialog and toasts the message. All state is static, so overlapping saves share and
 * overwrite it.
 */
package com.belvitix.tsc.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brameza.core.tools.MediaScanner;
import com.tencent.mm.opensdk.utils.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 图片保存
 */
public class PictureSaver {
    /**
     * Shared by every save. saveBitmapToGallery also reads it for the media scan, so startSave
     * must have run first.
     */
    private static Context context;
    private static String imagePath;
    private static final String TAG = "PictureActivity";
    private static Bitmap bitmap;
    /**
     * Initial text only. Each run of saveTask replaces it with a success or failure message before
     * the handler reads it.
     */
    private static String resultMessage = "失败";
    private static ProgressDialog progressDialog;

    public static String getImagePath() {
        return imagePath;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static Bitmap setBitmap(Bitmap _bitmap) {
        bitmap = _bitmap;
        return bitmap;
    }

    public static String getResultMessage() {
        return resultMessage;
    }

    public static String setResultMessage(String _resultMessage) {
        resultMessage = _resultMessage;
        return resultMessage;
    }

    public static Handler getResultHandler() {
        return resultHandler;
    }

    public static ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static Context getContext() {
        return context;
    }
    /**
     * 开始保存图片
     */
    public static void startSave(Context _context, String _imagePath) {
        context =  _context;
        imagePath = _imagePath;
        progressDialog = ProgressDialog.show(context,
                "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveTask).start();
    }

    /**
     * 获取网络图片的任务处理
     */
    private static Runnable saveTask = new Runnable() {
        public void run() {
            try {
                // With an empty path no download happens, and the bitmap set earlier through
                // setBitmap is saved. If decoding yields null or no bitmap was set, the save
                // throws and the second catch sets the failure message.
                if(!TextUtils.isEmpty(imagePath)) {
                    URL url = new URL(imagePath);
                    InputStream inputStream = url.openStream();
                    setBitmap(BitmapFactory.decodeStream(inputStream));
                    inputStream.close();
                }
                saveBitmapToGallery(getBitmap());
                setResultMessage("图片保存成功！");
            } catch (IOException e) {
                setResultMessage("图片保存失败！");
                e.printStackTrace();
            }catch (Exception e){
                setResultMessage("图片保存失败！");
                e.printStackTrace();
            }
            // Sent after both success and failure, so the handler closes the progress dialog in
            // either case.
            getResultHandler().sendMessage(getResultHandler().obtainMessage());
        }
    };

    /**
     * 在Handler中关闭进度条
     */
    private static Handler resultHandler = new Handler() {
        public void handleMessage(Message msg) {
            getProgressDialog().dismiss();
            Log.d(TAG, getResultMessage());
            Toast.makeText(getContext(), getResultMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 保存bitmap图片到SD卡,Camera文件夹下的图片，立刻显示在系统图库中
     * @throws java.io.IOException
     */
    public static void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        //存到DCIM
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        // The folder is created if absent. A random UUID file name keeps earlier saves from being
        // overwritten.
        if (!file.exists()) {
            file.mkdirs();
        }

        File pictureFile = null;

        String imageName= UUID.randomUUID().toString() + ".jpg";
        pictureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + imageName);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pictureFile));
        // JPEG quality 80 trades some quality for a smaller file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        // The written path is handed to MediaScanner with the static context; the callback does
        // nothing.
        new MediaScanner(context,Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+imageName,new MediaScanner.ScanCallback() {
            @Override
            public void onScanned() {

            }
        });
    }

}
