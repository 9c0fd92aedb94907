/*
 * Binds MingxiActivity's search field, clear icon and cancel text by resource id, and forwards
 * each afterTextChanged of the search field to afterSearchTextChenged. The binding keeps the
 * target and the watcher so that unbind can null the three fields and detach that same watcher
 * instance.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MingxiActivity_ViewBinding implements Unbinder {
  private MingxiActivity target;

  private View edSearchView;
  private TextWatcher edSearchTextWatcher;

  public MingxiActivity_ViewBinding(MingxiActivity target) {
    // Searches the activity window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MingxiActivity_ViewBinding(final MingxiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain edSearch.
    view = Utils.findRequiredView(source, R.id.edSearch, "field 'edSearch' and method 'afterSearchTextChenged'");
    target.edSearch = Utils.castView(view, R.id.edSearch, "field 'edSearch'", EditText.class);
    edSearchView = view;
    edSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSearchTextChenged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edSearchTextWatcher);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    MingxiActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.ivClear = null;
    target.quxiao = null;

    ((TextView) edSearchView).removeTextChangedListener(edSearchTextWatcher);
    edSearchTextWatcher = null;
    edSearchView = null;
  }
}
