/*
 * Attaches UploadInfoPopWindow to its layout by looking up each annotated view, storing it in the
 * dialog's fields, and sending clicks on eight views to onViewClicked. Each clickable view is also
 * kept in one of the view7f... fields so that unbind can remove its listener. unbind then clears
 * both the dialog's fields and these stored views.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class UploadInfoPopWindow_ViewBinding implements Unbinder {
  private UploadInfoPopWindow target;

  private View view7f090099;

  private View view7f0901ce;

  private View view7f0901d0;

  private View view7f0901a4;

  private View view7f0900ac;

  private View view7f0901cf;

  private View view7f0901a6;

  private View view7f0901a5;

  /**
   * Looks views up in the dialog window's decor view, so the content view must already be set; the
   * dialog's constructor calls setContentView before binding.
   */
  public UploadInfoPopWindow_ViewBinding(UploadInfoPopWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadInfoPopWindow_ViewBinding(final UploadInfoPopWindow target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the layout lacks that id.
    target.tvPopupTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_title, "field 'tvPopupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_one, "field 'ivUploadOne' and method 'onViewClicked'");
    target.ivUploadOne = Utils.castView(view, R.id.iv_upload_one, "field 'ivUploadOne'", ImageView.class);
    // The view is kept only so that unbind can detach the listener set on the next line.
    view7f0901ce = view;
    // The debouncing listener filters repeated rapid clicks, so a double tap on a slot does not
    // request two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_two, "field 'ivUploadTwo' and method 'onViewClicked'");
    target.ivUploadTwo = Utils.castView(view, R.id.iv_upload_two, "field 'ivUploadTwo'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_three, "field 'ivUploadThree' and method 'onViewClicked'");
    target.ivUploadThree = Utils.castView(view, R.id.iv_upload_three, "field 'ivUploadThree'", ImageView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_one, "field 'imgDeleteOne' and method 'onViewClicked'");
    target.imgDeleteOne = Utils.castView(view, R.id.img_delete_one, "field 'imgDeleteOne'", ImageView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_two, "field 'imgDeleteTwo' and method 'onViewClicked'");
    target.imgDeleteTwo = Utils.castView(view, R.id.img_delete_two, "field 'imgDeleteTwo'", ImageView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_three, "field 'imgDeleteThree' and method 'onViewClicked'");
    target.imgDeleteThree = Utils.castView(view, R.id.img_delete_three, "field 'imgDeleteThree'", ImageView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCarInfoRemark = Utils.findRequiredViewAsType(source, R.id.ed_car_info_remark, "field 'edCarInfoRemark'", EditText.class);
    // The close and save buttons have no field on the dialog, so this stored view is their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_delete_popup, "method 'onViewClicked'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadInfoPopWindow target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopupTitle = null;
    target.ivUploadOne = null;
    target.ivUploadTwo = null;
    target.ivUploadThree = null;
    target.imgDeleteOne = null;
    target.imgDeleteTwo = null;
    target.imgDeleteThree = null;
    target.edCarInfoRemark = null;

    // Removing each listener breaks the anonymous class's hold on the dialog, so the views no
    // longer keep it reachable.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
