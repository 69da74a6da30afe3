// Stands in for Matisse's com.zhihu.matisse.engine.ImageEngine (not served): how the picker loads
// its thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
