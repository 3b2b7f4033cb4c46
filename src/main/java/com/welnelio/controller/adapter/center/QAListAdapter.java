/*
 * Lists question and answer records with an enabled or disabled marker. setData copies the given
 * records into the adapter's list and redraws. onBindViewHolder shows the question and answer with
 * "问题：" (question) and "答案：" (answer) prefixes and, for the two known status strings, sets the
 * status text and a green or red dot.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.center.QABean;

import java.util.ArrayList;
import java.util.List;

public class QAListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private copy of the records; only setData changes it.
     */
    private List<QABean.DataDTO.RecordsDTO> recordsDTOS=new ArrayList<>();
    private Context context;


    public QAListAdapter(RecyclerView mRecyclerView) {
        this.context=mRecyclerView.getContext();
    }

    public void setData(List<QABean.DataDTO.RecordsDTO> dataList) {
        // A null list leaves the current rows; an empty list clears them.
        if(dataList!=null){
            recordsDTOS.clear();
            recordsDTOS.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.qa_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenation shows a null question or answer as the text null after its prefix.
            viewHolder.tv_top.setText("问题："+recordsDTOS.get(position).getQuestion());
            viewHolder.tv_text_answer.setText("答案："+recordsDTOS.get(position).getAnswer());
            // Only the exact strings "启用" (enabled, green dot) and "禁用" (disabled, red dot) update
            // the status text and dot.
            if("启用".equals(recordsDTOS.get(position).getStatus())){
                viewHolder.tv_status.setText("启用");
                viewHolder.iv_status.setBackgroundResource(R.drawable.greenpoint);
            }else if ("禁用".equals(recordsDTOS.get(position).getStatus())){
                viewHolder.tv_status.setText("禁用");
                viewHolder.iv_status.setBackgroundResource(R.drawable.redpoint);
            }
        }
    }

    @Override
    public int getItemCount() {
        return recordsDTOS.size();
    }
    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_top;
        private TextView tv_text_answer;
        private TextView tv_status;
        private ImageView iv_status;

        public ViewHolder( View itemView) {
            super(itemView);
            tv_top = (TextView) itemView.findViewById(R.id.tv_top);
            tv_text_answer = (TextView) itemView.findViewById(R.id.tv_text_answer);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            iv_status=(ImageView) itemView.findViewById(R.id.iv_status);
        }
    }
}
