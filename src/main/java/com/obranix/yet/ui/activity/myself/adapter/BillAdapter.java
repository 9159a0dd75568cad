/*
 * Fills each row of a transaction list: BaseQuickAdapter calls convert with a row holder and one
 * record, and convert maps the record's numeric transaction type onto a label, a signed amount
 * string, an icon and a sign flag. Those results are then written into the row together with the
 * record's time, and the flag picks the amount's text color. purposeStr, tvAmoutStr and mValues
 * only carry values from a branch to the writes at the end of the same call.
 */
package com.obranix.yet.ui.activity.myself.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.myself.RpageTransactionBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.myself.MyselfBillActicity;
import com.obranix.yet.widget.GlideUtils;

/**账单
 */


public class BillAdapter extends BaseQuickAdapter<RpageTransactionBean.RPageDataBean.InRDataBean, BaseViewHolder> {

    /**
     * These three are fields, not locals, so every branch below sets all three for its row; a type
     * outside 0..11 shows its txName and its amount without a sign, in black, with the other icon.
     */
    private Activity mAct;
    private String purposeStr;
    private String tvAmoutStr;
    /**
     * Sign flag for the current row: -1 for types 0, 1 and 8, 1 for types 2 to 7 and 9 to 11, and
     * 0 for any other type. Only whether it is above zero is ever read.
     */
    private int mValues;

    /**
     * The layout passed here is inflated for rows and must contain acountTv, billIv, billNameTv
     * and curTimeTv, because convert looks up or sets all four by id.
     */
    public BillAdapter(@LayoutRes int layoutResId, MyselfBillActicity billMonthActivity) {
        super(layoutResId);
        mAct = billMonthActivity ;
    }

    @Override
    protected void convert(BaseViewHolder helper, RpageTransactionBean.RPageDataBean.InRDataBean item) {
        TextView mAccountTv = helper.getView(R.id.acountTv);
        ImageView mTypeIv = helper.getView(R.id.billIv);
        TextView mNameTv = helper.getView(R.id.billNameTv);

        // Only the type selects the branch below, and the record's amount is never inspected. Its
        // shown sign therefore comes only from the branch's text prefix.
        int mType = item.getTransactionType();
        // billNameTv is overwritten with purposeStr further down; purposeStr is txName only when
        // the type is not matched.
        helper.setText(R.id.billNameTv, item.getTxName())
                .setText(R.id.curTimeTv, item.getCreateTime());
        Log.i("mType=", "类型=" + mType);

        if (mType == 0) {
            purposeStr = "购物";
            // The sign is prefixed as text: an amount whose string form is 12.5 gives "-12.5". The
            // debit branches (0, 1, 8) use "-", and the credit branches use "+".
            tvAmoutStr = "-"+item.getAmount();
            // Icons are loaded through GlideUtils with the application instance rather than the
            // row's view. Only types 0, 1, 4 and 5 have their own icons; all other types share
            // icon_other.
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.img_shopping_copy, mTypeIv);
            mValues = -1;
        } else if (mType == 1) {
            purposeStr = "提现";
            tvAmoutStr ="-"+item.getAmount();
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_withdrawal, mTypeIv);
            mValues = -1;
        } else if (mType == 2) {
            purposeStr = "666活动纳吉币进入进度条";
            tvAmoutStr = "+"+item.getAmount();
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
        } else if (mType == 3) {
            purposeStr = "预约物品出售";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        } else if (mType == 4) {
            purposeStr = "投放垃圾获得纳吉币";
            mValues = 1;
            tvAmoutStr = "+"+item.getAmount();
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_income, mTypeIv);
        } else if (mType == 5) {
            purposeStr = "退款";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_retreat, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        } else if (mType == 6) {
            purposeStr = "商品返现";
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            mValues = 1;
            tvAmoutStr = "+"+item.getAmount();
        }else if (mType == 7) {
            purposeStr = "加钱";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        }else if (mType == 8) {
            purposeStr = "减钱";
            mValues = -1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "-"+item.getAmount();
        }else if (mType == 9) {
            purposeStr = "红包抽奖获得呐吉币";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        }else if (mType == 10) {
            purposeStr = "分享积分";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        }else if (mType == 11) {
            purposeStr = "小呐吉岛获得呐吉币";
            mValues = 1;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            tvAmoutStr = "+"+item.getAmount();
        } else {
            //未知类型  显示本条记录的名称和金额
            purposeStr = item.getTxName();
            mValues = 0;
            GlideUtils.setGlideLoadImage(YIApplication.getInstance(), R.mipmap.icon_other, mTypeIv);
            // Concatenating with an empty string turns the amount into text with no sign added.
            // For example, type 12 with amount 3 shows "3".
            tvAmoutStr = "" + item.getAmount();
        }
        // Both views are set after the branches so each row replaces whatever text a reused row
        // holder showed before, including the txName written above.
        mAccountTv.setText(tvAmoutStr);
        mNameTv.setText(purposeStr);
        // Only credits (mValues 1) use color_bill_sel. Debits, and unmatched types (0), show black.
        mAccountTv.setTextColor(mValues > 0 ? YIApplication.getInstance().getResources().getColor(R.color.color_bill_sel) : YIApplication.getInstance().getResources().getColor(R.color.black));
    }
}
