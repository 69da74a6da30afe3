/*
 * Looks up the six views of the video page by id, casts each to its declared type, and assigns
 * them to the activity's fields; unbind nulls the same fields. Each lookup is required, so a
 * layout missing any of these ids fails in the constructor instead of leaving a null field.
 */
package com.soltebex.sports_medicine.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.health.view.SampleCoverVideo;

public class ExtraVideoDetailActivity_ViewBinding implements Unbinder {
    private ExtraVideoDetailActivity target;

    public ExtraVideoDetailActivity_ViewBinding(ExtraVideoDetailActivity target, View source) {
        this.target = target;

        target.spVideo = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'spVideo'", SampleCoverVideo.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.videoDescription = Utils.findRequiredViewAsType(source, R.id.video_description, "field 'videoDescription'", TextView.class);
        target.videoCreatetime = Utils.findRequiredViewAsType(source, R.id.video_createtime, "field 'videoCreatetime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.videoLazy = Utils.findRequiredViewAsType(source, R.id.video_lazy, "field 'videoLazy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExtraVideoDetailActivity target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the released views.
        target.spVideo = null;
        target.videoTitle = null;
        target.videoDescription = null;
        target.videoCreatetime = null;
        target.content = null;
        target.videoLazy = null;
    }
}
