/*
 * Lists the clinics of one city with a select marker each, and serves as the nested list inside
 * FenpeiClinicAdapter rows. Each clinic's bind value decides how its row is drawn. A tap toggles
 * the marker and reports the new state and row index through ItemClickStatus. The adapter itself
 * does not change the clinic data and leaves that to the callback.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.agent.FenpeiZhensuoBean;

import java.util.ArrayList;
import java.util.List;

public class FenpeiClinicItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list of the references passed to setData; the clinic objects themselves are
     * shared with the caller.
     */
    private List<FenpeiZhensuoBean.DataDTO.ListDTO> mList = new ArrayList<>();

    private Context context;
    private ItemClickStatus itemClickStatus;

    /**
     * Optional: without it, taps still toggle the marker but nothing is recorded.
     */
    public void setItemClickStatus(ItemClickStatus itemClickStatus) {
     this.itemClickStatus = itemClickStatus;
 }

    public FenpeiClinicItemAdapter(RecyclerView r){
    context = r.getContext();
}

    public void setData(List<FenpeiZhensuoBean.DataDTO.ListDTO> list){
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reports the marker's state after a tap, together with the row index.
     */
    public interface ItemClickStatus{
    void selectStatus(boolean isSelect,int pos);
}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fenpei_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.tv_name.setText(mList.get(position).getClinicName());

            // Bind "2": selected and tappable at full opacity.
            if ("2".equals(mList.get(position).getBind())){
                viewHolder.tv_name.setEnabled(true);
                viewHolder.iv_select.setSelected(true);
                viewHolder.iv_select.setAlpha(1f);
                viewHolder.layout_item.setEnabled(true);
            }else if ("1".equals(mList.get(position).getBind())){
                viewHolder.tv_name.setEnabled(false);
                viewHolder.iv_select.setSelected(true);
                viewHolder.iv_select.setAlpha(0.3f);
                viewHolder.layout_item.setEnabled(false);
            }
            else {
                viewHolder.iv_select.setSelected(false);
                viewHolder.tv_name.setEnabled(true);
                viewHolder.iv_select.setAlpha(1f);
                viewHolder.layout_item.setEnabled(true);
            }
            viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marker's own state is flipped first, and that new state is what gets
                    // reported; the list data is left for the callback to update.
                    viewHolder.iv_select.setSelected(!viewHolder.iv_select.isSelected());
                    if (itemClickStatus != null){
                        itemClickStatus.selectStatus(viewHolder.iv_select.isSelected(),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the clinic count.
        return mList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder  {

        private TextView tv_name;
        private ImageView iv_select;
        private ConstraintLayout layout_item;

        public ViewHolder(View view){
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select= view.findViewById(R.id.iv_select);
            layout_item= view.findViewById(R.id.layout_item);
        }
    }

}
