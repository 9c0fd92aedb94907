/*
 * Wires ParameterActivity to its layout. The constructor stores the title and list views in the
 * activity's fields and sends clicks on the back image and the save button to its onViewClicked.
 * unbind() undoes all of this and can run only once. The binding keeps its own references to the
 * two clicked views, so their listeners can still be cleared after the activity's fields are
 * nulled.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Binds the views of ParameterActivity and routes their listeners to it; unbind() reverses both.
 */
public class ParameterActivity_ViewBinding implements Unbinder {
  private ParameterActivity target;

  private View imageLeftView;
  private View btnSaveView;

  public ParameterActivity_ViewBinding(ParameterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParameterActivity_ViewBinding(final ParameterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the layout lacks
    // the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", RecyclerView.class);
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
    ParameterActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvParams = null;

    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
