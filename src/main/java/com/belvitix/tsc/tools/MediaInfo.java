package com.belvitix.tsc.tools;

import com.brameza.core.bean._MediaInfo;

/** A media file's details (see {@link _MediaInfo}). */
public class MediaInfo extends _MediaInfo {
}
