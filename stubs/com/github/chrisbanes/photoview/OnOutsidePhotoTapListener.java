// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not served by any registry:
// told of a tap beside the picture, written from the app's calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
