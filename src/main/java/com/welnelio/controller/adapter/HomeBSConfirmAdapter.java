/*
 * Shows a list of HomeItemBean entries as small centered tiles, each with an icon, a title and its
 * count text exactly as stored. The caller builds the adapter from its RecyclerView, whose context
 * is kept for inflating rows, then supplies items through setData and may register a click
 * listener. Binding reads the adapter's own copy of the list, and a row click hands the listener
 * the tapped view, the bean and its position.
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
import com.welnelio.controller.bean.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBSConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeItemBean> homeItemBeanList = new ArrayList<>();
    private Context context;
    private onRecyclerItemClickerListener mListener;
    public HomeBSConfirmAdapter(RecyclerView recyclerView){
        context = recyclerView.getContext();
    }
    /**
     * A null argument is ignored and the current rows stay, while an empty list clears the
     * adapter. The elements are copied into the adapter's own list, so later changes to the
     * caller's list are not seen until setData is called again.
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
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_small_center,parent,false);
            return new HomeBSConfirmAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The count text goes straight from getNoteCount to the view with no capping, unlike
        // HomeHandleAdapter, which shows 99+ above 99.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).iv_tag.setBackgroundResource(homeItemBeanList.get(position).getSrcId());
            ((ViewHolder) holder).tv_tag.setText(homeItemBeanList.get(position).getTitle());
            ((ViewHolder) holder).tv_count.setText(homeItemBeanList.get(position).getNoteCount());
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ","item click");
                    if (mListener != null) {
                        // The listener receives the bean typed as Object, so the receiving code
                        // has to cast it back to HomeItemBean before using it.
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
