/*
 * Shows a fixed four-row table of case counts. Each row is filled from one sub-object of the bean
 * passed to setData, with a total and counts for the current year, month, week and day. setData
 * keeps the bean and asks RecyclerView to rebind. onCreateViewHolder inflates the shared row
 * layout, ViewHolder caches its seven text views, and onBindViewHolder picks the sub-object by row
 * position. The row count does not depend on the bean, so the same four rows exist whatever data
 * has arrived.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.factory.FBingLiTongJi_F;

//工厂端病例统计
public class BingliTongjiAdapter_F extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the RecyclerView at construction and used only to get a LayoutInflater for new
     * rows.
     */
    private Context context;
    /**
     * The latest non-null bean given to setData; every bind reads through its getData() result.
     */
    private FBingLiTongJi_F bBingLiTongJiBean;

    public BingliTongjiAdapter_F(RecyclerView mRecyclerView) {
        context = mRecyclerView.getContext();
    }

    /**
     * A null argument is ignored, so the previous bean stays and no refresh happens. Otherwise all
     * four rows are redrawn, because the whole table comes from this one object.
     */
    public void setData(FBingLiTongJi_F bBingLiTongJiBean) {
        if (bBingLiTongJiBean != null) {
            this.bBingLiTongJiBean = bBingLiTongJiBean;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout parameters, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.binglitongji_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Always four rows, matching the branches in onBindViewHolder: positions 0, 1 and 2 have
        // their own branches and position 3 falls into the final else.
        return 4;
    }

    /**
     * Looks up the seven text views once per inflated row, so binding, which repeats as rows are
     * recycled, only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_subtitle;
        private TextView tv_sum;
        private TextView tv_yearnum;
        private TextView tv_monthnum;
        private TextView tv_weeknum;
        private TextView tv_daynum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            tv_sum = itemView.findViewById(R.id.tv_sum);
            tv_yearnum = itemView.findViewById(R.id.tv_yearnum);
            tv_monthnum = itemView.findViewById(R.id.tv_monthnum);
            tv_weeknum = itemView.findViewById(R.id.tv_weeknum);
            tv_daynum = itemView.findViewById(R.id.tv_daynum);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only this ViewHolder type, so the check passes for each row.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Each branch writes all seven text views, including an empty subtitle, so a recycled
            // row never keeps values from the position it showed before.
            if (position == 0) {//塑贝美
                viewHolder.tv_title.setText("塑贝美");
                viewHolder.tv_subtitle.setText("");
                // Appending "" turns the count into a String. If the getter returns a number,
                // passing it straight to setText(int) would be read as a string resource id rather
                // than shown.
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseOrder().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseOrder().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseOrder().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseOrder().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseOrder().getCaseNowDayCount() + "");
            } else if (position == 1) {//嘟嘟嘴
                viewHolder.tv_title.setText("嘟嘟嘴");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getDuduzui().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getDuduzui().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getDuduzui().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getDuduzui().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getDuduzui().getCaseNowDayCount() + "");
            }else if (position == 2) {//小颜盒
                viewHolder.tv_title.setText("小颜盒");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getXiaoyanhe().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getXiaoyanhe().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getXiaoyanhe().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getXiaoyanhe().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getXiaoyanhe().getCaseNowDayCount() + "");
            }else {//保持器
                viewHolder.tv_title.setText("保持器");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getYacaogu().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getYacaogu().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getYacaogu().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getYacaogu().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getYacaogu().getCaseNowDayCount() + "");
            }
        }
    }
}
