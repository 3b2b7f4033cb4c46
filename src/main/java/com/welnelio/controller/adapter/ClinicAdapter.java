/*
 * Shows a paged list of clinic records in a RecyclerView, followed by one footer row that reports
 * the load-more state. Callers supply records through setData and drive the footer through
 * setLoadState, and both rebind the whole list. Each record row fills its texts from the record.
 * It shows or hides its counter line and its switch, VIP and edit controls according to the shared
 * ControllerConfig.roleID. Taps on the switches and on the detail and edit buttons go to the
 * ClinicInter callback with the row position, and the four override positions let the caller force
 * a switch's look on one row at the next bind.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ListClinicBean;

import java.util.ArrayList;
import java.util.List;

public class ClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows for the adapter. The list object is kept for the adapter's lifetime and only
     * its contents are replaced, so getItemCount is always one more than its size.
     */
    private List<ListClinicBean.DataDTO.RecordsDTO> clinicList = new ArrayList<>();
    /**
     * Row positions whose switch is forced on (jinyongPosition) or off (qiyongPosition) at bind
     * time, over what the record's status says; -1 matches no row. The setters don't notify, so a
     * change shows only at the next rebind.
     */
    private int jinyongPosition = -1;
    private int qiyongPosition = -1;
    /**
     * Same forcing for the VIP switch: vipPosition selects it and cancelVipPosition clears it, and
     * -1 matches no row.
     */
    private int vipPosition = -1;
    private int cancelVipPosition = -1;


    /**
     * Taken from the RecyclerView at construction and used to inflate record rows.
     */
    private Context context;
    private ClinicInter clinicInter;

    /**
     * Every position but the last is a record row, and the last one is the footer.
     */
    private final int TYPE_ITEM = 1; //正常条目
    private final int TYPE_FOOTER = 2;  //加载更多

    public ClinicAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * A null list is ignored and leaves the current rows in place. Otherwise the rows are replaced
     * in place and everything is rebound, and the override positions are not reset.
     */
    public void setData(List<ListClinicBean.DataDTO.RecordsDTO> list) {
        if (list != null) {
            clinicList.clear();
            clinicList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setJinyongPosition(int jinyongPosition) {
        this.jinyongPosition = jinyongPosition;
    }

    public void setVipPosition(int vipPosition) {
        this.vipPosition = vipPosition;
    }


    public void setCancelVipPosition(int cancelVipPosition) {
        this.cancelVipPosition = cancelVipPosition;
    }

    public void setQiyongPosition(int qiyongPosition) {
        this.qiyongPosition = qiyongPosition;
    }


    //点击事件
    public void setClinicInter(ClinicInter clinicInter) {
        this.clinicInter = clinicInter;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 records getItemCount is 4, so position 3
        // gives TYPE_FOOTER and positions 0 to 2 give TYPE_ITEM; with no records, position 0 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.clinic_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view1);
        }
        // getItemViewType only yields the two types above, so this return is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Here position is a record index, since the footer position never gets a ViewHolder.
            viewHolder.zhensuo_num.setText(clinicList.get(position).getClinicName());
            // A null director and one whose string form is empty both show the "none" text.
            if (clinicList.get(position).getDirector() !=null && !TextUtils.isEmpty( clinicList.get(position).getDirector().toString())) {
                viewHolder.tv_name.setText("负责人 "+clinicList.get(position).getDirector().toString());
            } else {
                viewHolder.tv_name.setText("负责人 无");
            }

            viewHolder.tv_tel.setText(clinicList.get(position).getClinicPhone());
            viewHolder.tv_yisheng.setText("地址：" + clinicList.get(position).getAddressInfo());

            // The text of tv_yewuyuan depends on the role code. It shows a salesperson name for
            // the first three codes, a doctor count for one code and the record's user name for
            // two more, and the view is hidden for any other code.
            if (ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("300001")) {
                if (!TextUtils.isEmpty(clinicList.get(position).getUserSaleName())) {
                    viewHolder.tv_yewuyuan.setText("业务员：" + clinicList.get(position).getUserSaleName());
                } else {
                    viewHolder.tv_yewuyuan.setText("业务员：无");
                }

            } else if (ControllerConfig.roleID.equals("500000")) {
                viewHolder.tv_yewuyuan.setText("医生数：" + clinicList.get(position).getDoctorNumber());
            } else if (ControllerConfig.roleID.equals("600000") || ControllerConfig.roleID.equals("700000")) {
                viewHolder.tv_yewuyuan.setText("销售：" + clinicList.get(position).getUserName());
            } else {
                viewHolder.tv_yewuyuan.setVisibility(View.GONE);
            }

            // The switch, its label and the edit button are shown only for these two role codes,
            // and the VIP label and switch only for the second of them.
            if (ControllerConfig.roleID.equals("200000") || ControllerConfig.roleID.equals("600000")) {
                viewHolder.tv_jinyong.setVisibility(View.VISIBLE);
                viewHolder.btn_switch.setVisibility(View.VISIBLE);
                viewHolder.btn_edit.setVisibility(View.VISIBLE);
                if (ControllerConfig.roleID.equals("600000")) {
                    viewHolder.tv_v.setVisibility(View.VISIBLE);
                    viewHolder.btn_switch_vip.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.tv_jinyong.setVisibility(View.GONE);
                viewHolder.btn_switch.setVisibility(View.GONE);
                viewHolder.btn_edit.setVisibility(View.GONE);
            }

            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch flips its own look first and then reports the new state, so the
                    // callback sees true when the switch has just been turned on.
                    viewHolder.btn_switch.setSelected(!viewHolder.btn_switch.isSelected());

                    if (clinicInter != null) {
                        clinicInter.switchCallback(viewHolder.btn_switch.isSelected(), position);
                    }
                }
            });


            /**
             * VIP状态切换
             */
            viewHolder.btn_switch_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same flip-then-report order as the status switch, reported through
                    // vipCallback.
                    viewHolder.btn_switch_vip.setSelected(!viewHolder.btn_switch_vip.isSelected());

                    if (clinicInter != null) {
                        clinicInter.vipCallback(viewHolder.btn_switch_vip.isSelected(), position);
                    }
                }
            });

            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clinicInter != null) {
                        clinicInter.clickDetail(position);
                    }
                }
            });
            viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clinicInter != null) {
                        clinicInter.clickEdit(position);
                    }
                }
            });
            // The record status sets the switch on bind: "1" means selected, and any other value,
            // null included, means unselected.
            if ("1".equals(clinicList.get(position).getStatus())) {
                viewHolder.btn_switch.setSelected(true);
            } else {
                viewHolder.btn_switch.setSelected(false);
            }

            // VIP
            if ("1".equals(clinicList.get(position).getIsVip())) {
                viewHolder.btn_switch_vip.setSelected(true);
            } else {
                viewHolder.btn_switch_vip.setSelected(false);
            }

            // Overrides are applied after the record status, and the off override after the on
            // override. If jinyongPosition and qiyongPosition are both 2, row 2 ends up unselected
            // whatever its status.
            if (jinyongPosition == position) {
                viewHolder.btn_switch.setSelected(true);
            }
            if (qiyongPosition == position) {
                viewHolder.btn_switch.setSelected(false);
            }

            // VIP
            if (vipPosition == position) {
                // The VIP switch follows the same order: with vipPosition and cancelVipPosition
                // both 0, row 0's VIP switch ends up unselected.
                viewHolder.btn_switch_vip.setSelected(true);
            }
            if (cancelVipPosition == position) {
                viewHolder.btn_switch_vip.setSelected(false);
            }


        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Any loadState other than the three constants leaves the footer views as they are.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                case LOADING_COMPLETE: // 加载完成
                    // INVISIBLE keeps the footer's space, while LOADING_END uses GONE for the
                    // progress bar and shows the end-of-list text.
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;
                case LOADING_END: // 加载到底
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer row, so an empty list still shows the footer.
        return clinicList.size() + 1;
    }

    /**
     * These are the values setLoadState accepts. loadState starts at 2 (LOADING_COMPLETE), so the
     * footer is blank until a load begins.
     */
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底

    private int loadState = 2;// 当前状态，默认为2

    /**
     * 设置上拉加载状态
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, not only the footer.
        this.loadState = loadState;
        notifyDataSetChanged();

    }

    /**
     * Holds one record row's views, looked up once when the row is inflated; tv_yisheng is bound
     * to the view with id tv_yzhensuo.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView zhensuo_num;
        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_yisheng;
        private ImageButton btn_switch;

        private ImageButton btn_switch_vip;
        private Button btn_detail;
        private Button btn_edit;
        private ImageView iv_touxiang;
        private TextView tv_jinyong;
        private TextView tv_yewuyuan;

        private TextView tv_v;

        public ViewHolder(View itemView) {
            super(itemView);
            zhensuo_num = itemView.findViewById(R.id.zhensuo_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_yisheng = itemView.findViewById(R.id.tv_yzhensuo);
            btn_switch = itemView.findViewById(R.id.btn_switch);
            btn_detail = itemView.findViewById(R.id.btn_detail);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            tv_jinyong = itemView.findViewById(R.id.tv_jinyong);
            tv_yewuyuan = itemView.findViewById(R.id.tv_yewuyuan);

            tv_v = itemView.findViewById(R.id.tv_v);
            btn_switch_vip = itemView.findViewById(R.id.btn_switch_vip);

        }
    }

    /**
     * Holds the progress bar and status text looked up from the footer layout.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        RelativeLayout llEnd;
        TextView tvLoading;

        FootViewHolder(View view) {
            super(view);
            pbLoading = view.findViewById(R.id.progress);
            tvLoading = view.findViewById(R.id.tv_loading);
        }
    }

    /**
     * Callbacks from record rows, each given the adapter position the row had when it was last
     * bound. For the two switch callbacks, status is the switch's selected state after the tap
     * flipped it.
     */
    public interface ClinicInter {

        void switchCallback(boolean status, int position);

        void clickDetail(int position);

        void clickEdit(int position);
        //VIP

        void vipCallback(boolean status, int position);


    }
}
