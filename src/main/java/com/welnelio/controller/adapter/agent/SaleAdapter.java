/*
 * Shows clinic records with a license image, name, contact person and phone. For role ID "200000"
 * it also shows a disable switch and an edit button. The switch state is stored per adapter
 * position in switchStates, separate from the record data, and is cleared whenever setData
 * replaces the rows. Switch, detail and edit taps go to ClinicInter with the row position bound at
 * the time.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ListClinicBean;

import java.util.ArrayList;
import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ClinicInter clinicInter;
    private List<ListClinicBean.DataDTO.RecordsDTO> clinicList = new ArrayList<>();
    /**
     * Keyed by adapter position, not by clinic. A position never toggled reads as false. setData
     * clears it, so new data starts with every switch off.
     */
    private final SparseBooleanArray switchStates = new SparseBooleanArray();

    public SaleAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    /**
     * A null list is ignored. Otherwise the rows and the stored switch states are both reset
     * before the new rows are added.
     */
    public void setData(List<ListClinicBean.DataDTO.RecordsDTO> list) {
        if (list != null) {
            clinicList.clear();
            switchStates.clear();
            clinicList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setClinicInter(ClinicInter clinicInter) {
        this.clinicInter = clinicInter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clinic_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // Glide shows the same bundled image while loading and when the URL fails or is
            // missing.
            Glide.with(context).load(clinicList.get(position).getBusinessLicenseUrl())
                    .placeholder(R.mipmap.zhensuo_bg)
                    .error(R.mipmap.zhensuo_bg)
                    .into(viewHolder.iv_touxiang);
            viewHolder.zhensuo_num.setText(clinicList.get(position).getClinicName());
            viewHolder.tv_name.setText("负责人" + clinicList.get(position).getLegalPersonName());
            viewHolder.tv_tel.setText(clinicList.get(position).getClinicPhone());

            // Both branches set visibility because holders are reused across rows. For any other
            // role, the switch, its label and the edit button are hidden, and only the detail
            // button stays visible.
            if (ControllerConfig.roleID.equals("200000")){
                viewHolder.tv_jinyong.setVisibility(View.VISIBLE);
                viewHolder.btn_switch.setVisibility(View.VISIBLE);
                viewHolder.btn_edit.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_jinyong.setVisibility(View.GONE);
                viewHolder.btn_switch.setVisibility(View.GONE);
                viewHolder.btn_edit.setVisibility(View.GONE);
            }

            //禁用开关
            viewHolder.btn_switch.setSelected(switchStates.get(position));
            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order matters: flip the button, store the new state under this position,
                    // then report the new state. So the callback always receives the value now
                    // shown.
                    viewHolder.btn_switch.setSelected(!viewHolder.btn_switch.isSelected());
                    switchStates.put(position, viewHolder.btn_switch.isSelected());
                    if (clinicInter != null) {
                        clinicInter.switchCallback(viewHolder.btn_switch.isSelected(), position);
                    }
                }
            });

            viewHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clinicInter != null) {
                        clinicInter.clickDetail(position);
                    }
                }
            });

            viewHolder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clinicInter != null) {
                        clinicInter.clickEdit(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return clinicList.size();
    }


    /**
     * Holds the row views. tv_yisheng is looked up by the id tv_yzhensuo.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView zhensuo_num, tv_name, tv_tel, tv_yisheng, tv_jinyong;
        private ImageButton btn_switch;
        private ImageView iv_touxiang;
        private Button btn_detail, btn_edit;

        public ViewHolder(@NonNull View itemView) {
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
        }
    }

    /**
     * Callbacks from clinic rows. The switch and click methods get the bound row index.
     */
    public interface ClinicInter {
        /**
         * isSelect is the switch state after the tap flips it.
         */
        void switchCallback(boolean isSelect, int position);

        void clickDetail(int position);

        void clickEdit(int position);
    }
}
