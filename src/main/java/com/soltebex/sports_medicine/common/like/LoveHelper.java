/*
 * Toggles a like optimistically: the icon, animation and count change at once, the request is
 * sent, and on success the model fields are synced and an event may be posted, while on error the
 * old icon and count come back. The public toggle variants read the current state from the model
 * and choose the type code and icons. The button stays disabled while a request is pending.
 */
package com.soltebex.sports_medicine.common.like;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.sports_medicine.news.model.BaseLove;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

public class LoveHelper {

    private Activity activity;

    public static LoveHelper create(Activity activity) {
        return new LoveHelper(activity);
    }

    private LoveHelper(Activity activity) {
        this.activity = activity;
    }

    public void toggleLove(boolean like, final ImageView view, final TextView textView, final BaseLove love, int type, int pid,
                           int resId, final boolean postEvent) {
        // When not logged in, nothing changes and no request is sent.
        if (!LoginPresenter.checkLogin()) return;
        // Disabled so a second tap cannot start another request before onFinish enables it again.
        view.setEnabled(false);
        final Drawable oldDrawable = view.getDrawable();
        // A love value of -1 means the count lives in likes; the rollback value is taken from the
        // same field the new count is derived from.
        final int oldCount = love.getLove() != -1 ? love.getLove() : love.getLikes();
        view.setImageResource(resId);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.love_anim);
        view.startAnimation(animation);
        final int count;
        // For example, love = -1 and likes = 7 with like true gives 8; love = 3 with like false
        // gives 2.
        if (love.getLove() != -1) {
            count = like ? love.getLove() + 1 : love.getLove() - 1;
        } else {
            count = like ? love.getLikes() + 1 : love.getLikes() - 1;
        }
        // The new count shows before the server answers; onError puts back oldCount.
        if (textView != null) textView.setText(count + "");
        // type and pid are sent as strings; the variants in this class pass type 1, 2 or 4 and
        // always pid 3.
        QuestApi.createQuestLove(love.getId(), String.valueOf(type), String.valueOf(pid), new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // The view may already be gone when the reply arrives.
                // Both counters and both flags get the same values, so whichever field a screen
                // reads stays in step with the other.
                love.setLikes(count);
                love.setLove(count);
                // Both state flags are set as 1 or 0 from like.
                love.setMylikes(like ? 1 : 0);
                love.setIs_loved(like ? 1 : 0);
                view.setImageResource(resId);
                if (textView != null) textView.setText(count + "");
                // postEvent decides whether listeners on EventBus hear of the change through a
                // LikeState.
                if (postEvent) org.greenrobot.eventbus.EventBus.getDefault().post(new LikeState(love.getId(), like));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The button is enabled again only if the view still has a context.
                if (view != null && view.getContext() != null) view.setEnabled(true);
            }

            @Override
            public void onError(TxException e) {
                // Only the views roll back; the model fields change only in onSuccess, so they
                // need no undo.
                view.setImageDrawable(oldDrawable);
                if (textView != null) textView.setText(oldCount + "");
                // A toast appears only when the error carries a message.
                if (e.getMessage() != null) Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toggleLove(boolean like, final ImageView view, final TextView textView, final BaseLove love, int type, int pid, int resId) {
        // Defaults postEvent to true.
        toggleLove(like, view, textView, love, type, pid, resId, true);
    }

    public void toggleLike(ImageView view, TextView textView, BaseLove love) {
        // toggleLike and toggleHeart both read getMylikes and send type 1; they differ only in
        // their icons.
        if (love.getMylikes()) {
            toggleLove(false, view, textView, love, 1, 3, R.mipmap.ic_unlike);
        } else {
            toggleLove(true, view, textView, love, 1, 3, R.mipmap.ic_like);
        }
    }

    public void toggleHeart(ImageView view, TextView textView, BaseLove love) {
        if (love.getMylikes()) {
            toggleLove(false, view, textView, love, 1, 3, R.mipmap.heart);
        } else {
            toggleLove(true, view, textView, love, 1, 3, R.mipmap.heart_red);
        }
    }

    public void toggleLoved(ImageView view, TextView textView, BaseLove love, boolean postEvent) {
        // Reads getIs_loved instead of getMylikes and sends type 2.
        if (love.getIs_loved()) {
            toggleLove(false, view, textView, love, 2, 3, R.mipmap.ic_unlike, postEvent);
        } else {
            toggleLove(true, view, textView, love, 2, 3, R.mipmap.ic_like, postEvent);
        }
    }

    public void toggleLovedWithAnim(ImageView view, TextView textView, BaseLove love, boolean postEvent) {
        // Same as toggleLoved except that it sends type 4.
        if (love.getIs_loved()) {
            toggleLove(false, view, textView, love, 4, 3, R.mipmap.ic_unlike, postEvent);
        } else {
            toggleLove(true, view, textView, love, 4, 3, R.mipmap.ic_like, postEvent);
        }
    }
}
