/*
 * Backs a list view of plain strings in which one row at a time is highlighted as selected.
 * getView fills or reuses a row, gives the selected row a gray rounded background and every other
 * row a white one, and makes the row's layout call setSelectPosition on click. setSelectPosition
 * stores the index, redraws all rows and then tells the single registered listener. Because
 * selectPosition starts at 0, the first row already shows as selected before any click.
 */
package com.welnelio.controller.adapter.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnelio.controller.R;

import java.util.List;

public class AccountSelectAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Index of the highlighted row; it is not checked against the list size, so a value past the
     * end highlights no row.
     */
    private int selectPosition;
    private OnItemSelectListener onItemSelectListener;

    public AccountSelectAdapter(Context context, List<String> list) {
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
        // Child views are looked up only when a new row is inflated; a reused row carries its
        // ViewHolder in its tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_select,null,false);
            holder.selectLayout = (ConstraintLayout)convertView.findViewById(R.id.selectLayout);
            holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTV.setText(list.get(position));

        // Both branches set a background because a reused row may still show the highlight of the
        // row it last displayed.
        if(position == selectPosition){
            holder.nameTV.setBackgroundResource(R.drawable.gray_corner_5);
        }else{
            holder.nameTV.setBackgroundResource(R.drawable.white_corner_7);
        }

        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
            }
        });

        return convertView;
    }

    public void setSelectPosition(int position){
        // The list is redrawn before the listener runs, so the listener sees the new highlight
        // already requested; calls from code notify it just like clicks do.
        selectPosition = position;
        notifyDataSetChanged();
        if (onItemSelectListener != null){
            onItemSelectListener.select(selectPosition);
        }
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    private static class ViewHolder {
        public ConstraintLayout selectLayout;
        public TextView nameTV;
    }

    public interface OnItemSelectListener{
        public void select(int position);
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and passing null stops
     * notifications.
     */
    public void addOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }
}
