/*
 * Every field is mutable and starts unset: the strings null and the numbers 0.
 */
package com.brameza.core.bean

/**
 * One media file as the loaders see it: names, duration (ms), size (bytes), path and last change (ms).
 */
open class _MediaInfo {
    var title: String? = null
    var displayName: String? = null
    var duration: Long = 0
    var size: Long = 0
    var url: String? = null
    var lastModified: Long = 0
}
