/*
 * Shows four fixed statistics rows from one CBingLiTongJi_C bean in the same binglitongji_item
 * layout used by the B adapter. Only the first two rows carry numbers, from the caseInitialData
 * and caseFollowData groups. Rows 2 and 3 show a title with every other field left empty. No role
 * check is made here, and because the item count is always 4, a non-null bean has to be set with
 * setData before the list binds.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.CBingLiTongJi_C;

public class BingliTongjiAdapter_C extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; setData replaces it only when given a non-null bean, otherwise the old
     * bean stays.
     */
    private CBingLiTongJi_C bBingLiTongJiBean;

    public BingliTongjiAdapter_C(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * Null is ignored; a non-null bean triggers a full redraw of all four rows.
     */
    public void setData(CBingLiTongJi_C data) {
        if (data != null){
            bBingLiTongJiBean = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.binglitongji_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position 0 reads caseInitialData and position 1 reads caseFollowData through the
            // same five count getters, so both rows show a total plus year, month, week and day
            // counts.
            if (position == 0) {
                viewHolder.tv_title.setText("初诊病例数");
                // The shared layout's subtitle is left blank on every row of this adapter.
                viewHolder.tv_subtitle.setText("");
                // Each count is joined to an empty string so setText treats it as text rather than
                // a resource id; e.g. a total of 0 shows as "0".
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowDayCount() + "");

            } else if (position == 1) {
                viewHolder.tv_title.setText("复诊病例数");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseTotalCount() + "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowYearCount() + "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowMonthCount() + "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowWeeksCount() + "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowDayCount() + "");
            } else if (position == 2) {
                // No counts are written for this row or the next, so their number fields are
                // cleared to stop a recycled holder's counts from showing.
                viewHolder.tv_title.setText("初诊提交数");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText("");
                viewHolder.tv_yearnum.setText("");
                viewHolder.tv_monthnum.setText("");
                viewHolder.tv_weeknum.setText("");
                viewHolder.tv_daynum.setText("");
            } else {
                viewHolder.tv_title.setText("复诊提交数");
                viewHolder.tv_subtitle.setText("");
                viewHolder.tv_sum.setText("");
                viewHolder.tv_yearnum.setText("");
                viewHolder.tv_monthnum.setText("");
                viewHolder.tv_weeknum.setText("");
                viewHolder.tv_daynum.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Constant four, independent of the bean: two counted rows followed by two title-only
        // rows.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view ids as the B adapter's holder, since both inflate the same item layout.
         */
        private TextView tv_title;
        private TextView tv_subtitle;
        private TextView tv_sum;
        private TextView tv_yearnum;
        private TextView tv_monthnum;
        private TextView tv_weeknum;
        private TextView tv_daynum;


        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_sum = view.findViewById(R.id.tv_sum);
            tv_yearnum = view.findViewById(R.id.tv_yearnum);
            tv_monthnum = view.findViewById(R.id.tv_monthnum);
            tv_weeknum = view.findViewById(R.id.tv_weeknum);
            tv_daynum = view.findViewById(R.id.tv_daynum);
        }
    }
}
