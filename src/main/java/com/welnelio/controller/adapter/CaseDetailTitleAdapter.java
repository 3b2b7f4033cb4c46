/*
 * Renders a strip of status labels, one per DataDTO, each showing getTreatmentStatusName().
 * setData replaces the list, and setSelectPosition marks one index for highlighting. The
 * highlighted row gets a white background and black text; the others get a transparent background
 * and a different text colour. A tap on a row is forwarded, with that row's DTO and index, to the
 * listener registered through setItemListener.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.DingHuoDanDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies entries into it, so changing the caller's list
     * later does not change the rows until setData runs again.
     */
    private List<DingHuoDanDetailBean.DataDTO> dataDTOList = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * call.
     */
    private int selectPosition = 0;

    /**
     * Only stores the index and makes no notify call, so rows keep their current colours until
     * they are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public CaseDetailTitleAdapter(RecyclerView mRecyclerView) {
        context = mRecyclerView.getContext();
    }

    /**
     * A null list leaves the current rows in place; an empty list clears them.
     */
    public void setData(List<DingHuoDanDetailBean.DataDTO> dataDTOList) {
        if (dataDTOList != null) {
            this.dataDTOList.clear();
            this.dataDTOList.addAll(dataDTOList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.case_detail_item_title, parent, false);
        return new ViewHolder(inflate);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_status.setText(dataDTOList.get(position).getTreatmentStatusName());
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous position; it reports the position and DTO of this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ", "item click");
                    // With no listener registered, a tap only writes the log line.
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(v, dataDTOList.get(position), position);
                    }
                }
            });
            // Both branches set the background and the text colour, so a recycled row loses any
            // highlight from its previous position.
            if (selectPosition == position) {
                viewHolder.tv_status.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.tv_status.setTextColor(Color.parseColor("#000000"));
            }else {
                viewHolder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.tv_status.setTextColor(Color.parseColor("#3318191A"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    /**
     * The data argument is typed Object; this adapter passes the DingHuoDanDetailBean.DataDTO of
     * the tapped row.
     */
    public interface onRecyclerItemClickerListener {
        public void onRecyclerItemClick(View v, Object data, int pos);
    }

    private onRecyclerItemClickerListener mListener;

    public void setItemListener(onRecyclerItemClickerListener mItemClickerlistener) {
        this.mListener = mItemClickerlistener;
    }
}
