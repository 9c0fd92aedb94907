/*
 * Binds an UploadImageAdapter.MyViewHolder to its row. It finds the upload image, the delete icon
 * and the enclosing linear layout by id and assigns them to the holder. unbind clears all three
 * references and detaches the holder, and it throws if called a second time.
 */
package com.altetro.bee.adapter.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class UploadImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.MyViewHolder target;

  @UiThread
  public UploadImageAdapter$MyViewHolder_ViewBinding(UploadImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'ivDelete'", ImageView.class);
    target.autoFrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'autoFrameLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UploadImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
    target.ivDelete = null;
    target.autoFrameLayout = null;
  }
}
