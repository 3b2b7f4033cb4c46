/*
 * Shows assistant records as rows with avatar, name, phone, gender and case count, and passes
 * switch and detail taps to a DoctorInter listener by position. setData replaces the records and
 * refreshes everything. The switch look is decided at each bind. setJinyongPosition and
 * setQiyongPosition let the caller force one row's look without changing its record. Those setters
 * do not notify, so the caller must refresh the list before the change shows.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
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
import com.welnelio.controller.bean.ZhuliBean;

import java.util.ArrayList;
import java.util.List;

// 助理列表
public class ZhuliAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assistant list with no footer. The switch state comes from the record's disable flag, then
     * from two marked positions.
     */
    private Context context;
    private List<ZhuliBean.DataDTO.RecordsDTO> doctorList = new ArrayList<>();
    private DoctorInter doctorInter;
    /**
     * -1 matches no position, so neither override applies until a setter is called.
     */
    private int jinyongPosition = -1, qiyongPosition = -1;

    public ZhuliAdapter(RecyclerView view) {
        context = view.getContext();
    }

    /**
     * Marks a row whose switch shows selected whatever its record says; this takes effect on the
     * next bind.
     */
    public void setJinyongPosition(int position) {
        this.jinyongPosition = position;
    }

    /**
     * Marks a row whose switch shows unselected whatever its record says; this takes effect on the
     * next bind.
     */
    public void setQiyongPosition(int position) {
        this.qiyongPosition = position;
    }

    /**
     * A null list is ignored. The override positions are not reset here, so after new data they
     * may point at different records.
     */
    public void setData(List<ZhuliBean.DataDTO.RecordsDTO> list) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.doctor_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The same image serves as placeholder and error image, so a missing or failed head
            // URL still shows a picture.
            Glide.with(context)
                    .load(doctorList.get(position).getHeadUrl())
                    .placeholder(R.mipmap.zhensuo_bg)
                    .error(R.mipmap.zhensuo_bg)
                    .into(viewHolder.iv_touxiang);
            viewHolder.tv_name.setText(doctorList.get(position).getDoctorName());
            viewHolder.tv_tel.setText(doctorList.get(position).getDoctorPhone());
            // Only 1 means male; any other value, null included, shows 女.
            if ("1".equals(doctorList.get(position).getDoctorGender())) {
                viewHolder.tv_gender.setText("男");
            } else {
                viewHolder.tv_gender.setText("女");
            }
            viewHolder.tv_yzhensuo.setText("病例数:" + doctorList.get(position).getCaseNumber());

            viewHolder.btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests the opposite of the current look: selected sends false and
                    // unselected sends true. The button is not toggled here.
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

            // A disable flag of "1" (enabled) shows the switch unselected, any other value selected.
            if ("1".equals(doctorList.get(position).getDisable())) {
                viewHolder.btn_switch.setSelected(false);
            } else {
                viewHolder.btn_switch.setSelected(true);
            }

            // The overrides run after the record flag, and in this order. If both markers name the
            // same row, the qiyong marker wins and the switch shows unselected.
            if (jinyongPosition == position) {
                viewHolder.btn_switch.setSelected(true);
            }

            if (qiyongPosition == position) {
                viewHolder.btn_switch.setSelected(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return doctorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_tel;
        private TextView tv_gender;
        private TextView tv_yzhensuo;
        private ImageButton btn_switch;
        private Button btn_detail;
        private ImageView iv_touxiang;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
            tv_gender = (TextView) view.findViewById(R.id.tv_gender);
            tv_yzhensuo = (TextView) view.findViewById(R.id.tv_yzhensuo);
            btn_switch = (ImageButton) view.findViewById(R.id.btn_switch);
            btn_detail = (Button) view.findViewById(R.id.btn_detail);
            iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);

        }
    }

    /**
     * Row callbacks by position; this adapter's bind code calls switchCallback and clickDetail.
     */
    public interface DoctorInter {
        void switchCallback(boolean zt, int position);

        void clickDetail(int position);

        void clickEdit(int position);
    }
}
