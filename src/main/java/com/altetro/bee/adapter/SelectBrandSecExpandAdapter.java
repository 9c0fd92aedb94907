/*
 * Feeds an expandable list in which each group is a CarBrandSecChild header showing its year and
 * each child is one entry of that group's vehicle info list, showing its name. Row views are
 * inflated only when no recycled view is passed in.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarBrandSecChild;

import java.util.List;

public class SelectBrandSecExpandAdapter extends BasedExpandableListAdapter {
	
	public SelectBrandSecExpandAdapter(List<CarBrandSecChild> list,Context context) {
		super(list, context);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.item_second_headname);
		}
		TextView tvHeadName = get(convertView, R.id.tv_headName);
		CarBrandSecChild value = (CarBrandSecChild) getGroup(groupPosition);
		tvHeadName.setText(value.getYear());
		// Marks the header clickable so it takes taps itself rather than passing them to the list
		// as group clicks.
		convertView.setClickable(true);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.item_second_child);
		}
		CarBrandSecChild.VehicleInfolistBean model = (CarBrandSecChild.VehicleInfolistBean) getChild(groupPosition, childPosition);
		TextView tvBrandName = get(convertView, R.id.tv_second_child_name);
		tvBrandName.setText(model.getName());
		return convertView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((CarBrandSecChild) getList().get(groupPosition)).getVehicleInfolist().get(childPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any failure, such as a null vehicle list or a group index out of range, reports zero
		// children.
		try {
			return ((CarBrandSecChild) getList().get(groupPosition)).getVehicleInfolist().size();
		} catch (Exception e) {
			return 0;
		}
	}

}
