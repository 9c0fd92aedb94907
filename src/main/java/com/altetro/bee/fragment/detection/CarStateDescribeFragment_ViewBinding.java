/*
 * Connects CarStateDescribeFragment to its layout: it finds each bound view by id and assigns it
 * to the fragment's field, forwards afterTextChanged of the summary field to
 * editAfterChangeListener, and routes save clicks to onViewClicked. The views that carry listeners
 * are kept so that unbind can detach those listeners.
 */
package com.altetro.bee.fragment.detection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarStateDescribeFragment_ViewBinding implements Unbinder {
  private CarStateDescribeFragment target;

  private View view7f090100;

  /**
   * Kept so unbind can remove this exact watcher instance.
   */
  private TextWatcher view7f090100TextWatcher;

  private View view7f0900ac;

  public CarStateDescribeFragment_ViewBinding(final CarStateDescribeFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvEditNumb = Utils.findRequiredViewAsType(source, R.id.tv_edit_numb, "field 'tvEditNumb'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ed_all_info, "field 'edAllInfo' and method 'editAfterChangeListener'");
    target.edAllInfo = Utils.castView(view, R.id.ed_all_info, "field 'edAllInfo'", EditText.class);
    view7f090100 = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    view7f090100TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.editAfterChangeListener(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090100TextWatcher);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", RadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_c, "field 'rbC'", RadioButton.class);
    target.rbD = Utils.findRequiredViewAsType(source, R.id.rb_d, "field 'rbD'", RadioButton.class);
    target.rbE = Utils.findRequiredViewAsType(source, R.id.rb_e, "field 'rbE'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0900ac = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarStateDescribeFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvEditNumb = null;
    target.edAllInfo = null;
    target.rbA = null;
    target.rbB = null;
    target.rbC = null;
    target.rbD = null;
    target.rbE = null;

    ((TextView) view7f090100).removeTextChangedListener(view7f090100TextWatcher);
    view7f090100TextWatcher = null;
    view7f090100 = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
