/*
 * Binds the activity's views to its fields and sends clicks on four views to onViewClicked, as
 * Butter Knife's generated binders do. The constructor looks up each view by id, failing if a
 * required view is absent or has the wrong type, and stores the views that take clicks so unbind
 * can detach their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.altetro.bee.activity.sell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  private View btnAllCityView;
  private View tvResetView;
  private View imageLeftView;
  private View btnSaveView;

  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_city, "field 'btnAllCity' and method 'onViewClicked'");
    target.btnAllCity = Utils.castView(view, R.id.btn_all_city, "field 'btnAllCity'", Button.class);
    btnAllCityView = view;
    // Butter Knife's debouncing listener drops a click that comes too soon after the previous one,
    // then passes the click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_perfect, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and the save button only get click handlers and are not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaSelectActivity target = this.target;
    // A second call throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLeft = null;
    target.btnAllCity = null;
    target.rvRight = null;
    target.tvReset = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    btnAllCityView.setOnClickListener(null);
    btnAllCityView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
