// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not served by any registry:
// told of a tap on the picture, written from the app's calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are where the picture was tapped, as fractions (0 to 1) of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
