/*
 * Connects the views in the fragment's layout to TradeInsFragment's fields and routes clicks on
 * the select-all box, the sell-all button and the cancel button to onViewClicked. The constructor
 * looks up each view in source and fails if one is missing. unbind clears the fields and the click
 * listeners, and it may be called only once.
 */
package com.altetro.bee.fragment.carManager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TradeInsFragment_ViewBinding implements Unbinder {
    private TradeInsFragment target;

    private View cbCarAllSelectView;
    private View btnAllSellView;
    private View btnCancelView;

    public TradeInsFragment_ViewBinding(final TradeInsFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is kept in its own field so that unbind can remove its listener
        // later.
        view = Utils.findRequiredView(source, R.id.cb_car_all_select, "field 'cbCarAllSelect' and method 'onViewClicked'");
        target.cbCarAllSelect = Utils.castView(view, R.id.cb_car_all_select, "field 'cbCarAllSelect'", CheckBox.class);
        cbCarAllSelectView = view;
        // The click is passed to doClick, which forwards the clicked view to onViewClicked, so one
        // switch there handles all three ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_sell, "field 'btnAllSell' and method 'onViewClicked'");
        target.btnAllSell = Utils.castView(view, R.id.btn_all_sell, "field 'btnAllSell'", Button.class);
        btnAllSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler and only need to be found and cast.
        target.rlShoppingCar = Utils.findRequiredViewAsType(source, R.id.rl_shopping_car, "field 'rlShoppingCar'", RelativeLayout.class);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
        target.flushSwipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flushSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TradeInsFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbCarAllSelect = null;
        target.btnAllSell = null;
        target.btnCancel = null;
        target.rlShoppingCar = null;
        target.rvCarList = null;
        target.emptyLayout = null;
        target.flushSwipe = null;

        // Removing the listeners drops their references to the fragment.
        cbCarAllSelectView.setOnClickListener(null);
        cbCarAllSelectView = null;
        btnAllSellView.setOnClickListener(null);
        btnAllSellView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
