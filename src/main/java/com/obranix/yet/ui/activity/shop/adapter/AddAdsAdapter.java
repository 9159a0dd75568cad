/*
 * Fills each row of the receiving-address list. convert writes the joined address, the receiver
 * and the phone, ticks the checkbox for the default address and sets up the three row actions.
 * Ticking and deleting go to callbacks the owning activity registers, with the row position and
 * the address id. Editing opens NewAdasActivity with the address fields in a Bundle and sets the
 * static isEditAds flag. Both callbacks must be set before any row is tapped.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.details.RGetReceiveBean;
import com.obranix.yet.ui.activity.shop.activity.NewAdasActivity;
import com.obranix.yet.ui.activity.shop.activity.ReceiptAdsActivity;

public class AddAdsAdapter extends BaseQuickAdapter<RGetReceiveBean.RGetReceiveData, BaseViewHolder> {

    private Activity mAct;

    public AddAdsAdapter(@LayoutRes int layoutResId, ReceiptAdsActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RGetReceiveBean.RGetReceiveData bean) {
        // Position is read at bind time and captured by the listeners, so it is the row's position
        // as of its last bind.
        final int position = helper.getLayoutPosition();
        CheckBox mNorCb = helper.getView(R.id.nor_ads_cb);
        TextView mDelTv = helper.getView(R.id.del_tv);
        TextView mEditTv = helper.getView(R.id.edit_tv);
        // The four parts are joined with no separator, so parts A, B, C and D show as "ABCD", and
        // a null part is printed as "null".
        helper.setText(R.id.address_tv,bean.getPro()+bean.getCity()+bean.getArea()+bean.getDetailAddress())
                .setText(R.id.name_tv,bean.getReceiver())
                .setText(R.id.phone_tv,bean.getPhone());
        mNorCb.setChecked(bean.getStatus() == 0 ? true : false); //0默认地址，1普通地址。

        mNorCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkNorInterface.checkGroup(position,bean.getId());
            }
        });
        mDelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delAdsInterface.checkdel(position,bean.getId());
            }
        });
        mEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is static, so the value is shared by every adapter instance, and it is
                // already 1 by the time the edit screen starts.
                isEditAds = 1;
              Intent intent =  new Intent(mAct, NewAdasActivity.class);
              Bundle bundle = new Bundle();
              // The edit screen receives the whole address through these keys, together with its
              // id and status.
              bundle.putInt("isnor",bean.getStatus()); //0默认地址，1普通地址。
              bundle.putInt("id",bean.getId());
              bundle.putString("pro",bean.getPro());
              bundle.putString("city",bean.getCity());
              bundle.putString("area",bean.getArea());
              bundle.putString("name",bean.getReceiver());
              bundle.putString("address",bean.getDetailAddress());
              bundle.putString("phone",bean.getPhone());
              intent.putExtras(bundle);
              mAct.startActivity(intent);
            }
        });
    }


    private CheckNorAdsInterface checkNorInterface;
    private DelAdsInterface delAdsInterface;


    public static int isEditAds = 0; //是否是编辑 ,1是编辑




    public interface CheckNorAdsInterface {
        void checkGroup(int position, int id);
    }

    public void setCheckNorInterface(CheckNorAdsInterface checkInterface) {
        this.checkNorInterface = checkInterface;
    }

    public interface DelAdsInterface {
        void checkdel(int position, int id);
    }

    public void setDelInterface(DelAdsInterface delInterface) {
        this.delAdsInterface = delInterface;
    }



}
