/*
 * A variant of the yes/no radio control that uses the same layout and SupperRadio attributes, adds
 * an attribute that hides the no button, and adds a method to enable or disable the buttons. Check
 * changes from taps or setSelect are mapped to 1, 0 or -1, stored in selectData and forwarded to
 * the optional listener. Unlike SupperRadio, its setSelect default branch only clears the group
 * and does not uncheck each button separately.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.altetro.bee.R;

public class SupperRadio_uat extends LinearLayout {
    private static final int STATE_DEFAULT = -1;
    private static final int STATE_YES = 1;
    private static final int STATE_NO = 0;
    private TextView radioTitle;
    private RadioGroup radioGroup;
    private RadioButton radioBtnYes;
    private RadioButton radioBtnNo;
    private String s_tilte;
    private String s_yes;
    private String s_no;
    /**
     * Public and writable from outside. Starts at -1 and afterwards follows the group callback or
     * the last setSelect argument.
     */
    public int selectData = -1;
    /**
     * When true the no button is gone, leaving yes as the only option, which makes 0 reachable
     * only through setSelect.
     */
    private boolean isOnlyShowOne = false;
    private SupperRadioChangeListener listener;
    /**
     * Assigned here but never read by the methods of this class.
     */
    private boolean isCheckedEnable = true;

    public SupperRadio_uat(Context context) {
        this(context,null);
    }

    public SupperRadio_uat(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SupperRadio_uat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must attach to this layout before init looks up the child views by id.
        LayoutInflater.from(context).inflate(R.layout.view_supper_radio,this,true);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        radioTitle = findViewById(R.id.tv_radio_title);
        radioGroup = findViewById(R.id.radio_group);
        radioBtnYes = findViewById(R.id.radio_btn_yes);
        radioBtnNo = findViewById(R.id.radio_btn_no);
        // Reads the same SupperRadio styleable as SupperRadio, and the index-based reads below
        // depend on that declaration order.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SupperRadio, defStyleAttr, 0);
        s_tilte = typedArray.getString(2);
        s_yes = typedArray.getString(3);
        s_no = typedArray.getString(0);
        // Index 1 defaults to false, so the no button stays visible unless the attribute is set.
        isOnlyShowOne = typedArray.getBoolean(1,false);
        // Recycled right after the last attribute read.
        typedArray.recycle();
        radioTitle.setText(s_tilte);
        radioBtnYes.setText(s_yes);
        radioBtnNo.setText(s_no);
        radioBtnNo.setVisibility(isOnlyShowOne ? GONE : VISIBLE);
        checkedListener();
    }

    private void checkedListener(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons, such as the -1 sent by clearCheck, map to the
                // no-choice state.
                if (checkedId == radioBtnYes.getId()){
                    selectData = STATE_YES;
                    if (listener != null)
                        listener.onRadioCheckedChange(selectData);
                }else if (checkedId == radioBtnNo.getId()){
                    selectData = STATE_NO;
                    if (listener != null)
                        listener.onRadioCheckedChange(selectData);
                }else {
                    selectData = STATE_DEFAULT;
                    if (listener != null)
                        listener.onRadioCheckedChange(selectData);
                }
            }
        });
    }

    /**
     * Disables the group and each button, since disabling a RadioGroup alone leaves its child
     * buttons clickable.
     */
    public void setRadioEnable(boolean enable){
        radioGroup.setEnabled(enable);
        radioBtnNo.setEnabled(enable);
        radioBtnYes.setEnabled(enable);
    }

    /**
     * setChecked on a button fires the group callback, so programmatic selection notifies the
     * listener just like a tap.
     */
    public void setSelect(int select){
        switch (select) {
            default:
                // clearCheck reports -1 to the callback first, then selectData takes the raw
                // argument, e.g. setSelect(7) stores 7 while the listener saw -1.
                radioGroup.clearCheck();
                selectData = select;
                break;
            case STATE_YES:
                selectData = select;
                radioBtnYes.setChecked(true);
                radioBtnNo.setChecked(false);
                break;
            case STATE_NO:
                selectData = select;
                radioBtnYes.setChecked(false);
                radioBtnNo.setChecked(true);
                break;
        }
    }

    public int getSelectData(){
        return selectData;
    }

    public void setListener(SupperRadioChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 1, 0 or -1 for each check change.
     */
    public interface SupperRadioChangeListener{
        void onRadioCheckedChange(int data);
    }
}
