/*
 * Holds the application context for code that has no Context of its own, and builds every app
 * folder path as a string under one external-storage root. Both context fields hold the same
 * application context and stay null until init runs, so nothing may read them before that.
 */
package com.belvitix.tsc.tools

import android.app.Application
import android.content.Context
import android.os.Environment

/**
 * The application context and the app's folders on external storage (root "Taosucai").
 * App.onCreate calls [init].
 */
object AppContextHolder {

    @JvmField
    val instance = this

    @JvmField
    var context: Context? = null

    @JvmField
    var appContext: Context? = null

    fun init(app: Application) {
        context = app.applicationContext
        appContext = app.applicationContext
    }

    /**
     * Paths are only built here; nothing in this object creates the folders.
     */
    fun getRootDir(): String = Environment.getExternalStorageDirectory().toString() + "/Taosucai"

    fun getVideoDir(): String = getRootDir() + "/video"

    fun getImageDir(): String = getRootDir() + "/image"

    fun getAudioDir(): String = getRootDir() + "/audio"

    fun getMusicDir(): String = getRootDir() + "/music"

    fun getDraftDir(): String = getRootDir() + "/draft"

    fun getCacheDir(): String = getRootDir() + "/cache"

    fun getDownloadDir(): String = getRootDir() + "/download"

    /** Where the media tools (watermark removal, MD5 change) write their results. */
    fun getOutputDir(): String = getRootDir() + "/output"

    /** The tools' output folder (the name some callers use for it). */
    fun appContext(): String = getOutputDir()
}
