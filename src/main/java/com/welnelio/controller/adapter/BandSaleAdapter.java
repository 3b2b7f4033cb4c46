/*
 * Lists users with a selection marker on each row and reports taps to an ItemClickStatus callback.
 * setData copies the given list into the adapter, and each row starts selected when its bind field
 * is "1". Tapping a row flips the marker and passes the new state with the row position to the
 * callback. The toggle is not written back into the list, so getList returns the records as last
 * set, and a rebind resets the marker from the bind field.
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
import com.welnelio.controller.bean.business.BandSaleBean;

import java.util.ArrayList;
import java.util.List;

public class BandSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BandSaleBean.DataDTO> mList = new ArrayList<>();
    private ItemClickStatus itemClickStatus;

    public BandSaleAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * Clears before adding, so the adapter holds exactly the last list given rather than an
     * accumulation of calls.
     */
    public void setData(List<BandSaleBean.DataDTO> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object, not a copy, so changes made through it show only
     * after a notify call.
     */
    public List<BandSaleBean.DataDTO> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.band_sale_item, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickStatus(ItemClickStatus itemClickStatus) {
        this.itemClickStatus = itemClickStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(mList.get(position).getUserName());

            // Both branches set the state explicitly so a recycled holder never keeps the marker
            // of its previous row.
            if (mList.get(position).getBind().equals("1")) {
                viewHolder.iv_select.setSelected(true);
            } else {
                viewHolder.iv_select.setSelected(false);
            }


            viewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state is the only record of the toggle; it is flipped
                    // before the callback so the callback gets the new value, e.g. a row bound
                    // with bind "1" reports false on the first tap and true on the second.
                    viewHolder.iv_select.setSelected(!viewHolder.iv_select.isSelected());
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


        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select = view.findViewById(R.id.iv_select);
            layout_item = view.findViewById(R.id.layout_item);
        }
    }

    public interface ItemClickStatus {
        void selectStatus(boolean isSelected, int pos);
    }
}
