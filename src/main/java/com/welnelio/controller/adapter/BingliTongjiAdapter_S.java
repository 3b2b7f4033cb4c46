/*
 * Shows a fixed four-row statistics table. The first two rows hold case counts from
 * getCaseInitialData() and getCaseFollowData(), the third holds clinic counts and the fourth holds
 * doctor counts, each with a total and current year, month, week and day figures. setData stores
 * the bean and triggers a full rebind. onBindViewHolder picks the sub-object and the title and
 * subtitle text by row position. The layout and holder caching are the same for all four rows;
 * only the source object and its getter names change by row.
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
import com.welnelio.controller.bean.business.SBingLitongJi_S;

//门店端病例统计
public class BingliTongjiAdapter_S extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comes from the RecyclerView passed to the constructor and is used only for inflating rows.
     */
    private Context context;
    /**
     * Holds the most recent non-null bean; all four rows read from it on every bind.
     */
    private SBingLitongJi_S bBingLiTongJiBean;

    public BingliTongjiAdapter_S(RecyclerView mRecyclerView) {
        context = mRecyclerView.getContext();
    }

    /**
     * A null argument changes nothing and skips the refresh. A non-null one replaces the bean and
     * rebinds every row, since each row reads a different part of it.
     */
    public void setData(SBingLitongJi_S bBingLiTongJiBean) {
        if (bBingLiTongJiBean != null) {
            this.bBingLiTongJiBean = bBingLiTongJiBean;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only for layout parameters.
        View inflate = LayoutInflater.from(context).inflate(R.layout.binglitongji_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // The four rows are fixed: positions 0 to 2 each have a branch and position 3 takes the
        // final else, whatever the bean contains.
        return 4;
    }

    /**
     * Caches the seven text views found when the row is inflated, so rebinding a recycled row only
     * sets text.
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
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Every branch sets title, subtitle and all five counts, so nothing from a row's
            // earlier position survives recycling.
            if (position == 0) {//初诊
                viewHolder.tv_title.setText("初诊总数");
                viewHolder.tv_subtitle.setText("(病例统计)");
                // The "" concatenation makes a String. If the getter returns a number,
                // setText(int) would otherwise treat it as a resource id.
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseTotalCount()+ "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowYearCount()+ "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowMonthCount()+ "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowWeeksCount()+ "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseInitialData().getCaseNowDayCount()+ "");
            } else if (position == 1) {//复诊
                viewHolder.tv_title.setText("复诊总数");
                viewHolder.tv_subtitle.setText("(病例统计)");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseTotalCount()+ "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowYearCount()+ "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowMonthCount()+ "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowWeeksCount()+ "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getCaseFollowData().getCaseNowDayCount()+ "");
            }else if (position == 2) {//诊所
                viewHolder.tv_title.setText("诊所总数");
                viewHolder.tv_subtitle.setText("(诊所统计)");
                // The clinic and doctor objects use their own getter names (getClinic... and
                // getDoctor...) instead of the getCase... getters used for the first two rows.
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getClinicData().getClinicTotalCount()+ "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getClinicData().getClinicNowYearCount()+ "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getClinicData().getClinicNowMonthCount()+ "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getClinicData().getClinicNowWeeksCount()+ "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getClinicData().getClinicNowDayCount()+ "");
            }else {//医生
                viewHolder.tv_title.setText("医生总数");
                viewHolder.tv_subtitle.setText("(医生统计)");
                viewHolder.tv_sum.setText(bBingLiTongJiBean.getData().getDoctorData().getDoctorTotalCount()+ "");
                viewHolder.tv_yearnum.setText(bBingLiTongJiBean.getData().getDoctorData().getDoctorNowYearCount()+ "");
                viewHolder.tv_monthnum.setText(bBingLiTongJiBean.getData().getDoctorData().getDoctorNowMonthCount()+ "");
                viewHolder.tv_weeknum.setText(bBingLiTongJiBean.getData().getDoctorData().getDoctorNowWeeksCount()+ "");
                viewHolder.tv_daynum.setText(bBingLiTongJiBean.getData().getDoctorData().getDoctorNowDayCount()+ "");
            }
        }
    }
}
