/*
 * Builds ListView rows from parallel lists of content, status, time, tracking number and remark,
 * all indexed by row position. The person list and the callback are optional and set after
 * construction. getView restyles every recycled row: the first row in black and later rows
 * half-transparent. It shows the person only for three role ids and shows tracking views only when
 * the row has a number. Tapping the tracking link reports the row position to the callback, if one
 * is set.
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
import com.welnelio.controller.bean.ControllerConfig;

import java.util.ArrayList;
import java.util.List;

public class LogAdapter extends BaseAdapter {
    private List<String> list_content;
    private List<String> list_status;
    private List<String> list_time;
    /**
     * It starts empty, so the size check in getView passes safely before setList_person is called.
     */
    private List<String> list_person = new ArrayList<>();
    private Context context;
    private List<String> kuaidiList;
    private List<String> beizhuList;
    private SeeWuliuCallback seeWuliuCallback;

    /**
     * The host gets only the row position. It must look up that row's tracking number in its own
     * lists.
     */
    public interface SeeWuliuCallback {
        public void seeWuliu(int position);
    }

    public LogAdapter(List<String> list_content, List<String> list_status, List<String> list_time,List<String> kuaidiList ,List<String> beizhuList,Context context) {
        this.list_content = list_content;
        this.list_status = list_status;
        this.list_time = list_time;
        this.beizhuList = beizhuList;
        this.kuaidiList = kuaidiList;
        this.context = context;
    }

    /**
     * This does not call notifyDataSetChanged, so the new names appear only on the next getView
     * pass. A non-empty list must be as long as list_content.
     */
    public void setList_person(List<String> list_person) {
        this.list_person = list_person;
    }

    public void setSeeWuliuCallback(SeeWuliuCallback seeWuliuCallback) {
        this.seeWuliuCallback = seeWuliuCallback;
    }

    @Override
    public int getCount() {
        // list_content sets the row count. Every other list, including a non-empty list_person,
        // must be at least this long.
        return list_content.size();
    }

    @Override
    public Object getItem(int position) {
        return list_content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.log_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All text colours are reset on every bind because recycled views keep the colours of
        // whatever row they last showed.
        if (position == 0) {           //当为第0个位置时，让颜色判断为黑色，与其他颜色做个区分
            viewHolder.iv_count.setBackgroundResource(R.mipmap.seelog);
            viewHolder.tvContent.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_person.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvStatus.setTextColor(Color.parseColor("#000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_beizhu.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_kuaidi.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.iv_count.setBackgroundResource(R.drawable.graycircle_log);
            viewHolder.tvContent.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tv_person.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tvStatus.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tvTime.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tv_beizhu.setTextColor(Color.parseColor("#80000000"));
            viewHolder.tv_kuaidi.setTextColor(Color.parseColor("#80000000"));
        }
        // The role id is read from shared static config on every bind. For any other role, or with
        // an empty person list, tv_person's visibility is left as the layout or the last row set
        // it.
        if (ControllerConfig.roleID.equals("400000") ||
                ControllerConfig.roleID.equals("500000") ||
                ControllerConfig.roleID.equals("600000")) {
            if (list_person.size() > 0) {
                viewHolder.tv_person.setText(list_person.get(position));
                viewHolder.tv_person.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.tvContent.setText(list_content.get(position));
        viewHolder.tvStatus.setText(list_status.get(position));
        viewHolder.tvTime.setText(list_time.get(position));

        // An empty or null tracking number hides the number, the link and its divider together.
        // The three views always switch visibility as one group.
        if (TextUtils.isEmpty(kuaidiList.get(position))) {
            viewHolder.tv_kuaidi.setVisibility(View.GONE);
            viewHolder.tv_seewuliu.setVisibility(View.GONE);
            viewHolder.see_line.setVisibility(View.GONE);
        } else {
            viewHolder.tv_kuaidi.setVisibility(View.VISIBLE);
            viewHolder.tv_seewuliu.setVisibility(View.VISIBLE);
            viewHolder.see_line.setVisibility(View.VISIBLE);
            // The number is shown with a label prefix. The raw value stays in kuaidiList for the
            // host to use.
            viewHolder.tv_kuaidi.setText("快递单号:" + kuaidiList.get(position));
        }
        if (TextUtils.isEmpty(beizhuList.get(position))) {
            viewHolder.tv_beizhu.setVisibility(View.GONE);
        } else {
            viewHolder.tv_beizhu.setVisibility(View.VISIBLE);
            // Red is set after the black or grey pass above, so a shown remark is always red. A
            // hidden one keeps the earlier colour.
            viewHolder.tv_beizhu.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tv_beizhu.setText("备注:" + beizhuList.get(position));
        }

        // A new listener is attached on every bind, replacing the one from the view's previous
        // row. This way a recycled view reports its current position. The callback is read at
        // click time, so one set after binding still works.
        viewHolder.tv_seewuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeWuliuCallback != null) {
                    seeWuliuCallback.seeWuliu(position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_beizhu)
        TextView tv_beizhu;
        @BindView(R.id.tv_kuaidi)
        TextView tv_kuaidi;
        @BindView(R.id.tv_seewuliu)
        TextView tv_seewuliu;
        @BindView(R.id.see_line)
        View see_line;
        @BindView(R.id.iv_count)
        ImageView iv_count;
        @BindView(R.id.tv_person)
        TextView tv_person;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
