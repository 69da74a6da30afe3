/*
 * Binds each Patient to a row with the avatar (placeholder R.mipmap.avatar), the user name, and a
 * count text. The count text is a fixed prefix, the number from getCount, then a suffix; for
 * example, a count of 3 gives 提问3次.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.quest.model.Patient;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyPatientAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {
    public MyPatientAdapter(List<Patient> data) {
        super(R.layout.item_my_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Patient item) {
        ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.avatar, imageView);
        helper
                .setText(R.id.tv_username, item.getUserName())
                .setText(R.id.tv_time, "提问" + item.getCount() + "次");
    }
}
