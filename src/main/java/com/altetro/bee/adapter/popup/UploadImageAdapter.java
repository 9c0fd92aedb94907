/*
 * Shows detection images as tiles and forwards taps to a ClickListener. An item with an empty URL
 * is an upload placeholder; an item with a URL is a loaded thumbnail with a delete icon.
 * Thumbnails load through GlideUtils with a resize query appended to the URL. Tiles past the third
 * position are hidden instead of removed, so the list may hold more items than it shows.
 */
package com.altetro.bee.adapter.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarDetectionBean.CarChileDetectionBean.CarChildDetectionImage;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.MyViewHolder> {
    Context mContext;
    List<CarChildDetectionImage> mList;
    private ClickListener mListener;
    /**
     * Number of visible tiles. Positions 0 to MAX_COUNT-1 are shown, so with 3 the item at
     * position 3, the fourth, is hidden.
     */
    private int MAX_COUNT = 3;

    public UploadImageAdapter(Context context, List<CarChildDetectionImage> dataInfo) {
        mContext = context;
        mList = dataInfo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_decetion_img_upload, parent, false);
        return new UploadImageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CarChildDetectionImage bindData = mList.get(position);
        if (!TextUtils.isEmpty(bindData.getUrl())) {
            // The appended query asks the image service for a 105 by 81 thumbnail, filled and
            // cropped, in place of the full image.
            GlideUtils.showRoundImage(mContext, bindData.getUrl() + "?x-oss-process=image/resize,m_fill,h_81,w_105", holder.ivUpload);
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            // Holders are recycled, so the placeholder must be set here. Without it, a row that
            // earlier showed a photo would keep that photo.
            holder.ivUpload.setImageResource(R.mipmap.img_upload);
        }
        if(position > MAX_COUNT-1){
            holder.autoFrameLayout.setVisibility(View.GONE);
        } else {
            holder.autoFrameLayout.setVisibility(View.VISIBLE);
        }
        // The URL is checked at tap time, not at bind time. An item whose URL was filled in after
        // binding therefore opens the large image even before the row rebinds.
        holder.ivUpload.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bindData.getUrl())) {
                if (mListener != null)
                    mListener.uploadImageClick(holder, position, bindData);
            } else {
                mListener.showBigImage(holder, position, bindData);
            }
        });

        // The icon is visible only for uploaded items, but this handler does not check the URL.
        // Removing the item is left to the listener.
        holder.ivDelete.setOnClickListener(view -> {
            if (mListener != null)
                mListener.deleteImage(holder, position, bindData);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;
        @BindView(R.id.img_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_all)
        LinearLayout autoFrameLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<CarChildDetectionImage> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<CarChildDetectionImage> getData() {
        return mList;
    }


    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void uploadImageClick(MyViewHolder holder, int position, CarChildDetectionImage info);

        void deleteImage(MyViewHolder holder, int position, CarChildDetectionImage info);

        void showBigImage(MyViewHolder holder, int position, CarChildDetectionImage info);
    }
}
