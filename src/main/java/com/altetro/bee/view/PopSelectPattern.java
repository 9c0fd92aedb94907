/*
 * A bottom-anchored popup that lists the value text of each PatternBean in a ListView. Tapping a
 * row passes the bean at the same position to the listener and closes the popup, while cancel only
 * closes it.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.trade.PatternDropDownBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述：选择交易模式弹框
 * 列出交易模式名称（PatternBean.value），点击后把选中的 PatternBean 交给 RequestDataListener.selectData，然后关闭。
 */
public class PopSelectPattern extends BasePopupWindow {

    /**
     * Read in onViewCreated and again on each click, so the list must keep its order after being
     * passed in for row positions to still match.
     */
    private final List<PatternDropDownBean.PatternBean> mList;
    private final RequestDataListener mListener;

    public interface RequestDataListener {
        void selectData(PatternDropDownBean.PatternBean patternBean);
    }

    public PopSelectPattern(Context context, List<PatternDropDownBean.PatternBean> list, RequestDataListener listener) {
        super(context);
        this.mList = list;
        this.mListener = listener;
        setContentView(R.layout.pop_select_pattern);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ListView lvPattern = findViewById(R.id.lv_pop_select_pattern);
        TextView tvCancel = findViewById(R.id.tv_pop_select_pattern_cancel);

        // Names are copied in the same order as mList, so row i of the ListView maps back to
        // mList.get(i).
        List<String> names = new ArrayList<>();
        for (PatternDropDownBean.PatternBean bean : mList) {
            names.add(bean.getValue());
        }
        // With only a layout resource given, ArrayAdapter expects item_pop_select_pattern to be a
        // TextView at its root.
        lvPattern.setAdapter(new ArrayAdapter<>(contentView.getContext(), R.layout.item_pop_select_pattern, names));
        lvPattern.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is called without a null check, so it must be non-null.
            mListener.selectData(mList.get(position));
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
