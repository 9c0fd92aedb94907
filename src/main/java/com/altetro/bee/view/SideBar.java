/*
 * Draws the 27 entries of LETTERS in equal vertical slots and maps touch positions to a slot
 * index. dispatchTouchEvent keeps the held index in choose, which onDraw highlights; each change
 * is reported to the listener and shown in the optional TextView, and a release or cancel clears
 * all of it.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 品牌列表右侧的 A-Z 字母索引条
 * 手指按下或滑动到某个字母时回调 OnTouchingLetterChangedListener，并在 setTextView 传入的 TextView 中放大显示该字母。
 */
public class SideBar extends View {

    /**
     * This order sets both the drawn order and the index computed from touch height, so "#" takes
     * the bottom slot.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * 当前按住的字母下标，-1 表示没有按住
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 手指按住时显示当前字母的 TextView
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    /**
     * wrap_content 时宽度为一列字母的宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 30dp of width; resolveSize keeps it under wrap_content, caps it at an AT_MOST
        // limit, and uses the parent's size when that size is exact.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal share of the height; e.g. a 540px bar gives 20px slots.
        float singleHeight = (float) height / LETTERS.length;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            if (i == choose) {
                paint.setColor(Color.parseColor("#C0B796"));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setColor(Color.parseColor("#666666"));
                paint.setTypeface(Typeface.DEFAULT);
            }
            // Centers the text in slot i: the slot middle minus half of ascent+descent; e.g. a
            // 20px slot, i=0, ascent -11 and descent 3 give y = 10 + 4 = 14.
            float y = singleHeight * i + singleHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int oldChoose = choose;
        // 按下位置占总高度的比例 * 字母个数 = 按下的字母下标
        int c = (int) (event.getY() / getHeight() * LETTERS.length);

        // Release or cancel removes the highlight, hides the letter view and resets choose to -1,
        // so the next press reports a letter even if it is the same one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }

        // Every other action, such as down and move, keeps the bar darkened while the finger is on
        // it.
        setBackgroundColor(Color.parseColor("#22000000"));
        // Only a change of index fires the callback, so sliding within one slot reports once, and
        // an out-of-range index keeps the previous choice.
        if (oldChoose != c && c >= 0 && c < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Consuming every event keeps the later move and up events of the gesture coming to this
        // view.
        return true;
    }

    /**
     * 字母变化的回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
