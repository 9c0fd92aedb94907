/*
 * A labelled yes/no radio control: the constructor inflates view_supper_radio into this layout,
 * reads title and option labels from SupperRadio styled attributes, then listens to the radio
 * group. Every check change, whether from a tap or from setSelect, is mapped to 1 for yes, 0 for
 * no or -1 otherwise, stored in selectData and passed to the optional listener. setSelect drives
 * the buttons programmatically, so callers receive the same callbacks as for a user tap.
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

public class SupperRadio extends LinearLayout {
    /**
     * Values held in selectData and sent to the listener: -1 for no choice, 1 for yes, 0 for no.
     */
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
     * Public and writable, so outside code can change it without touching the buttons. Starts at
     * -1 until a check change or setSelect.
     */
    public int selectData = -1;
    private SupperRadioChangeListener listener;

    public SupperRadio(Context context) {
        this(context,null);
    }

    public SupperRadio(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SupperRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this layout, which init needs before its findViewById
        // calls.
        LayoutInflater.from(context).inflate(R.layout.view_supper_radio,this,true);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        radioTitle = findViewById(R.id.tv_radio_title);
        radioGroup = findViewById(R.id.radio_group);
        radioBtnYes = findViewById(R.id.radio_btn_yes);
        radioBtnNo = findViewById(R.id.radio_btn_no);
        // The getString and getBoolean calls below read by position in the SupperRadio styleable
        // array, so reordering that attribute declaration changes which label lands where.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SupperRadio, defStyleAttr, 0);
        s_tilte = typedArray.getString(2);
        s_yes = typedArray.getString(3);
        s_no = typedArray.getString(0);
        // The TypedArray must be recycled after its last read and is not used afterwards.
        typedArray.recycle();
        // A missing attribute gives a null label, which setText shows as empty.
        radioTitle.setText(s_tilte);
        radioBtnYes.setText(s_yes);
        radioBtnNo.setText(s_no);
        checkedListener();
    }

    private void checkedListener(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two buttons, including the -1 a cleared group reports,
                // counts as no choice.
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
     * The default branch takes any value other than 1 or 0. clearCheck first fires the group
     * callback with -1, then selectData is overwritten with the raw argument, e.g. setSelect(5)
     * leaves selectData at 5 although the listener was told -1.
     */
    public void setSelect(int select){
        switch (select) {
            default:
                radioGroup.clearCheck();
                selectData = select;
                radioBtnYes.setChecked(false);
                radioBtnNo.setChecked(false);
                break;
            case STATE_YES:
                selectData = select;
                // Checking a button fires onCheckedChanged, which sets selectData again and
                // notifies the listener; a no-op if yes was already checked.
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
     * Receives 1, 0 or -1 on each check change of the group.
     */
    public interface SupperRadioChangeListener{
        void onRadioCheckedChange(int data);
    }
}
