package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName : OptionsPickerView
 * @Package : com.bigkoo.pickerview.view
 * @Description : Stand-in for Android-PickerView's OptionsPickerView: a dialog at the bottom of the screen
 * with up to three linked option columns (choosing in a column resets and refills the columns after it)
 * and a confirm button that hands the chosen indexes to the listener. Built in code, no resources.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder mBuilder;
    private final int[] mSelected = new int[3];
    private final List<ArrayAdapter<String>> mAdapters = new ArrayList<>();
    private List<?> mOptions1 = Collections.emptyList();
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    /**
     * Columns here are ListViews in a Dialog, where the library shows scrolling wheels.
     */
    public void show() {
        final Dialog dialog = new Dialog(mBuilder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mBuilder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mBuilder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mBuilder.context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(mBuilder.context);
        title.setText(mBuilder.titleText);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(mBuilder.context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mBuilder.listener != null) {
                    mBuilder.listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(mBuilder.context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                mBuilder.context.getResources().getDisplayMetrics());
        int count = mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        mAdapters.clear();
        for (int i = 0; i < count; i++) {
            final int column = i;
            ListView listView = new ListView(mBuilder.context);
            listView.setDivider(new ColorDrawable(mBuilder.dividerColor));
            listView.setDividerHeight(1);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mBuilder.context,
                    android.R.layout.simple_list_item_1, new ArrayList<String>()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize);
                    view.setTextColor(position == mSelected[column] ? mBuilder.textColorCenter : Color.GRAY);
                    return view;
                }
            };
            mAdapters.add(adapter);
            listView.setAdapter(adapter);
            // A tap on a row chooses it in this stub, whereas the library chooses the item a wheel
            // stops on at its centre; the columns after the tapped one go back to their first
            // item.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelected[column] = position;
                    for (int next = column + 1; next < 3; next++) {
                        mSelected[next] = 0;
                    }
                    refresh();
                }
            });
            columns.addView(listView, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(columns);
        refresh();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** Fills each column from the choice in the columns before it. */
    private void refresh() {
        List<?> items = mOptions1;
        for (int i = 0; i < mAdapters.size(); i++) {
            ArrayAdapter<String> adapter = mAdapters.get(i);
            adapter.clear();
            for (Object item : items) {
                adapter.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            items = i == 0 ? child(mOptions2, mSelected[0]) : child(child(mOptions3, mSelected[0]), mSelected[1]);
        }
    }

    private static List<?> child(List<?> lists, int index) {
        return lists != null && index < lists.size() ? (List<?>) lists.get(index) : Collections.emptyList();
    }
}
