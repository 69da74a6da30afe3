/*
 * Shows the users who liked a topic, in a lazily created fragment. The presenter loads the likes,
 * and showLikes, showEmpty and showError switch the loading layout to the matching state. The
 * fragment subscribes to LikeState events on the main thread. It adds or removes the current
 * user's entry in the list directly, without reloading from the server.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.like.LikeState;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.group.adapter.TopicLikeAdapter;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicLikeFragment extends BaseMvpLazyFragment implements LikeContract.LikeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.banner)
    ConvenientBanner convenientBanner;

    /**
     * Created in initView, so love() and showLikes work only after the view is set up.
     */
    private TopicLikeAdapter adapter;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The topic id is stored under "key_1", where the presenter reads it.
     */
    public static TopicLikeFragment newInstance(int topicId) {
        TopicLikeFragment fragment = new TopicLikeFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_recyclerview;
    }

    @Override
    public void onArgumentsReceived(Bundle arguments) {
        super.onArgumentsReceived(arguments);

        ((LikePresenterImpl) presenter).readArguments(arguments);
    }

    @Override
    public void initView() {
        // Event bus delivery is enabled here, so love() receives events only after initView has
        // run.
        enableEventBus();
        convenientBanner.setVisibility(View.GONE);
        adapter = new TopicLikeAdapter(new ArrayList());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
        loading.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_bg));
        loading.showLoading();

        ((LikePresenterImpl) presenter).loadLikes();
    }

    /**
     * Fetches the like list again from the server without changing the loading state first.
     */
    public void reload() {
        ((LikePresenterImpl) presenter).loadLikes();
    }

    @Override
    public void showLikes(List<Like> likes) {
        loading.showSuccess();
        // Replaces the whole list with the loaded likes.
        adapter.setNewData(likes);
    }

    @Override
    public void showEmpty() {
        loading.showEmpty();
    }

    @Override
    public void showError(String msg) {
        loading.showError(msg);
    }

    public LikePresenterImpl newPresenter() {
        return new LikePresenterImpl(getActivity(), this);
    }

    @Override
    public void initData() {

    }

    /**
     * A LikeState event changes the list in place instead of reloading it.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void love(LikeState state) {
        User user = UserHelper.getCurrentUser();

        if (!state.isLoved()) {
            // remove the current user's like from the list
            for (int i=0;i<adapter.getItemCount();i++) {
                // Matches on the user id. With the entries [A, current user, B], the second one is
                // removed and 2 remain.
                if (adapter.getItem(i).getUid() == user.getId()) {
                    adapter.remove(i);
                    break;
                }
            }
            // Removing the only entry switches the layout to the empty state.
            if (adapter.getItemCount() == 0) {
                loading.showEmpty();
            }
            return;
        }
        // The layout leaves the empty state before the new entry is added.
        loading.showSuccess();
        // The entry shows the nickname, or the user name when the nickname is empty.
        Like like = new Like(user.getId(), user.getAvatar(), TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        adapter.addData(like);
    }
}
