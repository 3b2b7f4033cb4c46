/*
 * Lists agent records in a paged list that ends with a footer row reporting load progress. The
 * adapter always reports one more item than it holds records, and the last position is bound as
 * the footer, whose look follows the loadState set through setLoadState. Each record row shows the
 * agent's fields, plus an on/off switch only when ControllerConfig.roleID has one particular
 * value. Taps on the detail button or the switch go, with the row position, to an optional
 * AgentInter listener. The switch's selected state comes from the record status, overridden by the
 * positions stored through setJinyongPosition and setQiyongPosition.
 */
package com.welnelio.controller.adapter.sale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.sale.AgentListBean;

import java.util.ArrayList;
import java.util.List;

public class AgentManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AgentListBean.DataDTO.RecordsDTO> doctorList = new ArrayList<>();
    private Context context;

    /**
     * Position whose switch is forced selected on bind; the default -1 matches no row, so the
     * status-based state stands.
     */
    private int jinyongPosition = -1;
    public void setJinyongPosition(int position) {
        jinyongPosition = position;
    }

    /**
     * Position whose switch is forced unselected on bind; this check runs after the
     * jinyongPosition check, so it wins if both hold the same position.
     */
    private int qiyongPosition = -1;
    public void setQiyongPosition(int position) {
        qiyongPosition = position;
    }



    /**
     * Null is ignored and leaves the current records and display unchanged; otherwise the records
     * are replaced and every row, footer included, is rebound.
     */
    public void setData(List<AgentListBean.DataDTO.RecordsDTO> data) {
        if(data!=null) {
            this.doctorList.clear();
            this.doctorList.addAll(data);

            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's live backing list, so edits made through it reach the screen only
     * after a notify call.
     */
    public List<AgentListBean.DataDTO.RecordsDTO> getData(){
        return  doctorList;
    }


    public AgentManagerAdapter(RecyclerView rv) {
        this.context = rv.getContext();
    }

    private final int TYPE_ITEM = 1; // item布局
    private final int TYPE_FOOTER = 2; // 底部布局

    /**
     * Starts as LOADING_COMPLETE, so the footer is bound invisible until setLoadState changes it.
     */
    private int loadState = 2;// 标志加载状态，默认是完成
    public final int LOADING = 1;// 正在加载
    public final int LOADING_COMPLETE = 2;// 加载完成
    public final int LOADING_END = 3;// 加载到底

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position + 1 == getItemCount()) {
            // Example: with 3 records the count is 4, so positions 0 to 2 are items and position 3
            // is the footer; with no records, position 0 is the footer alone.
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }



    private AgentInter agentInterf;

    public void setAgentInterf(AgentInter agentInterf) {
        this.agentInterf = agentInterf;
    }

    /**
     * Callbacks for a row's detail button and switch; both receive the position captured when the
     * row was bound.
     */
    public interface AgentInter {
        void clickDetail(int position);

        void switchCallback(boolean isClose, int position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so one of these branches always
        // runs.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.agent_item, parent, false);
            viewHolder = new ViewHolder(view);
        }else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent,false);
            viewHolder = new FootViewHolder(view);
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;

            viewHolder.tv_title.setText(doctorList.get(position).getAgentName());
            viewHolder.tv_name.setText("负责人 " +  doctorList.get(position).getLeadingCadre());
            viewHolder.tv_status.setText( doctorList.get(position).getAgentPhone());
            viewHolder.tv_gender.setText( doctorList.get(position).getStatusName());


            // roleID is static state shared across the app and must be assigned before rows bind,
            // because equals is called on it; for any other value the switch and its label take no
            // space.
            if (ControllerConfig.roleID.equals("600000")) {
                viewHolder.tv_jinyong.setVisibility(View.VISIBLE);
                viewHolder.btn_switch.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_jinyong.setVisibility(View.GONE);
                viewHolder.btn_switch.setVisibility(View.GONE);
            }
            viewHolder.tv_yzhensuo.setText("授权诊所("+ doctorList.get(position).getClinicNumber() +")");


            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; with none set, a tap does nothing.
                    if (agentInterf != null)
                        agentInterf.clickDetail(position);
                }
            });

            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch flips its own selected state before the callback, so isClose
                    // receives the new state: a switch that has just become selected reports true.
                    viewHolder.btn_switch.setSelected(!viewHolder.btn_switch.isSelected());

                    if (agentInterf != null)
                        agentInterf.switchCallback(viewHolder.btn_switch.isSelected(), position);
                }
            });


            // 状态为"1"时开关不选中，其余状态选中；单独记录的位置优先
            if(doctorList.get(position).getStatus().equals("1")){
                viewHolder.btn_switch.setSelected(false);
            }else{
                viewHolder.btn_switch.setSelected(true);
            }
            // Example: a record at position 2 with status "1" shows an unselected switch, but
            // after setJinyongPosition(2) the same row binds as selected.
            if(jinyongPosition==position){
                viewHolder.btn_switch.setSelected(true);
            }
            if(qiyongPosition==position){
                viewHolder.btn_switch.setSelected(false);
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Values other than 1, 2 and 3 leave the footer's views as they were last set.
            switch (loadState) {
                case LOADING://正在加载中状态
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;

                case LOADING_COMPLETE:// 加载完成状态
                    // INVISIBLE keeps the footer's height, while the end state uses GONE to
                    // collapse the progress bar.
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;

                case LOADING_END:// 到达底部
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;

                default:
                    break;
            }
        }


    }


    /**
     * Holds the footer's progress bar and status text, which onBindViewHolder shows or hides
     * according to loadState.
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

    @Override
    public int getItemCount() {
        // The extra 1 reserves the footer slot, which exists even when there are no records.
        return doctorList.size() + 1;
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Rebinds every row, not just the footer, so record rows are refreshed as well.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Looks up the record row's views once per inflated layout, so binding only sets text,
     * visibility and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_status;
        private TextView tv_gender;
        private TextView tv_yzhensuo;
        private Button btn_detail;
        private ImageButton btn_switch;
        private TextView tv_jinyong;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_gender = itemView.findViewById(R.id.tv_gender);
            tv_yzhensuo = itemView.findViewById(R.id.tv_yzhensuo);
            btn_detail = itemView.findViewById(R.id.btn_detail);
            btn_switch = itemView.findViewById(R.id.btn_switch);
            tv_jinyong = itemView.findViewById(R.id.tv_jinyong);

        }
    }

}
