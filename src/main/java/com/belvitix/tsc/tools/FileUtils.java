/*
 * Handles file housekeeping: creating the working directories, deleting files and directory trees,
 * and writing bitmaps as JPEGs into a fixed temp folder under external storage. The deletion
 * helpers route directories through deleteRecursively, which empties a tree bottom-up before
 * removing it. deleteFilesOutsideTemp uses isInDirectory to restrict deletion to that temp folder,
 * the same folder getTempDir returns and saveBitmap writes to.
 */
package com.belvitix.tsc.tools;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileUtils {

    /**
     * Creates the root directory first, then each media, draft, cache, download and output
     * directory that AppContextHolder reports, using the core library's FileUtils instance.
     */
    public static void setupDefaults(){

        com.brameza.core.tools.FileUtils tool=com.brameza.core.tools.FileUtils.instance;

        tool.createDirectory(AppContextHolder.instance.getRootDir());

        tool.createDirectory(AppContextHolder.instance.getVideoDir());
        tool.createDirectory(AppContextHolder.instance.getImageDir());
        tool.createDirectory(AppContextHolder.instance.getAudioDir());
        tool.createDirectory(AppContextHolder.instance.getMusicDir());

        tool.createDirectory(AppContextHolder.instance.getDraftDir());
        tool.createDirectory(AppContextHolder.instance.getCacheDir());

        tool.createDirectory(AppContextHolder.instance.getDownloadDir());
        tool.createDirectory(AppContextHolder.instance.getOutputDir());

    }

    //递归删除非空文件夹
    public static void deleteRecursively(File path){
        if(path==null)
            return;
        //目录存在且是一个目录
        if(path.exists() && path.isDirectory()){
            // Children are removed before the directory itself because File.delete fails on a
            // non-empty directory; failed deletes are not reported.
            for(File f:path.listFiles()){//删除本文件夹下所有文件
                if(f.isFile()){
                    f.delete();
                }else if(f.isDirectory()){//进行递归,递归中某一个点的if-else结束后,递归结束删除递归前的目录
                    deleteRecursively(f);
                }
            }
            //删除递归前的目录
            path.delete();
        }
    }
    //删除文件或文件夹
    public static void deletePath(String path){
        if(path==null || path.equals(""))
            return;


        File f = new File(path);
        if (! f.exists())
            return;


        if(f.isFile()){
            f.delete();
        }else if(f.isDirectory()){//进行递归,递归中某一个点的if-else结束后,递归结束删除递归前的目录
            deleteRecursively(f);
        }
    }

    //删除一组文件及文件夹
    public static void deletePaths(ArrayList<String> pathList){
        if(pathList==null || pathList.size()==0)
            return;

        // Paths that do not exist are neither files nor directories, so they are skipped silently.
        for (String p:pathList) {

            File f = new File(p);

            if(f.isFile()){
                f.delete();
            }else if(f.isDirectory()){//进行递归,递归中某一个点的if-else结束后,递归结束删除递归前的目录
                FileUtils.deleteRecursively(f);
            }
        }
    }

    //删除一组文件及文件夹（只删除temp下的）
    public static void deleteFilesOutsideTemp(ArrayList<String> pathList){
        if(pathList==null || pathList.size()==0)
            return;

        String temp = Environment.getExternalStorageDirectory().toString()+"/Taosucai";
        temp=temp+"/temp";
        File f1 = new File(temp);

        for (String p:pathList) {

            File f = new File(p);

            // Only entries at or below the temp folder are deleted; anything else in the list is
            // left alone.
            if(FileUtils.isInDirectory(f1,f)) {

                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {//进行递归,递归中某一个点的if-else结束后,递归结束删除递归前的目录
                    FileUtils.deleteRecursively(f);
                }
            }
        }
    }

    /**
     * 获取Temp 文件夹
     */
    public static File getTempDir(){
        String file = Environment.getExternalStorageDirectory().toString()+"/Taosucai";
        File diskCacheDir = new File(file+"/temp");

        return diskCacheDir;
    }

    /*按当前时间生成一个图片名字*/
    private static String generateFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Names carry millisecond precision, TSC_ followed by yyyyMMdd_HHmmssSSS, so two saves in
        // the same millisecond get the same name and the later one overwrites the earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyyMMdd_HHmmssSSS");
        return "TSC_"+dateFormat.format(date);
    }

    /*判断一个文件或文件夹是否存在*/
    public static Boolean fileExists(String pathName){
        File file = new File( pathName);
        return file.exists();
    }

    /**
     * 判断是否f2是f1的子目录或自身
     * @param f1 父(目录)文件
     * @param f2 子（目录）文件
     * @return true 表示f1是f2的父目录或自身
     */
    public static boolean isInDirectory(File f1,File f2) {
        // Walks up f2's parents until one equals f1 or the parent becomes null. File.equals
        // compares path strings, so f1 .../temp and f2 .../temp/a/b.jpg match once the walk
        // reaches .../temp, while a relative form of the same path never matches.
        boolean inside = true;
        if(f1==null || f2==null)
            return false;

        if (f1.equals(f2)) {
            inside = true;
        }else{
            inside = isInDirectory(f1,f2.getParentFile());
        }

        return inside;
    }


    /**
     * 将目标bitmap 保存到SD卡上
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap==null)
            return "";
        //构建一个目录，SD卡根目录 + Taosucai/temp + 文件名
        String basePath = Environment.getExternalStorageDirectory().toString() + "/Taosucai";
        basePath = basePath + "/temp";

        //判断文件夹是否存在，如果不存在重新创建一个
        File file = new File(basePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        FileOutputStream stream = null;
        // Writes a JPEG at quality 80. The path is returned on success, and "" when the bitmap is
        // null or the file cannot be opened; the stream is closed in finally on every path.
        String filePath = basePath+"/"+generateFileName()+ ".jpg";
        File fileImg = new File( filePath);
        if (!TextUtils.isEmpty( filePath)) {
            try {
                stream = new FileOutputStream(fileImg);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return "";
        }

        return filePath;
    }

}
