/*
 * Shows one venue's details. The venue id travels under the extra "key_1" and is handed to the
 * presenter, which loads the venue and answers with showVenue or showError. Both of these switch
 * the loading layout out of its loading state. The loaded venue is kept so the navigation button
 * can pass it back to the presenter. Tapping either contact view asks the presenter to dial.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.util.ArrayList;

public class VenuesDetailActivity extends BaseMvpActivity<VenueDetailPresenter>
        implements VenuesContracts.VenuesView {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ctl_parent)
    ConstraintLayout ctlParent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Null until showVenue runs, so a navigation tap before loading finishes passes null to the
     * presenter.
     */
    private Venues venues;

    final ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The id goes under "key_1", and getIntentData passes the whole intent to the presenter.
     */
    public static void start(Context context, int venuesId) {
        Intent intent = new Intent(context, VenuesDetailActivity.class);
        intent.putExtra("key_1", venuesId);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_venues_detail_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // Lets the presenter pick up the venue id from the intent before loadVenue is called.
        presenter.readIntent(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title.setLeftIconClick((v) -> finish());
        presenter.loadVenue();
        // The loading layout covers ctlParent, switching it between loading, content and error
        // states.
        loading.setBindView(ctlParent);
        loading.showLoading();
    }

    @OnClick({R.id.iv_contact_venues, R.id.tv_contact_venues, R.id.btn_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_contact_venues:
            // The icon and the text label fall through to the same dialling action.
            case R.id.tv_contact_venues:
                presenter.dialPhone();
                break;
            case R.id.btn_navigation:
                presenter.navigateToVenue(venues);
                break;
            default:
                break;
        }
    }

    @Override
    protected VenueDetailPresenter createPresenter() {
        return createVenuesPresenter();
    }

    protected VenueDetailPresenter createVenuesPresenter() {
        return new VenueDetailPresenter(this, this);
    }

    @Override
    public void showVenue(Venues venues) {
        // Leaves the loading state first so the filled-in content becomes visible.
        loading.showSuccess();
        ImageLoader.displayImage(this, venues.getImgs(), ivBg);
        tvName.setText(venues.getName());
        tvLocation.setText(venues.getAddress());
        // The label is prefixed to each value, e.g. opening time "9:00-21:00" shows as
        // "营业时间：9:00-21:00".
        tvTime.setText("营业时间：" + venues.getOpeningTime());
        tvPhone.setText("热线电话：" + venues.getPhone());
        tvContent.setText(venues.getIntroduce());
        this.venues = venues;
    }

    @Override
    public void showError(String errorMessage) {
        // Replaces the loading indicator with the presenter's message.
        loading.showError(errorMessage);
    }
}
