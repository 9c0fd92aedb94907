/*
 * Binds each CarItemInfoBean row to a title and an editable value, and writes whatever the user
 * types straight back into that bean. Each EditText keeps its current TextWatcher as a view tag,
 * so a recycled row can detach the watcher of its previous bean before new text is set.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseRecyclerHolder;
import com.altetro.bee.base.BaseRecyclerViewAdater;
import com.altetro.bee.bean.CarItemInfoBean;

import java.util.List;

public class CarParamsAdapter extends BaseRecyclerViewAdater<CarItemInfoBean>{
    private int checked;
    public boolean fromClick;
    public CarParamsAdapter(Context context, int layoutId,List<CarItemInfoBean> list) {
        super(context, layoutId,list);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_info_title);
        final EditText etValue = (EditText) holder.getView(R.id.ed_value_info);
        CarItemInfoBean bean = getmData().get(position);
        // The old watcher must come off before the setText calls below. Otherwise a recycled
        // EditText would fire the previous row's watcher and copy this row's text into the wrong
        // bean.
        Object oldWatcher = etValue.getTag(R.id.ed_value_info);
        if (oldWatcher instanceof TextWatcher) {
            etValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        tvTitle.setText(bean.getTitle());
        // The 汽车/卡車 row stores a code, "0" or "1", but shows the label 汽车 or 卡车; any other value
        // shows as empty.
        if(TextUtils.equals(bean.getTitle(), "汽车/卡车")){
            if(TextUtils.equals("0", bean.getValue())){
                etValue.setText("汽车");
            }else if(TextUtils.equals("1", bean.getValue())){
                etValue.setText("卡车");
            }else {
                etValue.setText("");
            }
        }else {
            etValue.setText(bean.getValue());
        }
        // The watcher is added only after setText, so the text set in code is not written back.
        // Once the user edits, the bean holds the typed text, not a code.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                bean.setValue(content);
            }
        };
        etValue.addTextChangedListener(watcher);
        // Tagged under the EditText's own id, so the next bind of this view can find and remove
        // it.
        etValue.setTag(R.id.ed_value_info, watcher);

    }

}
