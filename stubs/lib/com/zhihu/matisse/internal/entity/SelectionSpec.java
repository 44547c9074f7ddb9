/** Stand-in for Matisse (not served for this API): the settings of the picker being opened. */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Collections;
import java.util.Set;

public final class SelectionSpec {

    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypes = Collections.emptySet();
    public boolean mediaTypeExclusive = true;
    public boolean showSingleMediaType;
    public boolean countable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int maxSelectable = 1;
    public ImageEngine imageEngine;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return instance;
    }

    /** Starts a fresh set of settings for a new picker. */
    public static SelectionSpec reset() {
        instance = new SelectionSpec();
        return instance;
    }
}
