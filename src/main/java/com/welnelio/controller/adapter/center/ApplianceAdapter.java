/*
 * Backs a list view of plain strings where a check icon marks the one selected row. getView
 * inflates or reuses a row, sets its text, shows the icon only when the row's position equals
 * selectPosition, and makes the whole row layout call setSelectPosition on click.
 * setSelectPosition stores the index, redraws every row and reports the index to the single
 * listener. selectPosition starts at 0, so the first row shows the icon before any click.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnelio.controller.R;

import java.util.List;

public class ApplianceAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Not range-checked; for example, 5 in a three-item list leaves every icon hidden.
     */
    private int selectPosition;
    private OnItemSelectListener onItemSelectListener;

    public ApplianceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and their views cached in a ViewHolder stored as the tag; reused
        // rows read it back.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appliance,null,false);
            holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            holder.selectIV = (ImageView) convertView.findViewById(R.id.selectIV);
            holder.selectLayout = (ConstraintLayout)convertView.findViewById(R.id.selectLayout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTV.setText(list.get(position));

        // INVISIBLE keeps the icon's space, so a row's layout does not shift when the selection
        // moves to or from it.
        if(position == selectPosition){
            holder.selectIV.setVisibility(View.VISIBLE);
        }else{
            holder.selectIV.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind so a reused row reports its current position,
        // not the one it showed before.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
            }
        });

        return convertView;
    }

    public void setSelectPosition(int position){
        selectPosition = position;
        // Redrawing first moves the icon before the listener runs; the listener also fires when
        // the index is set from code, not only on click.
        notifyDataSetChanged();
        if (onItemSelectListener != null){
            onItemSelectListener.select(selectPosition);
        }
    }

    private static class ViewHolder {
        public ConstraintLayout selectLayout;
        public TextView nameTV;
        public ImageView selectIV;
    }

    public interface OnItemSelectListener{
        public void select(int position);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns notifications
     * off.
     */
    public void addOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }
}
