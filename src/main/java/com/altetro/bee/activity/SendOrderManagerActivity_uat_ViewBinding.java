/*
 * Connects SendOrderManagerActivity_uat's views to its fields by id and forwards the search box's
 * after-text-changed event to afterSearchTextChenged. The constructor looks up each required view
 * under the given root and fails if one is missing or has the wrong type. unbind clears the
 * fields, detaches the watcher and can run only once.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.altetro.bee.R;

public class SendOrderManagerActivity_uat_ViewBinding implements Unbinder {
    private SendOrderManagerActivity_uat target;

    private View view7f0900ff;
    private TextWatcher view7f0900ffTextWatcher;

    public SendOrderManagerActivity_uat_ViewBinding(SendOrderManagerActivity_uat target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SendOrderManagerActivity_uat_ViewBinding(final SendOrderManagerActivity_uat target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
        target.acsCarStateSelect = Utils.findRequiredViewAsType(source, R.id.acs_car_state_select, "field 'acsCarStateSelect'", AppCompatSpinner.class);
        // Looked up once and kept as a plain View, both for the cast below and so that unbind can
        // remove the watcher from the same view.
        view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch' and method 'afterSearchTextChenged'");
        target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
        view7f0900ff = view;
        // Only afterTextChanged is forwarded; the other two callbacks are left empty.
        view7f0900ffTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterSearchTextChenged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900ffTextWatcher);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
        target.flushSwipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flushSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SendOrderManagerActivity_uat target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.image_left = null;
        target.acsCarStateSelect = null;
        target.edSearch = null;
        target.rvCarList = null;
        target.emptyLayout = null;
        target.flushSwipe = null;

        ((TextView) view7f0900ff).removeTextChangedListener(view7f0900ffTextWatcher);
        view7f0900ffTextWatcher = null;
        view7f0900ff = null;
    }
}
