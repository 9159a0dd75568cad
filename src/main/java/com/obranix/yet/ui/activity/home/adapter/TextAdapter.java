/*
 * Binds each RAppointEntity to one BaseQuickAdapter list row, filling the name and date text views
 * and turning the integer status into a label.
 */
package com.obranix.yet.ui.activity.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.RAppointEntity;

public class TextAdapter extends BaseQuickAdapter<RAppointEntity, BaseViewHolder> {


    /**
     * The caller supplies the row layout, so it must contain every view id that convert looks up.
     */
    public TextAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RAppointEntity item) {
        int status = item.getStatu();
        TextView statusTv = helper.getView(R.id.appoint_status_tv);
        helper.setText(R.id.appoint_name_tv, item.getDeptName())
                .setText(R.id.appoint_time_tv, item.getCheckDate())
                .setText(R.id.appoint_name_tv, item.getTreatmentName());
        // Status 0 shows "awaiting confirmation", 1 "booked", 2 "completed" and 3 "cancelled"; any
        // other value sets no status text.
        if (status == 0) {
            statusTv.setText("等待确定");
        } else if (status == 1) {
            statusTv.setText("预约成功");
        } else if (status == 2) {
            statusTv.setText("已经完成");
        } else if (status == 3) {
            statusTv.setText("已经取消");
        }
    }
}
