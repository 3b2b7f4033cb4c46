/*
 * Shows HomeItemBean entries as large work tiles, four across the screen, each with an icon, a
 * title and an optional count badge. Items come in through setData, which copies them and rebinds
 * every row, and taps go to the registered listener with the bean and its position. The badge is
 * hidden on every bind. It is shown again only for the exchange or after-sales entries, only for
 * roles 400000, 600000 and 700000, and only when the count is above zero.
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

public class HomeMyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeItemBean> homeItemBeanList = new ArrayList<>();
    private Context context;
    private onRecyclerItemClickerListener mListener;
    public HomeMyWorkAdapter(RecyclerView recyclerView){
        context = recyclerView.getContext();
    }
    /**
     * Null leaves the current tiles in place, and an empty list clears them. The elements are
     * copied into the adapter's own list.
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
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_big,parent,false);
        // Each tile takes a quarter of the screen width whatever the item count, for example 1080
        // px gives 270 px. With more than four items the row is wider than the screen.
        view.getLayoutParams().width = Utils.getScreenWidth(context)/4;
         return new HomeMyWorkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).iv_tag.setBackgroundResource(homeItemBeanList.get(position).getSrcId());
            ((ViewHolder) holder).tv_tag.setText(homeItemBeanList.get(position).getTitle());
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ","item click");
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(v,homeItemBeanList.get(position),position);
                    }
                }
            });
            ((ViewHolder) holder).tv_count.setVisibility(View.GONE);
            // An entry qualifies by either of the two fixed titles or by the menu id "exchange".
            // The count is parsed only after both the title check and the role check pass, so
            // other tiles never need a numeric note count.
            if ("换货管理".equals(homeItemBeanList.get(position).getTitle())||"售后管理".equals(homeItemBeanList.get(position).getTitle())||"exchange".equals(homeItemBeanList.get(position).getMenuId())){
                if (ControllerConfig.roleID.equals("400000")||ControllerConfig.roleID.equals("600000")||ControllerConfig.roleID.equals("700000")){
                    // A count of "0" leaves the badge hidden, while "3" shows the badge with the
                    // text 3. The count must parse as an integer here.
                    if (Integer.parseInt(homeItemBeanList.get(position).getNoteCount())>0) {
                        ((ViewHolder) holder).tv_count.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tv_count.setText(homeItemBeanList.get(position).getNoteCount());
                    }
                }
            }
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
