/*
 * Shows a ranking list in a RecyclerView from the data list of a BTongjiBean. Each row has a name
 * and a count. The first three rows show medal images instead of a rank number, and later rows
 * show their 1-based rank. setData swaps in a new bean and refreshes the whole list.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.BTongjiBean;

public class PaihangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private BTongjiBean bTongjiBean;
    /**
     * Only the context is kept, for inflating rows. The RecyclerView itself is not stored.
     */
    public PaihangAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    /**
     * A null bean is ignored, so the previous data and rows stay on screen.
     */
    public void setData(BTongjiBean bTongjiBean){
        if (bTongjiBean!=null){
            this.bTongjiBean = bTongjiBean;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the item's XML layout
        // params apply and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.paihang_item1,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            // Positions 0–2 choose the gold, silver and bronze images and hide the number.
            // INVISIBLE keeps the number's space, so names line up with later rows.
            if (position == 0){
                viewHolder.iv_first.setBackgroundResource(R.mipmap.jinpai);
                viewHolder.iv_first.setVisibility(View.VISIBLE);
                viewHolder.tv_num.setVisibility(View.INVISIBLE);
            }else if (position == 1){
                viewHolder.iv_first.setBackgroundResource(R.mipmap.yinpai);
                viewHolder.iv_first.setVisibility(View.VISIBLE);
                viewHolder.tv_num.setVisibility(View.INVISIBLE);
            }else if (position == 2){
                viewHolder.iv_first.setBackgroundResource(R.mipmap.tongpai);
                viewHolder.iv_first.setVisibility(View.VISIBLE);
                viewHolder.tv_num.setVisibility(View.INVISIBLE);
            }else {
                // Ranks are 1-based: position 3 shows "4". The medal view is GONE here and must be
                // made VISIBLE again above, because holders are recycled.
                viewHolder.tv_num.setText((position+1)+"");
                viewHolder.tv_num.setVisibility(View.VISIBLE);
                viewHolder.iv_first.setVisibility(View.GONE);
            }

            // The row label comes from the entry's getMonths value, and the count is turned into
            // text by concatenation.
            viewHolder.tv_name.setText(bTongjiBean.getData().get(position).getMonths());
            viewHolder.tv_count.setText(bTongjiBean.getData().get(position).getCount()+"");
        }
    }

    @Override
    public int getItemCount() {
        // setData must have supplied a non-null bean before the RecyclerView asks for the count,
        // since this reads bTongjiBean directly.
        return bTongjiBean.getData().size();
    }

    /**
     * Views are found once per holder, so onBindViewHolder only sets content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num, tv_name, tv_count;
        private ImageView iv_first;
        public ViewHolder(View view) {
            super(view);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            iv_first = (ImageView) view.findViewById(R.id.iv_first);
        }
    }
}
