/*
 * Binds TopicLikeFragment's list, loading layout and banner by id, and fails fast if any is
 * missing or of another type. unbind() clears all three fields and may run only once.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class TopicLikeFragment_ViewBinding implements Unbinder {
  private TopicLikeFragment target;

  public TopicLikeFragment_ViewBinding(TopicLikeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The banner is bound even though the fragment only hides it.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    TopicLikeFragment target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.loading = null;
    target.convenientBanner = null;
  }
}
