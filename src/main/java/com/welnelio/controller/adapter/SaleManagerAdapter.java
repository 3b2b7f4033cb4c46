/*
 * Shows salesperson records in a RecyclerView, with one extra footer row after the last record
 * that reports paging progress. setData replaces the records and setLoadState changes the footer
 * mode; both call notifyDataSetChanged, so every visible row is bound again. Each record row shows
 * name, phone, agent count, gender with a matching default avatar, and birthday. Its buttons
 * report taps to a DoctorInter listener by adapter position. The switch button's look comes only
 * from the record's status at bind time, so a tap asks the listener to change it rather than
 * changing it here.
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

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.business.BSaleBean;

import java.util.ArrayList;
import java.util.List;

// 销售列表适配器
public class SaleManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list for record rows: positions 0 to size-1 map to it, and position size is the
     * footer.
     */
    private List<BSaleBean.DataDTO.RecordsDTO> saleList = new ArrayList<>();
    private DoctorInter doctorInter;

    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Footer mode, one of LOADING, LOADING_COMPLETE or LOADING_END. It starts at 2, so a new
     * adapter shows an empty footer.
     */
    private int loadState = 2;

    public final int LOADING = 1;// 正在加载
    public final int LOADING_COMPLETE = 2;// 加载完成
    public final int LOADING_END = 3;// 加载到底

    public SaleManagerAdapter(RecyclerView view) {
        context = view.getContext();
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears them, leaving only
     * the footer.
     */
    public void setData(List<BSaleBean.DataDTO.RecordsDTO> list) {
        if (list != null) {
            saleList.clear();
            saleList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it show only after a
     * notify call.
     */
    public List<BSaleBean.DataDTO.RecordsDTO> getList() {
        return saleList;
    }

    public void setDoctorInter(DoctorInter doctorInter) {
        this.doctorInter = doctorInter;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 records getItemCount is 4 and position 3
        // is the footer, and with no records position 0 is.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.sale_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(saleList.get(position).getUserName());
            viewHolder.tv_tel.setText(saleList.get(position).getUserPhone());
            viewHolder.tv_binglishu.setText("经销商数: "+saleList.get(position).getAgentNumber());
            // Gender accepts either a code or the Chinese word. 1 or 男 picks the boy default
            // avatar, 2 or 女 picks the girl one, and anything else, null included, shows 无 and
            // loads the head image with no placeholder.
            if ("1".equals(saleList.get(position).getUserGender()) || "男".equals(saleList.get(position).getUserGender())) {
                viewHolder.tv_gender.setText("男");
                Glide.with(context)
                        .load(saleList.get(position).getHeadImg())
                        .placeholder(R.mipmap.boy_default)
                        .error(R.mipmap.boy_default)
                        .into(viewHolder.iv_touxiang);
            } else if ("2".equals(saleList.get(position).getUserGender()) || "女".equals(saleList.get(position).getUserGender())) {
                viewHolder.tv_gender.setText("女");
                Glide.with(context)
                        .load(saleList.get(position).getHeadImg())
                        .placeholder(R.mipmap.girl_default)
                        .error(R.mipmap.girl_default)
                        .into(viewHolder.iv_touxiang);
            } else {
                viewHolder.tv_gender.setText("无");
                Glide.with(context)
                        .load(saleList.get(position).getHeadImg())
                        .into(viewHolder.iv_touxiang);
            }

            if (TextUtils.isEmpty(saleList.get(position).getUserBirth())) {
                // INVISIBLE rather than GONE keeps the space the birthday takes in the layout.
                viewHolder.tv_birthday.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_birthday.setText("生日:" + saleList.get(position).getUserBirth());
                viewHolder.tv_birthday.setVisibility(View.VISIBLE);
            }

            // Status 0 shows the switch selected and any other value shows it unselected; this
            // runs on every bind because holders are reused.
            if (saleList.get(position).getStatus().equals("0")) {
                viewHolder.btn_switch.setSelected(true);
            } else {
                viewHolder.btn_switch.setSelected(false);
            }

            // Each bind replaces the previous listener, and the listener keeps the position from
            // that bind, which the callback uses to index the caller's list.
            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for the opposite of the current look: selected sends false and
                    // unselected sends true. The button is not toggled here; it changes only when
                    // the status is updated and the row is bound again.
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
                public void onClick(View view) {
                    if (doctorInter != null) {
                        doctorInter.clickDetail(position);
                    }
                }
            });
            // The agent count opens the binding of agents to this salesperson.
            viewHolder.tv_binglishu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorInter != null) {
                        doctorInter.clickEdit(position);
                    }
                }
            });


        }else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // A value other than the three modes leaves the footer as it was last bound.
            // LOADING_COMPLETE hides both views but keeps their space, while LOADING_END removes
            // the progress bar and shows the end text.
            switch (loadState) {
                case LOADING:// 正在加载
                    footHolder.pbLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setText("加载中");
                    break;

                case LOADING_COMPLETE:// 加载完成
                    footHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;

                case LOADING_END:// 加载到底
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setText("已经到底了");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the record count, for the footer row.
        return saleList.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_gender;
        private TextView tv_birthday;
        private ImageButton btn_switch;
        private Button btn_detail;
        private ImageView iv_touxiang;
        private TextView tv_jinyong;
        private TextView tv_binglishu;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
            tv_gender = (TextView) view.findViewById(R.id.tv_gender);
            tv_birthday = (TextView) view.findViewById(R.id.tv_birthday);
            btn_switch = (ImageButton) view.findViewById(R.id.btn_switch);
            btn_detail = (Button) view.findViewById(R.id.btn_detail);
            iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
            tv_jinyong = (TextView) view.findViewById(R.id.tv_jinyong);
            tv_binglishu = (TextView) view.findViewById(R.id.tv_binglishu);
        }
    }

    /**
     * Receives row actions by position: the switch tap with the requested state, the detail
     * button, and a tap on the agent count.
     */
    public interface DoctorInter {
        void switchCallback(boolean zt, int position);

        void clickDetail(int position);

        void clickEdit(int position);
    }


    /**
     * Holds the footer's progress bar and status text, which onBindViewHolder sets from loadState.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        RelativeLayout llEnd;

        FootViewHolder(View view) {
            super(view);
            pbLoading = view.findViewById(R.id.progress);
            tvLoading = view.findViewById(R.id.tv_loading);
        }
    }

    /**
     * Rebinds every row, not just the footer, so the new mode shows at once.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
