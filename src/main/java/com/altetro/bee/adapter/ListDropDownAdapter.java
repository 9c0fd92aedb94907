/*
 * Feeds a list of brands to a list widget, one text row per brand, and marks one position as
 * checked. getView reuses a recycled row when one is offered and keeps the row's holder in its
 * view tag. fillValue then sets the brand name and the checked or unchecked look. setCheckItem
 * moves the mark and redraws all rows.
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
import com.altetro.bee.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<BrandBean> list;
    /**
     * Position of the marked row, starting at the first row. A value of -1 skips styling entirely,
     * so rows keep whatever color and icon they already had.
     */
    private int checkItemPosition = 0;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public ListDropDownAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public ListDropDownAdapter(Context context, List<BrandBean> list) {
        this.context = context;
        // The list must not be null, because getCount calls size on it directly.
        this.list = list;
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
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag set below, so only new rows are
        // inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).getName());
        // Both branches set color and icon, so a recycled row that was checked loses the mark when
        // its position no longer matches.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.btn_green_normal));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_success),
                        null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
