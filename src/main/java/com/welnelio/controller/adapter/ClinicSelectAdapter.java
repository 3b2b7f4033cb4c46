/*
 * Lists plain text labels in a RecyclerView and reports a tapped label with its position to the
 * registered listener. The label at the stored position is drawn in a highlight color and all
 * others in a dark color. A tap does not change the selection; the caller sets it through
 * setPosition, and it shows at the next bind.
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

public class ClinicSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> selectItemList = new ArrayList<>();
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first label is
     * highlighted until setPosition is called.
     */
    private int position;


    private Context context;

    public ClinicSelectAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * list must not be null, since addAll would throw. The rows are replaced in place and all of
     * them are rebound.
     */
    public void setData(List<String> list) {
        if (selectItemList != null) {
            selectItemList.clear();
            selectItemList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * This does not notify, so the new highlight appears only when rows are next bound, for
     * example after setData.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    //点击事件
    public void setOnItemClickListener(onRecyclerItemClickerListener listener) {
        itemClickerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clinic_select_item, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.textView.setText(selectItemList.get(position));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("DTQ", "item click");
                    if (itemClickerListener != null) {
                        itemClickerListener.onRecyclerItemClick(selectItemList.get(position), position);
                    }

                }
            });

            // Both colors are set explicitly because a recycled row keeps the color it had for its
            // previous label.
            if (this.position == position) {
                viewHolder.textView.setTextColor(Color.parseColor("#EA713D"));
            } else {
                viewHolder.textView.setTextColor(Color.parseColor("#18191A"));
            }


        }
    }

    @Override
    public int getItemCount() {
        return selectItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Set by setOnItemClickListener; while it is null, taps are ignored.
     */
    private onRecyclerItemClickerListener itemClickerListener;

    //点击接口
    public interface onRecyclerItemClickerListener {
        void onRecyclerItemClick(String label, int position);

    }
}
