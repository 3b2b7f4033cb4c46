/*
 * Feeds a RecyclerView with detail records plus one trailing footer row that shows the paging
 * state. setData replaces the records and resets the isChecked map. setSelectData and setEdit
 * change how rows draw from the next bind on, while setLoadState redraws at once. Each record row
 * shows the case, clinic, count, pay status and delivery time, and passes taps to the SeeWuliu,
 * Tihuan, DuizhangDetailCallBack and ItemClickCallback listeners. The footer's position comes from
 * getItemCount, which is the record count plus one.
 */
package com.welnelio.controller.adapter.agent;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.business.BDuiZhangDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuiZhangDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own copy of the records: setData refills it instead of keeping the
     * caller's list, and getData returns this same list.
     */
    private List<BDuiZhangDetailBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    private Context context;
    /**
     * Positions whose select button is drawn selected on bind; it is filled only through
     * setSelectData.
     */
    private List<Integer> selectList = new ArrayList<>();

    /**
     * Clears and refills the records, requests a full redraw, then rebuilds isChecked so it has
     * one false entry per record index.
     */
    public void setData(List<BDuiZhangDetailBean.DataDTO.RecordsDTO> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
        init();
    }

    /**
     * Example: with 3 records the map becomes {0=false, 1=false, 2=false}, and the footer position
     * gets no entry.
     */
    private  void init(){
        isChecked = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            isChecked.put(i, false);
        }
    }
    private SeeWuliu seeWuliu;

    public void setWuiu(SeeWuliu seeWuliu) {
        this.seeWuliu = seeWuliu;
    }

    private Tihuan tihuan ;
    public void setTihuan(Tihuan t) {
        this.tihuan = t ;
    }


    /**
     * Copies the given positions; rows pick them up the next time they are bound, because this
     * method does not notify.
     */
    public void setSelectData(List<Integer> selectList) {
        this.selectList.clear();
        this.selectList.addAll(selectList);
    }

    public List<BDuiZhangDetailBean.DataDTO.RecordsDTO> getData() {
        return this.list;
    }

    public DuiZhangDetailAdapter(RecyclerView r){
        context = r.getContext();
    }
    /**
     * Per-position checked flags, created by init and updated by row taps; the map stays null
     * until setData runs.
     */
    public Map<Integer, Boolean> isChecked ;
    private boolean isEdit;

    public void setDuizhangDetailCallback(DuizhangDetailCallBack duizhangDetailCallBack) {
        this.duizhangDetailCallBack = duizhangDetailCallBack;
    }
    private ItemClickCallback itemClickCallback;
    private DuizhangDetailCallBack duizhangDetailCallBack;

    public void setOnItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Controls whether btn_select is visible on rows bound after this call.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 records getItemCount is 4, so position 3 gives
        // TYPE_FOOTER and positions 0 to 2 give TYPE_ITEM; with no records, position 0 is the
        // footer.
        int viewType = position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
        return viewType;
    }
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Record rows inflate the detail item layout, and the footer inflates the shared
        // search-result footer layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.duizhang_detail_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view);
        }
        else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Every field comes from the record at the same position, which is in range because
            // record rows never reach the footer index.
            viewHolder.tv_caseid.setText("病历号："+list.get(position).getCaseId());
            viewHolder.tv_name.setText(list.get(position).getCaseName());

            viewHolder.tv_treatmentstatus.setText(list.get(position).getTreatmentStatusName());
            viewHolder.tv_hospital.setText(list.get(position).getClinicName());
            viewHolder.tv_count.setText("矫治器数量 x"+list.get(position).getGoodsNumber());
            viewHolder.tv_status.setText(list.get(position).getPayStatusName());

            viewHolder.tv_time.setText("发货时间："+list.get(position).getDeliverGoodsTime());

            // Only when the configured role ID matches this value does the row offer btn_sure and
            // the replacement link; for any other role this branch only hides btn_sure.
            if (ControllerConfig.roleID.equals("600000")){
                // Pay status "2" hides btn_sure; any other value, null included, shows it.
                if ("2".equals(list.get(position).getPayStatus())){
                    viewHolder.btn_sure.setVisibility(View.GONE);
                }else {
                    viewHolder.btn_sure.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(list.get(position).getExpressNumber())){
                    viewHolder.tv_yihuandanhao.setVisibility(View.VISIBLE);
                    viewHolder.tv_yihuandanhao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tihuan.tihuan(list.get(position).getId());
                        }
                    });
                }else {
                    // INVISIBLE rather than GONE keeps the link's space in the layout.
                    viewHolder.tv_yihuandanhao.setVisibility(View.INVISIBLE);
                }


            }else {
                viewHolder.btn_sure.setVisibility(View.GONE);
            }

            // With an express number, the text is tappable and passes that number to seeWuliu.
            // Without one, a placeholder is shown and the listener is removed, so a recycled row
            // does not keep the previous record's listener.
            if (!TextUtils.isEmpty((list.get(position).getExpressNumber()))) {
                viewHolder.tv_kuaidi_num.setText(list.get(position).getExpressNumber());
                viewHolder.tv_kuaidi_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeWuliu.seeWuliu(list.get(position).getExpressNumber());
                    }
                });
            } else {
                viewHolder.tv_kuaidi_num.setText("暂无");
                viewHolder.tv_kuaidi_num.setOnClickListener(null);
            }

            // Both buttons report the bound position, so the receiver looks up the record itself,
            // for example through getData.
            viewHolder.btn_detal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    duizhangDetailCallBack.seeDetail(position);
                }
            });

            viewHolder.btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    duizhangDetailCallBack.sureFukuan(position);
                }
            });

            // A row tap flips btn_select, records the new state in isChecked, then reports the
            // position and new state to itemClickCallback if one is set.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!viewHolder.btn_select.isSelected())
                   {
                        viewHolder.btn_select.setSelected(true);
                        isChecked.put(position, true);
                    }else {
                        viewHolder.btn_select.setSelected(false);
                        isChecked.put(position,false);
                    }
                    if (itemClickCallback != null){
                        itemClickCallback.itemClick(position,viewHolder.btn_select.isSelected());
                    }
                }
            });
            // On bind, the selected look comes from selectList alone, not from isChecked, so a
            // tap's state survives recycling only if the owner feeds it back through
            // setSelectData.
            viewHolder.btn_select.setSelected(selectList.contains(position));
            if (isEdit){
                viewHolder.btn_select.setVisibility(View.VISIBLE);
            }else {
                viewHolder.btn_select.setVisibility(View.GONE);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // loadState picks the footer's look; a value outside the three constants leaves the
            // recycled views as they were.
            switch (loadState) {
                case LOADING:
                    footHolder.pbLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setText("加载中");

                    break;

                case LOADING_COMPLETE:
                    // INVISIBLE keeps the footer's height, while LOADING_END hides the spinner
                    // and shows the end text.
                    footHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footHolder.tvLoading.setVisibility(View.INVISIBLE);

                    break;
                case LOADING_END:
                    footHolder.pbLoading.setVisibility(View.GONE);
                    footHolder.tvLoading.setVisibility(View.VISIBLE);
                    footHolder.tvLoading.setText("已经到底了");

                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, which is present even when the record list is empty.
        return list.size()+1;
    }

    /**
     * Starts equal to LOADING_COMPLETE, so the footer is blank until setLoadState changes it.
     */
    private int loadState = 2;
    /**
     * Instance constants, read through the adapter instance by callers of setLoadState.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;

    public final int LOADING_END = 3;
    /**
     * Redraws every row, not only the footer, so the new state shows at once.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Holds the footer's spinner and status text.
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
     * Caches the record row's views so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {


        private TextView tv_caseid;
        private TextView tv_name;
        private TextView tv_gender;
        private TextView tv_age;
        private TextView tv_treatmentstatus;
        private TextView tv_hospital;
        private TextView tv_kuaidi;
        private TextView tv_kuaidi_num;
        private TextView tv_count;

        private TextView tv_status;
        private TextView btn_detal;
        private TextView btn_sure;
        private ImageButton btn_select;
        private TextView tv_time ;
        private TextView tv_yihuandanhao;
        public ViewHolder(View view){
            super(view);
            tv_caseid = view.findViewById(R.id.tv_caseid);
            tv_name = view.findViewById(R.id.tv_name);
            tv_gender = view.findViewById(R.id.tv_gender);
            tv_age = view.findViewById(R.id.tv_age);
            tv_treatmentstatus = view.findViewById(R.id.tv_treatmentstatus);
            tv_hospital = view.findViewById(R.id.tv_hospital);
            tv_count = view.findViewById(R.id.tv_count);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
            btn_detal = view.findViewById(R.id.btn_detal);
            btn_sure = view.findViewById(R.id.btn_sure);
            btn_select = view.findViewById(R.id.btn_select);
            tv_kuaidi = view.findViewById(R.id.tv_kuaidi);
            tv_kuaidi_num = view.findViewById(R.id.tv_kuaidi_num);
            tv_yihuandanhao = view.findViewById(R.id.tv_yihuandanhao);
        }
    }

    /**
     * Reports a row tap with its position and the select button's new state.
     */
    public interface ItemClickCallback {
        void itemClick(int position, boolean isSelect);
    }

    /**
     * Receives the express number of a tapped tracking number.
     */
    public interface SeeWuliu {
        void seeWuliu(String num);
    }

    /**
     * Receives the record ID, not the express number, when the replacement link is tapped.
     */
    public interface Tihuan {
        void tihuan(String num);
    }

    /**
     * Receives the bound position when btn_detal or btn_sure is tapped.
     */
    public interface DuizhangDetailCallBack {
        void seeDetail(int position);

        void sureFukuan(int position);
    }


}
