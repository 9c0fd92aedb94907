/*
 * Connects UploadDetectionPopupWindow's annotated fields and click handler to views under a root
 * view, and disconnects them again. The one-argument constructor uses the dialog window's decor
 * view as the root. Each required view is looked up by id and type, and both buttons get
 * debouncing listeners that forward to onViewClicked. unbind clears the fields and listeners and
 * may run only once.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class UploadDetectionPopupWindow_ViewBinding implements Unbinder {
  private UploadDetectionPopupWindow target;

  /**
   * Button views kept so unbind can detach their listeners; this one holds the delete button and
   * the next holds save.
   */
  private android.view.View view7f090099;

  private android.view.View view7f0900ac;

  public UploadDetectionPopupWindow_ViewBinding(UploadDetectionPopupWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong view type, so the layout
   * must contain all six ids.
   */
  public UploadDetectionPopupWindow_ViewBinding(final UploadDetectionPopupWindow target,
      android.view.View source) {
    this.target = target;

    View view;
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'rvState'", RecyclerView.class);
    target.rvImgUpload = Utils.findRequiredViewAsType(source, R.id.rv_imgUpload, "field 'rvImgUpload'", RecyclerView.class);
    target.tvPopupTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_title, "field 'tvPopupTitle'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_upload_image, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_popup, "method 'onViewClicked'");
    view7f090099 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables, so one
    // quick double tap on save runs doSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDetectionPopupWindow target = this.target;
    // A second call fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvState = null;
    target.rvImgUpload = null;
    target.tvPopupTitle = null;
    target.linearLayout = null;

    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
