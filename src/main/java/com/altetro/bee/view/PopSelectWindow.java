/*
 * A bottom popup with a title and up to three option rows. onViewCreated hides the rows whose text
 * is null and wires the others to report the chosen text, along with the caller's TextView, and
 * then close.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.altetro.bee.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述：底部单选弹框，最多三个选项
 * 点击选项后把选项文字和调用方传入的 TextView 交给 SelectListener.mySelect，然后关闭。
 */
public class PopSelectWindow extends BasePopupWindow {

    private final SelectListener mListener;
    private final TextView mTextView;
    private final String mTitle;
    private final String[] mItems;

    public interface SelectListener {
        void mySelect(TextView textView, String select);
    }

    /**
     * @param textView 选择结果要写入的控件，原样传回 mySelect
     * @param three    为 null 时只显示两个选项
     */
    public PopSelectWindow(Context context, SelectListener listener, TextView textView, String title,
                           String one, String two, String three) {
        super(context);
        this.mListener = listener;
        this.mTextView = textView;
        this.mTitle = title;
        // The array index matches the three option views in onViewCreated, so one, two and three
        // fill rows 0, 1 and 2; any of them, not only three, may be null.
        this.mItems = new String[]{one, two, three};
        setContentView(R.layout.pop_select_window);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        TextView tvTitle = findViewById(R.id.tv_pop_select_title);
        TextView[] tvItems = {findViewById(R.id.tv_pop_select_one), findViewById(R.id.tv_pop_select_two),
                findViewById(R.id.tv_pop_select_three)};
        TextView tvCancel = findViewById(R.id.tv_pop_select_cancel);

        tvTitle.setText(mTitle);
        for (int i = 0; i < tvItems.length; i++) {
            String item = mItems[i];
            // GONE rather than INVISIBLE, so a missing option takes no space and the remaining
            // rows close up.
            if (item == null) {
                tvItems[i].setVisibility(View.GONE);
                continue;
            }
            tvItems[i].setText(item);
            // Each loop pass captures its own item, so every row reports its own text; mListener
            // is called unchecked and must be non-null.
            tvItems[i].setOnClickListener(v -> {
                mListener.mySelect(mTextView, item);
                dismiss();
            });
        }
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
