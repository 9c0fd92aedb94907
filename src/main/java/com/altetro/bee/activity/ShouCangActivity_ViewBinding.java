/*
 * Binds the views of ShouCangActivity's layout onto the activity's fields and routes their clicks
 * and search-text changes to the activity. The constructor finds each required view under the
 * source view and casts it onto the matching target field. For each clickable view it also keeps
 * the view in a field here, so that unbind can detach the listeners later. Unbind may run only
 * once: it nulls the activity's fields, removes every listener it attached and clears its own
 * references.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;

/**
 * 我的收藏
 */
public class ShouCangActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ShouCangActivity target;

    /**
     * Search box view, kept together with its text watcher so that unbind can remove the exact
     * watcher instance the constructor added.
     */
    private View view2131296675;
    private TextWatcher view2131296675TextWatcher;
    private View view2131296627;
    private View view2131296974;
    private View view2131296653;
    private View view2131296975;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public ShouCangActivity_ViewBinding(ShouCangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, the lookup throws an exception naming the
        // described field and methods instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch', method 'onViewClicked', and method 'afterTextChanged'");
        target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
        view2131296675 = view;
        // Repeat clicks that arrive too quickly are dropped. All five clickable views share the
        // single onViewClicked handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only afterTextChanged is forwarded to the activity; the other two callbacks are empty.
        view2131296675TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131296675TextWatcher);
        view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
        target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
        view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout and the pager get no listeners, so they are only looked up and cast, not
        // kept in fields here.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
        target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShouCangActivity target = this.target;
        // Rejects a second call, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references to the bound views.
        target.edSearch = null;
        target.imgLeft = null;
        target.tvText = null;
        target.imgSearch = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvQuxiao = null;

        // Listeners are removed through the views held here, because the activity's own fields
        // have just been cleared.
        view2131296675.setOnClickListener(null);
        ((TextView) view2131296675).removeTextChangedListener(view2131296675TextWatcher);
        view2131296675TextWatcher = null;
        view2131296675 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
    }
}
