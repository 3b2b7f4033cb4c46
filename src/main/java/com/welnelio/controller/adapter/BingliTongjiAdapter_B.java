/*
 * Shows four fixed statistics cards built from one BBingLiTongJiBean_B, for the caseX, doctor,
 * clinic and agent groups. Each card shows a total plus year, month, week and day counts. The row
 * count is a constant 4 whatever the data holds, so setData must be given a non-null bean before
 * the list first binds. Which text is written depends on the global ControllerConfig.roleID, read
 * at bind time: role 600000 shows the totals as bare numbers, and role 400000 adds a unit to each
 * total.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.BBingLiTongJiBean_B;

public class BingliTongjiAdapter_B extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference and replaced whole; a null argument to setData leaves the previous bean in
     * place.
     */
    private BBingLiTongJiBean_B bBingLiTongJiBean;

    public BingliTongjiAdapter_B(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * Null is ignored; any non-null bean triggers a full redraw of all four cards.
     */
    public void setData(BBingLiTongJiBean_B data) {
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

            // roleID is read on every bind rather than cached, so a role change shows only once
            // the rows are rebound; the equals call is made on the config field, which therefore
            // has to be set before binding.
            if (ControllerConfig.roleID.equals("600000")) {
                // Rows map by position: 0 to the caseX group, 1 to doctor, 2 to clinic, and any
                // other position, which with four items means only 3, to agent.
                if (position == 0) {
                    viewHolder.tv_title.setText("年病例");
                    viewHolder.tv_subtitle.setText("(病例统计)");
                    // Each count is joined to an empty string so setText receives a String rather
                    // than an int that Android would look up as a resource id; e.g. a total of 12
                    // shows as "12".
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseTotalCount() + "");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowDayCount() + "");


                } else if (position == 1) {
                    viewHolder.tv_title.setText("医生数");
                    viewHolder.tv_subtitle.setText("(医生统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorTotalCount() + "");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowDayCount() + "");
                } else if (position == 2) {
                    viewHolder.tv_title.setText("诊所数");
                    viewHolder.tv_subtitle.setText("(诊所统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getClinic().getClinicTotalCount() + "");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowDayCount() + "");
                } else {
                    viewHolder.tv_title.setText("经销商数");
                    viewHolder.tv_subtitle.setText("(经销商统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getAgent().getAgentTotalCount() + "");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowDayCount() + "");
                }
            }else if (ControllerConfig.roleID.equals("400000")){
                if (position == 0) {
                    viewHolder.tv_title.setText("年病例");
                    viewHolder.tv_subtitle.setText("(病例统计)");
                    // e.g. a case total of 12 shows as "12" followed by the case unit character.
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseTotalCount() + "例");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseX().getCaseNowDayCount() + "");


                } else if (position == 1) {
                    viewHolder.tv_title.setText("医生数");
                    viewHolder.tv_subtitle.setText("(医生统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorTotalCount() + "位");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getDoctor().getDoctorNowDayCount() + "");
                } else if (position == 2) {
                    viewHolder.tv_title.setText("诊所数");
                    viewHolder.tv_subtitle.setText("(诊所统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getClinic().getClinicTotalCount() + "所");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getClinic().getClinicNowDayCount() + "");
                } else {
                    viewHolder.tv_title.setText("经销商数");
                    viewHolder.tv_subtitle.setText("(经销商统计)");
                    viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getAgent().getAgentTotalCount() + "个");
                    viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowYearCount() + "");
                    viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowMonthCount() + "");
                    viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowWeeksCount() + "");
                    viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getAgent().getAgentNowDayCount() + "");
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        // Constant, one item per card; adding a card means raising this count and adding a
        // matching branch in both role blocks.
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names match the view ids looked up below, one holder per card, reused for
         * whichever group the position selects.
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
