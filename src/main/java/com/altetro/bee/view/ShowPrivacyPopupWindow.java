/*
 * Shows a privacy-consent popup whose info text carries two tappable link spans plus cancel and OK
 * buttons, each routed to one method of a caller-supplied OnClickListener. The listener
 * constructor inflates pop_privacy, binds views with ButterKnife, then decorates the existing
 * layout text with spans before wiring the buttons. Both buttons call the listener first and then
 * dismiss the popup, while the link spans only notify and leave it open.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowPrivacyPopupWindow extends BasePopupWindow {

    public interface OnClickListener {
        void cancel();

        void ok();

        void privacy();

        void user();
    }

    /**
     * Set only by the two-argument constructor and read by both buttons and both spans, so those
     * paths require a non-null listener.
     */
    OnClickListener listener;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;


    /**
     * Inflates and binds the views but attaches no spans or click handlers, so the buttons and the
     * text stay inert.
     */
    public ShowPrivacyPopupWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
    }

    public ShowPrivacyPopupWindow(Context context, OnClickListener listener) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        // The span offsets below are counted back from the end of the layout's own text, so
        // changing that string's tail shifts the links.
        String showInfo = tvInfo.getText().toString();
        this.listener = listener;
        SpannableStringBuilder sp = new SpannableStringBuilder(showInfo);
        // Covers the six characters from length-19 to length-13, e.g. a 100-character text gets a
        // user link over indices 81 to 86. The text must be at least 19 characters long.
        sp.setSpan(new TextUserClick(), showInfo.length() - 19, showInfo.length() - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the six characters from length-12 to length-6, e.g. 88 to 93 for a 100-character
        // text, leaving the last six characters plain.
        sp.setSpan(new TextPrivacyClick(), showInfo.length() - 12, showInfo.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never forwards touches to ClickableSpan.onClick,
        // so neither link would respond.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvInfo.setText(sp);

        btnCancel.setOnClickListener(v -> {
            listener.cancel();
            dismiss();
        });

        btnOk.setOnClickListener(v -> {
            listener.ok();
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy);
    }

    /**
     * Styles its span as bold blue text without an underline and reports taps through
     * listener.user().
     */
    private class TextUserClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3574fa"));
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            listener.user();
        }
    }

    /**
     * Same styling as TextUserClick but reports taps through listener.privacy().
     */
    private class TextPrivacyClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3574fa"));
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            listener.privacy();
        }
    }
}
