/*
 * Lists service places (name, address, image, distance) in a RecyclerView and lets them be
 * filtered by text. getFilter creates a single MyFilter around the list the adapter holds at that
 * first call. Its performFiltering keeps entries whose name or address contains the trimmed query,
 * and publishResults replaces the adapter's list with the result and redraws. Because the filter
 * keeps its own reference to that first list, each query searches the full list rather than the
 * previous result, and an empty query brings it back. A netError of -1 makes every distance read
 * "未知".
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.R;
import com.altetro.bee.bean.ServiceBean;
import com.altetro.bee.utils.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements Filterable {
  private List<ServiceBean> list;
  private MyFilter filter = null;
  private Filter.FilterListener listener = null;

  private OnItemClickListener mOnItemClickListener;
  private Context mContext;
  /**
   * Stays 0 with the two-argument constructor; only the value -1 changes how distances are shown.
   */
  private int netError;

  public MyAdapter(Context context, List<ServiceBean> list) {
    mContext = context;
    this.list = list;
  }

  public MyAdapter(Context context, List<ServiceBean> list, int error) {
    mContext = context;
    this.list = list;
    this.netError = error;
  }

  /**
   * 重写方法，返回定制的过滤器
   */
  @Override
  public Filter getFilter() {
    //根据构造方法中传入的list，初始化过滤器
    if (filter == null) {
      // The filter is built once, so the list it searches stays the one held at this first call,
      // even after publishResults replaces the adapter's list.
      filter = new MyFilter(list);
    }

    return filter;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_main, parent, false);
    return new ViewHolder(root);
  }

  @Override
  public void onBindViewHolder(final ViewHolder viewHolder, int i) {

    ViewHolder holder = viewHolder;

    holder.itemBaoyang.setText(list.get(i).getName());


    String url = list.get(i).getUrl();

    if (url == null || "".equals(url) || "http://".equals(url)) {
      viewHolder.itemImg.setImageResource(R.mipmap.default_service_lunzi);
    } else {
      ImageLoaderUtils.showImage(viewHolder.itemImg, list.get(i).getUrl(), R.mipmap.default_service_lunzi,
              R.mipmap.default_service_lunzi);
    }


    list.get(i).getKeyWords();
    holder.itemBaoyang.setText(list.get(i).getName());
    holder.itemRoad.setText(list.get(i).getAddress());
    // One decimal place is always shown, so a distance of 12.34 becomes "12.3 km" and 3 becomes
    // "3.0 km".
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    double aDouble = list.get(i).getDistance();
    if (netError == -1) {
      holder.itemDistance.setText("未知");
    } else {
      // The string form of a double is never empty, so the formatted distance is always written
      // here before the 50000 check below.
      if (!TextUtils.isEmpty(aDouble + "")) {
        holder.itemDistance.setText(decimalFormat.format(aDouble) + " km");
      }
      // A distance of exactly 50000 is shown as unknown rather than as a number.
      if (aDouble == 50000) {
        holder.itemDistance.setText("未知");
      }
    }

    //增加点击事件
    if (mOnItemClickListener != null) {
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Uses the index of this bind, captured by the anonymous listener.
          mOnItemClickListener.onItemClickListener(viewHolder.itemView, i);
        }
      });
    }

  }

  @Override
  public int getItemCount() {
    return list != null ? list.size() : 0;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView itemImg, image_xiu, image_bao, image_xi, image_ban;
    public TextView itemBaoyang, itemRoad, itemDistance;

    public ViewHolder(View itemView) {
      super(itemView);
      itemImg = itemView.findViewById(R.id.iv_ServiceImg);
      itemBaoyang = itemView.findViewById(R.id.tv_ServiceBaoyang);
      itemRoad = itemView.findViewById(R.id.tv_ServiceRoad);
      itemDistance = itemView.findViewById(R.id.tv_ServiceMeter);

    }
  }

  public interface OnItemClickListener {
    void onItemClickListener(View itemView, int position);
  }

  /**
   * Holds the list given to getFilter and produces filtered copies of it; the adapter only sees
   * them through publishResults.
   */
  class MyFilter extends Filter {
    private List<ServiceBean> original = new ArrayList<>();

    public MyFilter(List<ServiceBean> list) {
      this.original = list;
    }

    /**
     * 该方法在子线程中执行
     * 自定义过滤规则
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      //如果搜索框内容为空，就恢复原始数据
      if (TextUtils.isEmpty(constraint)) {
        // The empty-query result is the original list object itself, not a copy.
        results.values = original;
        results.count = original.size();
      }else {
        List<ServiceBean> mList = new ArrayList<>();
        for (ServiceBean serviceBean : original) {

          // The match is a case-sensitive substring test on the trimmed query. Name and address
          // must be non-null, since contains is called on them directly. Example: query " 路 "
          // matches any entry whose address contains "路".
          if (serviceBean.getName().contains(constraint.toString().trim())
                  || serviceBean.getAddress().contains(constraint.toString().trim())) {
            mList.add(serviceBean);
          }
        }
        results.values = mList;
        results.count = mList.size();
      }
      return results;
    }

    /**
     * 该方法在UI线程中执行
     * 刷新数据
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // The shown list is replaced and redrawn, an empty result included.
      list = (List<ServiceBean>) results.values;
      notifyDataSetChanged();
    }
  }


}
