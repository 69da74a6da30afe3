// Stand-in for NineGridView (com.lzy.ninegrid), not served by any registry:
// the adapter the app gives a NineGridView; a click on a picture does nothing here.
// Written from the app's calls.
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
