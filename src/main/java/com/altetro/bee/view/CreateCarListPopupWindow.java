/*
 * Bottom sheet that lists car-source types in a RecyclerView and reports the one the user picks.
 * The constructor inflates the layout and binds the views. initView must be called afterwards with
 * the list: it builds a SelectAdapter and wires row clicks to the RequestDataListener, then
 * dismisses the sheet. The tv_item_4 row only dismisses the sheet.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.bee.R;
import com.altetro.bee.bean.CreateCreateUseBean;

import java.util.List;

/**
 *  创建车源选择不同类型车源 车
 */
public class CreateCarListPopupWindow extends BottomSheetDialog {

    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;
    private Context mContext;
    private RequestDataListener listener;
    private SelectAdapter adapter;

    public interface RequestDataListener{
         // 选择不同类型的车源
        void selectData(CreateCreateUseBean.DataBean bean);
    }
    public CreateCarListPopupWindow(Context context, RequestDataListener listener){
        super(context);
        this.listener=listener;
        this.mContext=context;
        setContentView(R.layout.pop_create_car_list);
        // Binding here, after setContentView, is what makes rvCarList usable in initView.
        ButterKnife.bind(this);

    }

    public void initView(List<CreateCreateUseBean.DataBean> list){

        // Each initView call builds a new adapter over the given list. A null list yields zero
        // rows through getItemCount.
        adapter = new SelectAdapter(mContext, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCarList.setLayoutManager(layoutManager);
        rvCarList.setAdapter(adapter);

        // The listener is set after setAdapter and this still works, because rows read the
        // listener field when clicked, not when bound.
        adapter.setOnItemClickListener(bean -> {
            listener.selectData(bean);
            dismiss();
        });
    }

    static class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.MyViewHolder> {

        private Context mContext;
        private List<CreateCreateUseBean.DataBean> list;
        private OnItemClickListener listener;



        public SelectAdapter(Context mContext, List<CreateCreateUseBean.DataBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_create_car, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // RecyclerView keeps position below getItemCount, so list.get stays in range as long
            // as the list is not changed.
            CreateCreateUseBean.DataBean bean = list.get(position);
            holder.titleView.setText(bean.getLabel());
            // Every bind replaces the row's click listener, so a recycled row reports its current
            // bean. Clicks are ignored until setOnItemClickListener has been called.
            holder.linearLayout.setOnClickListener((v) -> {
                if(listener!=null){
                    listener.onClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list==null?0:list.size();
        }
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
        interface OnItemClickListener {
            void onClick(CreateCreateUseBean.DataBean data);
        }

        /**
         * Non-static inner class, so each holder keeps a reference to its adapter.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_item)
            TextView titleView;
            @BindView(R.id.ll_item)
            LinearLayout linearLayout;
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick(R.id.tv_item_4)
    public void onViewClicked() {
        dismiss();
    }
}
