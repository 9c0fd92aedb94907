/*
 * Supplies rows for a plate drop-down list. Each row shows a CarPlateBean's name, and the checked
 * position is marked in green with a success icon. Rows are inflated once and reused through a
 * ViewHolder stored in the view's tag; setCheckItem moves the mark and redraws all rows.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarPlateBean;

import java.util.ArrayList;
import java.util.List;

public class CarPlateDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<CarPlateBean> list;
    /**
     * Starts at 0, so the first row is marked until setCheckItem is called; -1 turns the marking
     * off.
     */
    private int checkItemPosition = 0;

    public CarPlateDropDownAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so changes to that list show after notifyDataSetChanged.
     */
    public CarPlateDropDownAdapter(Context context, List<CarPlateBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A reused row already carries its holder in its tag, so no inflation or view lookup is
        // needed.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        fillValue(position, viewHolder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder viewHolder) {
        viewHolder.mText.setText(list.get(position).getName());

        // With -1 neither branch runs, so a reused row keeps whatever colour and icon it last had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.btn_green_normal));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_success), null);
            } else {
                viewHolder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
