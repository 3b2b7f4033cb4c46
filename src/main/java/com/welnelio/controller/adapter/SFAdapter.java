/*
 * Lists two parallel string lists, content and time, as ListView rows that are read by the same
 * position. Recycled row views are reused through a ButterKnife ViewHolder kept in the tag. The
 * first row is drawn in black with its own icon, and later rows are half-transparent with a grey
 * circle.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelio.controller.R;

import java.util.List;

public class SFAdapter extends BaseAdapter {
    /**
     * Its size sets the row count, so list_time must have at least as many entries.
     */
    private List<String> list_content;
    private List<String> list_time;
    private Context context;


    public SFAdapter(List<String> list_content, List<String> list_time,Context context) {
        this.list_content = list_content;
        this.list_time = list_time;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list_content.size();
    }

    @Override
    public Object getItem(int position) {
        return list_content.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because rows carry no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // A new view and holder are made only when no recycled view is offered. Otherwise the
            // holder saved in the tag is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.sf_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the icon and both colours, so a view reused from row 0 for a later row
        // turns grey again.
        if (position == 0) {           //当为第0个位置时，让颜色判断为黑色，与其他颜色做个区分
            viewHolder.iv_count.setBackgroundResource(R.mipmap.seelog);
            viewHolder.tvContent.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.iv_count.setBackgroundResource(R.drawable.graycircle_log);
            viewHolder.tvContent.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#80000000"));
        }

        // Content and time for a position come from the same index in the two lists. A shorter
        // list_time throws IndexOutOfBoundsException here.
        viewHolder.tvContent.setText(list_content.get(position));
        viewHolder.tvTime.setText(list_time.get(position));

        return convertView;
    }

    /**
     * Fields stay package-visible so the generated binding can fill them during ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_count)
        ImageView iv_count;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
