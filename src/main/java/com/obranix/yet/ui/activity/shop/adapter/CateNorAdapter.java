/*
 * Binds each cart product row and reports user actions to the cart screen through two callbacks.
 * convert fills price, name, amount and image from the row's Product, takes the check state from
 * the separate list given to setShoppingCartBeanList, and attaches listeners to the checkbox and
 * the add and subtract buttons. The checkbox listener stores the new choice on that Product before
 * calling checkGroup. The buttons call doIncrease or doDecrease with the row's count view so the
 * callback can show the new amount. The list and both callbacks must be set before rows are bound
 * or tapped.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greendao.entity.Product;
import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.widget.GlideUtils;

import java.util.List;

public class CateNorAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * These shared fields are overwritten with the current row's views on every convert call, so
     * after binding they point at the last row bound.
     */
    private Checkable seledRb;
    private TextView addTv;
    private TextView counTv;
    private TextView subTv;

    private ImageView shopIv;

    private Activity mAct;

    public CateNorAdapter(@LayoutRes int layoutResId, CartActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Product bean) {
        // The layout position at bind time serves both as the index into shoppingCartBeanList and
        // as the value sent to the callbacks.
        final int position = helper.getLayoutPosition();
                seledRb = (Checkable) helper.getView(R.id.rb_selected_status);
           shopIv = helper.getView(R.id.order_shop_iv);
                  addTv = helper.getView(R.id.add_shop_tv);
                 subTv = helper.getView(R.id.substract_tv);
                  counTv = helper.getView(R.id.shop_count_tv);
        // 本行的视图，监听器不能使用随后被其他行覆盖的字段
        final TextView rowCountTv = counTv;
        final Checkable rowSeledRb = seledRb;
        helper.setText(R.id.discout_tv,"¥"+bean.getProductPrice())
                .setText(R.id.shop_introduct_tv, bean.getProductName())
                .setText(R.id.shop_count_tv, bean.getProductAmount()+"");
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), bean.getProductImgUrl(), shopIv);

        // The check state comes from shoppingCartBeanList, not from bean, so that list must hold
        // the same products in the same order as the adapter's rows; for example, position 2 reads
        // the third entry.
        final Product shoppingCartBean = shoppingCartBeanList.get(position);
        final boolean choosed = shoppingCartBean.getIsChoosed();
        seledRb.setChecked(choosed);
        helper.getView(R.id.rb_selected_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires rb_selected_status to be a CheckBox. Its checked state has
                // already flipped when the click arrives, so the value stored is the new one.
                shoppingCartBean.setIsChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("doIncrease=","=doIncrease==");
                modifyCountInterface.doIncrease(position, rowCountTv, rowSeledRb.isChecked());//暴露增加接口
            }
        });

        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("doIncrease=","=doDecrease==");
                modifyCountInterface.doDecrease(position, rowCountTv, rowSeledRb.isChecked());//暴露删减接口
            }
        });
    }

    private List<Product> shoppingCartBeanList;

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;




    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);

    }

    /**
     * 改变商品数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position      元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param position      元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int position, View showCountView, boolean isChecked);


        /**
         * 删除子项
         *
         * @param position 元素位置
         */
        void childDelete(int position);

    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each checkbox picks up the choice stored in the
     * new list.
     */
    public void setShoppingCartBeanList(List<Product> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }
}
