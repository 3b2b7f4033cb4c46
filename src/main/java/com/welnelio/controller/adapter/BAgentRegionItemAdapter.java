/*
 * Lists the sub-regions of one region with a selectable marker each; the marker starts from the
 * item's bind field, and a tap flips it and reports the new state and position through
 * ItemClickStatus. This adapter never writes bind itself: the listener must store the state,
 * otherwise the next bind shows the stored value again and the tap is lost.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.AgentRegionBean;

import java.util.ArrayList;
import java.util.List;

public class BAgentRegionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemClickStatus itemClickStatus;
    private List<AgentRegionBean.DataDTO.ListDTO> mList = new ArrayList<>();

    public BAgentRegionItemAdapter(RecyclerView rv) {
        context = rv.getContext();
    }

    /**
     * Copies the element references, so a bind change made through the caller's list is seen here
     * on the next bind; a null list is not accepted.
     */
    public void setData(List<AgentRegionBean.DataDTO.ListDTO> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickStatus(ItemClickStatus clickStatus) {
        this.itemClickStatus = clickStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fenpei_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(mList.get(position).getRegionName());
            // Only the exact string "1" selects; null or any other value shows the marker
            // unselected. Alpha is set to full in both branches, so it does not vary with the
            // state.
            if ("1".equals(mList.get(position).getBind())) {
                viewHolder.iv_select.setSelected(true);
                viewHolder.iv_select.setAlpha(1f);
            } else {
                viewHolder.iv_select.setSelected(false);
                viewHolder.iv_select.setAlpha(1f);
            }
            viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view state is flipped first, so the value read back and passed to the
                    // listener is the new state.
                    viewHolder.iv_select.setSelected(!viewHolder.iv_select.isSelected());
                    // Without a listener the tap still flips the marker on screen, but the data is
                    // left unchanged.
                    if (itemClickStatus != null) {
                        itemClickStatus.selectStatus(viewHolder.iv_select.isSelected(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_select;
        private ConstraintLayout layout_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);
            layout_item = itemView.findViewById(R.id.layout_item);
        }
    }

    public interface ItemClickStatus {
        /**
         * status is true when the marker has just become selected; position is the index in this
         * adapter's list at the time the row was bound.
         */
        void selectStatus(boolean status, int position);
    }

}
