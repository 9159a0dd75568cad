/*
 * Wires a NewAdasActivity's views and click handling from a layout source, and later undoes that
 * wiring. The constructor resolves each view id through the Finder and stores the typed views in
 * the activity's fields. It attaches a debouncing click listener to five views, and every one of
 * them forwards to the activity's single onViewClicked method. The clickable views are also kept
 * in private fields so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

/**
 * Because target is typed by the bound T, a subclass of NewAdasActivity can be bound as well.
 */
public class NewAdasActivity_ViewBinding<T extends NewAdasActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * Used only to remove click listeners in unbind; each holds the same view object as the
     * matching target field, except saveTvView, which has no field.
     */
    private View backLlView;
    private View provRlView;
    private View plotRlView;
    private View norIvView;
    private View saveTvView;

    public NewAdasActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Required lookup: a layout without this id fails here, and the quoted text names the
        // field and method in the error; castView then checks that the view is a LinearLayout.
        view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
        target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
        backLlView = view;
        // The debounced listener drops rapid repeated taps before they reach onViewClicked, which
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNameDes = finder.findRequiredViewAsType(source, R.id.name_des, "field 'mNameDes'", TextView.class);
        target.mUseEt = finder.findRequiredViewAsType(source, R.id.use_et, "field 'mUseEt'", EditText.class);
        target.mTelDes = finder.findRequiredViewAsType(source, R.id.tel_des, "field 'mTelDes'", TextView.class);
        target.mTelEt = finder.findRequiredViewAsType(source, R.id.tel_et, "field 'mTelEt'", EditText.class);
        target.mDetailEt = finder.findRequiredViewAsType(source, R.id.detailEt, "field 'mDetailEt'", TextView.class);
        target.mProvTv = finder.findRequiredViewAsType(source, R.id.provTv, "field 'mProvTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.prov_rl, "field 'mProvRl' and method 'onViewClicked'");
        target.mProvRl = finder.castView(view, R.id.prov_rl, "field 'mProvRl'", RelativeLayout.class);
        provRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPlotDes = finder.findRequiredViewAsType(source, R.id.plot_des, "field 'mPlotDes'", TextView.class);
        target.mPlotEt = finder.findRequiredViewAsType(source, R.id.plot_et, "field 'mPlotEt'", TextView.class);
        view = finder.findRequiredView(source, R.id.plot_rl, "field 'mPlotRl' and method 'onViewClicked'");
        target.mPlotRl = finder.castView(view, R.id.plot_rl, "field 'mPlotRl'", RelativeLayout.class);
        plotRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNorDes = finder.findRequiredViewAsType(source, R.id.nor_des, "field 'mNorDes'", TextView.class);
            view = finder.findRequiredView(source, R.id.nor_iv, "field 'mNorIv' and method 'onViewClicked'");
            target.mNorIv = finder.castView(view, R.id.nor_iv, "field 'mNorIv'", ImageView.class);
            norIvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        // save_tv gets only a click handler; the activity has no field for it.
        view = finder.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBackLl = null;
        target.mTitleTv = null;
        target.mNameDes = null;
        target.mUseEt = null;
        target.mTelDes = null;
        target.mTelEt = null;
        target.mDetailEt = null;
        target.mProvTv = null;
        target.mProvRl = null;
        target.mPlotDes = null;
        target.mPlotEt = null;
        target.mPlotRl = null;
        target.mNorDes = null;
        target.mNorIv = null;

        // Removing each listener drops the anonymous class's captured reference to target, so
        // views that outlive the activity no longer reach it.
        backLlView.setOnClickListener(null);
        backLlView = null;
        provRlView.setOnClickListener(null);
        provRlView = null;
        plotRlView.setOnClickListener(null);
        plotRlView = null;
        norIvView.setOnClickListener(null);
        norIvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;

        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
