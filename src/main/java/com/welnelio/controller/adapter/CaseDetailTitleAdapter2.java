/*
 * Renders a strip of plain string labels with one highlighted row. setData copies the strings in,
 * logs each one and refreshes. onBindViewHolder sets the text and paints the row at selectPosition
 * white with black text, and every other row transparent with a different text colour. Taps go to
 * a listener typed as CaseDetailTitleAdapter.onRecyclerItemClickerListener, which receives the
 * tapped string and its index.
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

import java.util.ArrayList;
import java.util.List;

public class CaseDetailTitleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the labels, refilled by setData; its size is the row count.
     */
    private List<String> dataDTOList = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so row 0 is highlighted until setSelectPosition changes it.
     */
    private int selectPosition = 0;

    /**
     * Stores the index without notifying RecyclerView, so colours only change when rows are
     * rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    public CaseDetailTitleAdapter2(RecyclerView mRecyclerView) {
        context = mRecyclerView.getContext();
    }

    /**
     * A null list keeps the current labels and skips logging and refresh. An empty list clears all
     * rows.
     */
    public void setData(List<String> dataDTOList) {
        if (dataDTOList != null) {
            this.dataDTOList.clear();
            this.dataDTOList.addAll(dataDTOList);
            // Writes one error-level log line per label, under the same tag used for taps.
            for (int i = 0; i < dataDTOList.size(); i++) {
                Log.e("DTQ","title = "+dataDTOList.get(i));
            }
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
            viewHolder.tv_status.setText(dataDTOList.get(position));
            // Each bind sets a fresh click listener on the row, which replaces the one from an
            // earlier bind and carries this bind's position and string.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ", "item click");
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(v, dataDTOList.get(position), position);
                    }
                }
            });
            // Background and text colour are set in both branches, so a recycled row does not keep
            // the highlight from its earlier position.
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

    public interface onRecyclerItemClickerListener {
        public void onRecyclerItemClick(View v, Object data, int pos);
    }

    /**
     * The field and setItemListener use CaseDetailTitleAdapter's listener type, so callers pass an
     * implementation of that interface.
     */
    private CaseDetailTitleAdapter.onRecyclerItemClickerListener mListener;

    public void setItemListener(CaseDetailTitleAdapter.onRecyclerItemClickerListener mItemClickerlistener) {
        this.mListener = mItemClickerlistener;
    }
}
