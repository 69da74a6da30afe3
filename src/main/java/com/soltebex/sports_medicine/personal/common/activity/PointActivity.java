/*
 * Shows the user's point total with a level badge, a five-column grid of the five level
 * thresholds, and a link to the point history. initView builds the grid and underlines the link.
 * initData fetches the score and picks the badge from the same thresholds the grid lists.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.utils.ShareUtils;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.adapter.PointLevelAdapter;
import com.soltebex.sports_medicine.personal.common.model.PointCount;
import com.soltebex.sports_medicine.personal.common.model.PointLevel;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends BaseTxTitleActivity {

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_detail)
    TextView tvPointDetail;

    @BindView(R.id.iv_point_level)
    ImageView ivPointLevel;

    @BindView(R.id.rv_level)
    RecyclerView rvLevel;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_point_detail);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_point;
    }

    @Override
    public void initView() {
        // Five columns for the five entries of buildLevelList, so all the levels sit in one row.
        rvLevel.setLayoutManager(new GridLayoutManager(this, 5));
        PointLevelAdapter adapter = new PointLevelAdapter(buildLevelList());
        rvLevel.setAdapter(adapter);

        // setFlags replaces the paint's existing flags with the underline flag alone, rather than
        // adding it to them.
        tvPointDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {
        addCallList(MainApi.getPointCount(new HttpCallback<HttpResult<PointCount>>() {
            @Override
            public void onSuccess(HttpResult<PointCount> result) {
                PointCount pointCount = result.getData();
                if (pointCount != null) {
                    int point = pointCount.getScore();
                    tvPoint.setText("" + point);

                    // Thresholds are checked from highest to lowest, and the first match wins. For
                    // example, a score of 750 fails 2000 and 1000, meets 600, and shows point_l3.
                    // A score under 100 sets no image.
                    if (point >= 2000) {
                        ivPointLevel.setImageResource(R.mipmap.point_l5);
                    } else if (point >= 1000) {
                        ivPointLevel.setImageResource(R.mipmap.point_l4);
                    } else if (point >= 600) {
                        ivPointLevel.setImageResource(R.mipmap.point_l3);
                    } else if (point >= 300) {
                        ivPointLevel.setImageResource(R.mipmap.point_l2);
                    } else if (point >= 100) {
                        ivPointLevel.setImageResource(R.mipmap.point_l1);
                    }
                }
            }

            // A failed request leaves the score text and the badge unchanged.
            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @OnClick({R.id.tv_point_detail, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_point_detail:
                startAnimActivity(new Intent(this, PointListActivity.class));
                break;
            case R.id.ll_share:
                // The session user is read at click time and must be present.
                User user = SessionManager.getInstance().getUserAs(User.class);
                ShareUtils.shareInviteLink(this, user.getUserName(), user.getUid());
                break;
        }
    }

    /**
     * Returns the five levels in rising order: the labels 100 to 2000 are paired with point_l1 to
     * point_l5, matching the badge thresholds in initData. Changing one side without the other
     * makes the grid and the badge disagree.
     */
    private List<PointLevel> buildLevelList() {
        List<PointLevel> list = new ArrayList<>();

        PointLevel pointLevel;
        pointLevel = new PointLevel("100\n积分", R.mipmap.point_l1);
        list.add(pointLevel);

        pointLevel = new PointLevel("300\n积分", R.mipmap.point_l2);
        list.add(pointLevel);

        pointLevel = new PointLevel("600\n积分", R.mipmap.point_l3);
        list.add(pointLevel);

        pointLevel = new PointLevel("1000\n积分", R.mipmap.point_l4);
        list.add(pointLevel);

        pointLevel = new PointLevel("2000\n积分", R.mipmap.point_l5);
        list.add(pointLevel);

        return list;
    }
}
