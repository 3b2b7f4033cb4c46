/*
 * Fills a ListView of log rows from four parallel string lists that are read by the same row
 * position. getView reuses recycled row views through a ButterKnife-bound ViewHolder kept in the
 * view's tag. It shows the first row in solid black with its own icon and later rows in
 * half-transparent black. It hides the remark line when that row's remark is empty.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

public class HuanhuoLogAdapter extends BaseAdapter {
    /**
     * The four lists are read in step by position, but only this one sets the row count. The other
     * lists must hold at least as many entries, or getView throws IndexOutOfBoundsException.
     */
    private List<String> list_caozuoren;
    private List<String> list_caozuo;
    private List<String> list_shijian;
    private Context context;
    private List<String> beizhuList;


    public HuanhuoLogAdapter(List<String> list_caozuoren, List<String> list_caozuo,List<String> list_shijian,List<String> beizhuList,Context context) {
        this.list_caozuoren = list_caozuoren;
        this.list_caozuo = list_caozuo;
        this.list_shijian = list_shijian;
        this.beizhuList = beizhuList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list_caozuoren.size();
    }

    @Override
    public Object getItem(int position) {
        return list_caozuoren.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no separate key, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.huanhuo_log_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept in the tag, so a recycled view skips the id lookups on later
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set every colour and the icon because a recycled view keeps the last row's
        // styling. For example, a view first drawn for row 0 and reused for row 4 would otherwise
        // stay black.
        if (position == 0) {           //当为第0个位置时，让颜色判断为黑色，与其他颜色做个区分
            viewHolder.iv_count.setBackgroundResource(R.mipmap.seelog);
            viewHolder.tvContent.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_person.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_beizhu.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.iv_count.setBackgroundResource(R.drawable.graycircle_log);
            // In the ARGB form #80000000, alpha 0x80 makes the black text about half opaque.
            viewHolder.tvContent.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tv_person.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tv_beizhu.setTextColor(Color.parseColor("#80000000"));
        }
        viewHolder.tv_person.setText(list_caozuoren.get(position));
        viewHolder.tvContent.setText(list_caozuo.get(position));
        viewHolder.tvTime.setText(list_shijian.get(position));

        // TextUtils.isEmpty is true for both null and "". GONE also frees the line's space, so
        // rows without a remark are shorter.
        if (TextUtils.isEmpty(beizhuList.get(position))) {
            viewHolder.tv_beizhu.setVisibility(View.GONE);
        } else {
            viewHolder.tv_beizhu.setVisibility(View.VISIBLE);
            viewHolder.tv_beizhu.setText(beizhuList.get(position));
        }

        // This check runs after the one above and sets the final text, the remark with a label in
        // front. The plain text written just before it is replaced.
        if (TextUtils.isEmpty(beizhuList.get(position))) {
            viewHolder.tv_beizhu.setVisibility(View.GONE);
        } else {
            viewHolder.tv_beizhu.setVisibility(View.VISIBLE);
            viewHolder.tv_beizhu.setText("备注:" + beizhuList.get(position));
        }
        return convertView;
    }

    /**
     * Fields are package-visible so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_person)
        TextView tv_person;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_beizhu)
        TextView tv_beizhu;
        @BindView(R.id.iv_count)
        ImageView iv_count;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
