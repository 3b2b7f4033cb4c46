/*
 * Shows a paged list of doctor records in a RecyclerView, followed by one footer row that reports
 * the load-more state set through setLoadState. Each record row loads the doctor's photo through
 * Glide and fills in name, phone, case count, gender and clinic name. The enable switch is shown
 * only for one role code read from ControllerConfig.roleID. Taps on the switch and the detail
 * button go to the DoctorInter callback with the row position. The switch's look comes from the
 * record's disable flag, and two override positions let the caller force it on or off for one row
 * at the next bind.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.DoctorListBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows for the adapter. Only the list's contents are replaced, and getItemCount
     * reports one more than its size to make room for the footer.
     */
    private List<DoctorListBean.DataDTO.RecordsDTO> doctorList = new ArrayList<>();
    /**
     * Row positions whose switch is forced selected (jinyongPosition) or unselected
     * (qiyongPosition) at bind time; -1 matches no row, and setting them does not rebind.
     */
    private int jinyongPosition = -1;
    private int qiyongPosition = -1;
    private Context context;
    private DoctorInter doctorInter;

    private final int TYPE_ITEM = 1; //正常条目
    private final int TYPE_FOOTER = 2;  //加载更多

    public DoctorManagerAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * A null list is ignored. Otherwise the rows are replaced and everything is rebound, and the
     * override positions stay as they were.
     */
    public void setData(List<DoctorListBean.DataDTO.RecordsDTO> list) {
        if (list != null) {
            doctorList.clear();
            doctorList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDoctorInter(DoctorInter doctorInter) {
        this.doctorInter = doctorInter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.doctor_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view1);
        }
        // getItemViewType only returns the two types above, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The default image is shown while the photo loads and also when the load fails.
            Glide.with(context)
                    .load(doctorList.get(position).getHeadUrl())
                    .placeholder(R.mipmap.doctor_default)
                    .error(R.mipmap.doctor_default)
                    .into(viewHolder.iv_touxiang);

            viewHolder.tv_name.setText(doctorList.get(position).getDoctorName());
            viewHolder.tv_tel.setText(doctorList.get(position).getDoctorPhone());
            viewHolder.tv_binglishu.setText("病例数: "+doctorList.get(position).getCaseNumber());
            // Gender may arrive as a code or as the text itself: "1" or 男 shows 男, "2" or 女 shows
            // 女, and anything else, null included, shows 无.
            if ("1".equals(doctorList.get(position).getDoctorGender()) || "男".equals(doctorList.get(position).getDoctorGender())) {
                viewHolder.tv_gender.setText("男");
            } else if ("2".equals(doctorList.get(position).getDoctorGender()) || "女".equals(doctorList.get(position).getDoctorGender())) {
                viewHolder.tv_gender.setText("女");
            } else {
                viewHolder.tv_gender.setText("无");
            }
            // For this role code the clinic name row is hidden; every other code shows the
            // record's clinic name.
            if (ControllerConfig.roleID.equals("500000")) {
                viewHolder.tv_yzhensuo.setVisibility(View.GONE);
            } else {
                viewHolder.tv_yzhensuo.setText("诊所名称:" + doctorList.get(position).getClinicName());
            }

            // Only the first role code shows the switch and its label, and the listed codes hide
            // them.
            if (ControllerConfig.roleID.equals("200000")) {
                viewHolder.tv_jinyong.setVisibility(View.VISIBLE);
                viewHolder.btn_switch.setVisibility(View.VISIBLE);
            } else if (ControllerConfig.roleID.equals("300000") || ControllerConfig.roleID.equals("400000") || ControllerConfig.roleID.equals("300001") || ControllerConfig.roleID.equals("700000")
                    || ControllerConfig.roleID.equals("500000")) {
                viewHolder.tv_jinyong.setVisibility(View.GONE);
                viewHolder.btn_switch.setVisibility(View.GONE);
            }

            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch is not flipped here. The callback gets the opposite of the
                    // switch's current look, so a selected switch reports false, and the look
                    // changes only when the row is bound again.
                    if (viewHolder.btn_switch.isSelected()) {
                        if (doctorInter != null) {
                            doctorInter.switchCallback(false, position);
                        }
                    } else {
                        if (doctorInter != null) {
                            doctorInter.switchCallback(true, position);
                        }
                    }
                }
            });
            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doctorInter != null) {
                        doctorInter.clickDetail(position);
                    }
                }
            });
            // A disable flag of "1" leaves the switch unselected, and any other value, null
            // included, selects it, so the look is the reverse of the flag.
            if ("1".equals(doctorList.get(position).getDisable())) {
                viewHolder.btn_switch.setSelected(false);
            } else {
                viewHolder.btn_switch.setSelected(true);
            }

            // The off override is applied last, so if both positions equal 4, row 4 ends up
            // unselected whatever its flag.
            if (jinyongPosition == position) {
                viewHolder.btn_switch.setSelected(true);
            }
            if (qiyongPosition == position) {
                viewHolder.btn_switch.setSelected(false);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // loadState values other than the three constants leave the footer untouched.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                case LOADING_COMPLETE: // 加载完成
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
    public int getItemViewType(int position) {
        // The last position is the footer. With 5 doctors getItemCount is 6 and position 5 is
        // TYPE_FOOTER; with none, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setJinyongPosition(int jinyongPosition) {
        this.jinyongPosition = jinyongPosition;
    }

    public void setQiyongPosition(int qiyongPosition) {
        this.qiyongPosition = qiyongPosition;
    }

    @Override
    public int getItemCount() {
        return doctorList.size() + 1;
    }

    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底

    /**
     * Starts at LOADING_COMPLETE, so the footer is blank until setLoadState moves it.
     */
    private int loadState = 2;// 当前状态，默认为2

    /**
     * 设置上拉加载状态
     */
    public void setLoadState(int loadState) {
        // Rebinds every row, not only the footer.
        this.loadState = loadState;
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_gender;
        private TextView tv_yzhensuo;
        private ImageButton btn_switch;
        private Button btn_detail;
        private ImageView iv_touxiang;
        private TextView tv_jinyong;
        private TextView tv_binglishu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tel = itemView.findViewById(R.id.tv_tel);
            tv_gender = itemView.findViewById(R.id.tv_gender);
            tv_yzhensuo = itemView.findViewById(R.id.tv_yzhensuo);
            btn_switch = itemView.findViewById(R.id.btn_switch);
            btn_detail = itemView.findViewById(R.id.btn_detail);
            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            tv_jinyong = itemView.findViewById(R.id.tv_jinyong);
            tv_binglishu = itemView.findViewById(R.id.tv_binglishu);
        }
    }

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
     * Callbacks from doctor rows, each given the position the row had when it was last bound.
     * switchCallback's status is the inverse of the switch's look at the time of the tap.
     */
    public interface DoctorInter {

        void switchCallback(boolean status, int position);

        void clickDetail(int position);

        void clickEdit(int position);
    }
}
