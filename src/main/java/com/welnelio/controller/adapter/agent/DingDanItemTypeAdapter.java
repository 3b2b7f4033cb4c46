/*
 * Shows the product lines of one order, each as its model name and a count prefixed with "x". The
 * count is the remaining number when the flag from setIsYuLiang is true and the total otherwise;
 * for example, a total of 5 shows "x5". A null list given to setData is ignored and the current
 * rows are kept.
 */
package com.welnelio.controller.adapter.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.JinXiaoCunOrderBean;

import java.util.ArrayList;
import java.util.List;

public class DingDanItemTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JinXiaoCunOrderBean.DataDTO.RecordsDTO.ListDTO> dingdanItemList = new ArrayList();
    /**
     * Read at bind time only. Setting it does not redraw, so a change takes effect on the next
     * bind.
     */
    private boolean isYuliang = false ;

    public DingDanItemTypeAdapter(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<JinXiaoCunOrderBean.DataDTO.RecordsDTO.ListDTO> dataDTO) {

        // A non-null list replaces every row and redraws them all; an empty list clears the rows.
        if (null != dataDTO) {
            dingdanItemList.clear();
            dingdanItemList.addAll(dataDTO);
            notifyDataSetChanged();
        }

    }

    public void setIsYuLiang(boolean isYuliang) {
       this.isYuliang = isYuliang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jinxiaocun_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_type.setText(dingdanItemList.get(position).getProductModel());
            // The flag chooses which count field is shown; both are prefixed with "x" the same
            // way.
            if (isYuliang){
                viewHolder.tv_count.setText("x"+dingdanItemList.get(position).getSurplusNumber());
            }else {
                viewHolder.tv_count.setText("x"+dingdanItemList.get(position).getTotalNumber());
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per product line, with no header or footer.
        return dingdanItemList.size();
    }

    /**
     * Holds the model and count views, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private TextView tv_count;

        public ViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_count = view.findViewById(R.id.tv_count);
        }

    }


}
