/*
 * Shows HomeItemBean entries as small home tiles whose layout depends on the global role in
 * ControllerConfig.roleID. Role 500000 gets the centered tile layout, and every other role gets
 * the plain small tile, stretched so the tiles share the screen width equally. Items arrive
 * through setData, which copies them into the adapter's own list and rebinds every row. Taps are
 * forwarded to the registered listener with the bean and its position, and counts above 99 are
 * capped in the displayed text.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.HomeItemBean;
import com.yabei.bottomnavigation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeHandleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeItemBean> homeItemBeanList = new ArrayList<>();
    private Context context;
    private onRecyclerItemClickerListener mListener;
    public HomeHandleAdapter(RecyclerView recyclerView){
        context = recyclerView.getContext();
    }
    /**
     * Null is ignored and the old rows remain. Otherwise the list is copied rather than kept by
     * reference, and every row is rebound.
     */
    public void setData(List<HomeItemBean> data) {
        if (data != null) {
            homeItemBeanList.clear();//清空原有数据
            homeItemBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * 设置点击事件
     */
    public void setItemListener(onRecyclerItemClickerListener listener) {
        mListener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The role is read each time a holder is created, so it must already be set before the
        // list first appears.
        if (ControllerConfig.roleID.equals("500000")){
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_small_center,parent,false);
            return new HomeHandleAdapter.ViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_small,parent,false);
            // Width is the screen width divided by the current item count, for example 1080 px
            // with 4 items gives 270 px per tile. The list is not empty here, because RecyclerView
            // creates no holders while getItemCount returns 0.
            view.getLayoutParams().width = Utils.getScreenWidth(context)/homeItemBeanList.size();
            return new HomeHandleAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).iv_tag.setBackgroundResource(homeItemBeanList.get(position).getSrcId());
            ((ViewHolder) holder).tv_tag.setText(homeItemBeanList.get(position).getTitle());
            // getNoteCount must hold a decimal integer string, because parseInt is applied to it.
            // For example "150" is shown as 99+, while "42" is shown as is.
            if (Integer.parseInt(homeItemBeanList.get(position).getNoteCount())>99){
                ((ViewHolder) holder).tv_count.setText("99+");
            }else {
                ((ViewHolder) holder).tv_count.setText(homeItemBeanList.get(position).getNoteCount());
            }
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ","item click");
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(v,homeItemBeanList.get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return homeItemBeanList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tag;//小图标
        private TextView tv_tag;//标签文本
        private TextView tv_count;//数量
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
    public interface onRecyclerItemClickerListener {
        void onRecyclerItemClick(View v, Object data,int position);
    }
}
