/*
 * Lists exchange records from ExchangBean as cards, followed by one footer row that reports the
 * paging state. The hosting screen passes in its RecyclerView, supplies records through setData,
 * reports loading progress through setLoadState and registers callbacks through four setters; the
 * adapter itself starts no loading. Binding fills each card from its record and shows at most one
 * action button, whose label and callback depend on the global role in ControllerConfig.roleID and
 * on the record's exchange status. User actions are forwarded either as the row position or as the
 * record id, so the host resolves positions against the same list it passed to setData.
 */
package com.welnelio.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.bean.ControllerConfig;
import com.welnelio.controller.bean.ExchangBean;

import java.util.ArrayList;
import java.util.List;

public class HuanHuoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides what the number button does when clicked: true calls tihuanDanhao with the record
     * id, and false calls copy with the position. It is written while binding any card whose
     * record has an express number.
     */
    private boolean isTihuan;
    /**
     * Adapter-owned copy of the records. The footer is not stored here, so for every card the
     * adapter position equals the list index.
     */
    private List<ExchangBean.DataDTO.RecordsDTO> huanHuoList = new ArrayList<>();
    private Context context;
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder to choose
     * between the card layout and the footer layout.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Current footer state, one of LOADING, LOADING_COMPLETE or LOADING_END. It starts at
     * LOADING_COMPLETE, so the footer stays blank but keeps its height until the host reports
     * loading.
     */
    private int loadState = 2;//初始化加载更多为2
    /**
     * These are public so the host can pass them to setLoadState. Any other value falls to the
     * default branch and leaves the footer views as they were.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * Each callback stays null until its setter runs. The detail, express, review, receive and log
     * clicks check for null, but the number button calls tiHuanDanhao directly, so that callback
     * must be set before such a click.
     */
    private SeeDetail seeDetail;
    private HuanHuoLog huanHuoLog;
    private TiHuanDanhao tiHuanDanhao;
    private Shouhuo shouhuo;

    public HuanHuoListAdapter(RecyclerView recyclerView){
        context = recyclerView.getContext();
    }
    /**
     * Null is ignored. Otherwise the records are copied and every card plus the footer is rebound,
     * and each call replaces the whole list instead of appending a page.
     */
    public void setData(List<ExchangBean.DataDTO.RecordsDTO> data) {
        if (data != null) {
            huanHuoList.clear();//清空原有数据
            huanHuoList.addAll(data);
            notifyDataSetChanged();
        }
    }
    public void setSeeDetail(SeeDetail seeDetail){
        this.seeDetail = seeDetail;
    }
    public void setShouhuo(Shouhuo shouhuo){
        this.shouhuo = shouhuo;
    }
    public void setHuanHuoLog(HuanHuoLog huanHuoLog){
        this.huanHuoLog = huanHuoLog;
    }
    public void setTiHuanDanhao(TiHuanDanhao tiHuanDanhao){
        this.tiHuanDanhao = tiHuanDanhao;
    }
    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer. With 10 records getItemCount is 11, so positions
        // 0 to 9 are cards and 10 is the footer; with no records the footer is the only row.
        if ((position + 1) == getItemCount()) {
            //如果position+1==getItemCount()表示滑到底部，返回一个值，让onCreateViewHoler判断创建哪个视图
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("DTQ","viewType = " + viewType);
        // Cards inflate with the context taken from the RecyclerView in the constructor, and the
        // footer inflates with the parent's context.
        if (viewType == TYPE_ITEM) {
            //正常布局
            View view = LayoutInflater.from(context).inflate(R.layout.huanhuo_item,parent,false);
            return new HuanHuoListAdapter.ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            //底部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tv_agentName.setText(huanHuoList.get(position).getAgentName());
            ((ViewHolder) holder).tv_caseStatus.setText(huanHuoList.get(position).getExchangeStatusName());
            ((ViewHolder) holder).tv_saleName.setText("销售姓名："+huanHuoList.get(position).getUserName());
            // TextUtils.isEmpty treats null and "" alike. Either one shows the placeholder express
            // text and hides the number button while keeping its space; otherwise the button is
            // shown, and its label and mode depend on the role.
            if (TextUtils.isEmpty(huanHuoList.get(position).getExpressNumber())){
                ((ViewHolder) holder).tv_kuaidi.setText("快递单号：暂无");
                ((ViewHolder) holder).tv_yihuandanhao.setVisibility(View.INVISIBLE);

            }else {
                ((ViewHolder) holder).tv_kuaidi.setText("快递单号："+huanHuoList.get(position).getExpressNumber());
                // Roles 600000 and 700000 get the replace label and mode, and every other role
                // gets the copy label and mode. The flag written here is what the button's click
                // handler reads.
                if (ControllerConfig.roleID.equals("600000")||ControllerConfig.roleID.equals("700000")){
                    ((ViewHolder) holder).tv_yihuandanhao.setVisibility(View.VISIBLE);
                    isTihuan = true;
                    ((ViewHolder) holder).tv_yihuandanhao.setText("替换单号");
                }else {
                    ((ViewHolder) holder).tv_yihuandanhao.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tv_yihuandanhao.setText("复制单号");
                    isTihuan = false;
                }
            }
            // The ship time and the dealer remark below keep a visible placeholder when empty, so
            // the card's height does not depend on them.
            if (TextUtils.isEmpty(huanHuoList.get(position).getDeliverGoodsTime())){
                ((ViewHolder) holder).tv_fahuotime.setText("发货时间：暂无");
            }else {
                ((ViewHolder) holder).tv_fahuotime.setText("发货时间："+huanHuoList.get(position).getDeliverGoodsTime());
            }
            ((ViewHolder) holder).tv_createTime.setText("创建时间："+huanHuoList.get(position).getCreateTime());
            // The scheme remark is hidden entirely when empty, unlike the dealer remark below,
            // which stays visible with its placeholder.
            if (TextUtils.isEmpty(huanHuoList.get(position).getCoreRemarks())){
                ((ViewHolder) holder).tv_fangan_beizhu.setText("备注：暂无");
                ((ViewHolder) holder).tv_fangan_beizhu.setVisibility(View.GONE);
            }else {
                ((ViewHolder) holder).tv_fangan_beizhu.setText("备注："+huanHuoList.get(position).getCoreRemarks());
                ((ViewHolder) holder).tv_fangan_beizhu.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(huanHuoList.get(position).getAgentRemarks())){
                ((ViewHolder) holder).tv_agent_beizhu.setText("经销商备注：暂无");
            }else {
                ((ViewHolder) holder).tv_agent_beizhu.setText("经销商备注："+huanHuoList.get(position).getAgentRemarks());
            }
            ((ViewHolder) holder).tv_clinicName.setText(huanHuoList.get(position).getClinicName()+"-"+huanHuoList.get(position).getDoctorName());
            ((ViewHolder) holder).tv_caseId.setText("病历："+huanHuoList.get(position).getCaseId()+"  "+huanHuoList.get(position).getCaseName());

            ((ViewHolder) holder).tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail, express and review callbacks receive only the position, so the
                    // host looks the record up in its own list.
                    if (seeDetail!=null) {
                        seeDetail.seeDetal(position);
                    }
                }
            });
            ((ViewHolder) holder).tv_kuaidi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (seeDetail!=null) {
                        seeDetail.seeKuaidi(position);
                    }
                }
            });
            // At most one branch matches, because each role acts on one exchange status: role
            // 400000 on "6", 500000 on "1", 600000 on "2" with the recheck label, 700000 on "3"
            // with the ship label, and 300000 on "4" with the receive label. Each status is
            // compared with the literal first, so a null status simply falls through to hiding the
            // button. The receive case calls shouhuo, the other matches call seeDetail.shenhe, and
            // any other pairing hides the button.
            if (ControllerConfig.roleID.equals("400000")&&"6".equals(huanHuoList.get(position).getExchangeStatus())){
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_shenhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (seeDetail!=null) {
                            seeDetail.shenhe(position);
                        }
                    }
                });
            }else if (ControllerConfig.roleID.equals("500000")&& "1".equals(huanHuoList.get(position).getExchangeStatus())){
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_shenhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (seeDetail!=null) {
                            seeDetail.shenhe(position);
                        }
                    }
                });
            }else if (ControllerConfig.roleID.equals("600000")&&"2".equals(huanHuoList.get(position).getExchangeStatus())){
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_shenhe.setText("复核");
                ((ViewHolder) holder).tv_shenhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (seeDetail!=null) {
                            seeDetail.shenhe(position);
                        }
                    }
                });
            }else if (ControllerConfig.roleID.equals("700000")&&"3".equals(huanHuoList.get(position).getExchangeStatus())){
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_shenhe.setText("发货");
                ((ViewHolder) holder).tv_shenhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (seeDetail!=null) {
                            seeDetail.shenhe(position);
                        }
                    }
                });
            }else if (ControllerConfig.roleID.equals("300000")&& "4".equals(huanHuoList.get(position).getExchangeStatus())) {
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_shenhe.setText("收货");
                ((ViewHolder) holder).tv_shenhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shouhuo!=null) {
                            shouhuo.shouhuo(position);
                        }
                    }
                });
            }else {
                ((ViewHolder) holder).tv_shenhe.setVisibility(View.GONE);
            }
            // Roles 300000 and 300001 get the log button hidden on every bind. For other roles a
            // tap passes the record id, not the position, to the log callback.
            if (ControllerConfig.roleID.equals("300000")||ControllerConfig.roleID.equals("300001")){
                ((ViewHolder) holder).tv_huanhuo_log.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).tv_huanhuo_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (huanHuoLog!=null) {
                        huanHuoLog.seeLog(huanHuoList.get(position).getRecordId());
                    }
                }
            });
            ((ViewHolder) holder).tv_yihuandanhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTihuan) {
                        // Replace sends the record id, while copy sends the position, matching the
                        // two methods of TiHuanDanhao.
                        tiHuanDanhao.tihuanDanhao(huanHuoList.get(position).getRecordId());
                    }else {
                        tiHuanDanhao.copy(position);
                    }
                }
            });
        }else if (holder instanceof FootViewHolder){
            // The footer is redrawn from loadState on every bind, so its look follows the value
            // last given to setLoadState.
            FootViewHolder footViewHolder = (FootViewHolder)holder;
            // INVISIBLE keeps the footer's height, while GONE collapses the views. The end text is
            // shown once the last page has loaded.
            switch (loadState) {
                case LOADING: //正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                case LOADING_COMPLETE: //加载完成
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;
                case LOADING_END: //加载到底
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so the count is never below 1, even with no records.
        return huanHuoList.size()+1;
    }
    /**
     * Looks up every card view once per holder, so binding only sets text, visibility and
     * listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_agentName;//经销商名称
        private TextView tv_caseId;//病历id
        private TextView tv_caseStatus;//订单状态
        private TextView tv_saleName;//销售姓名
        private TextView tv_clinicName;//所属医院
        private TextView tv_kuaidi;//快递单号
        private TextView tv_fahuotime;//发货时间
        private TextView tv_createTime;//创建时间
        private TextView tv_fangan_beizhu;//方案备注
        private TextView tv_agent_beizhu;//经销商备注
        private TextView tv_see;//查看详情
        private TextView tv_shenhe;//审核
        private TextView tv_huanhuo_log;//更换日志
        private TextView tv_yihuandanhao;//一键换单号
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_agentName = (TextView) itemView.findViewById(R.id.tv_agentName);
            tv_caseId = (TextView) itemView.findViewById(R.id.tv_caseId);
            tv_caseStatus = (TextView) itemView.findViewById(R.id.tv_caseStatus);
            tv_saleName = (TextView) itemView.findViewById(R.id.tv_saleName);
            tv_clinicName = (TextView) itemView.findViewById(R.id.tv_clinicName);
            tv_kuaidi = (TextView) itemView.findViewById(R.id.tv_kuaidi);
            tv_fahuotime = (TextView) itemView.findViewById(R.id.tv_fahuotime);
            tv_createTime = (TextView) itemView.findViewById(R.id.tv_createTime);
            tv_fangan_beizhu = (TextView) itemView.findViewById(R.id.tv_fangan_beizhu);
            tv_agent_beizhu = (TextView) itemView.findViewById(R.id.tv_agent_beizhu);
            tv_see = (TextView) itemView.findViewById(R.id.tv_see);
            tv_shenhe = (TextView) itemView.findViewById(R.id.tv_shenhe);
            tv_huanhuo_log = (TextView) itemView.findViewById(R.id.tv_huanhuo_log);
            tv_yihuandanhao = (TextView) itemView.findViewById(R.id.tv_yihuandanhao);
        }
    }
    /**
     * Footer holder. Only the spinner and the text are looked up, and both are driven by loadState
     * during binding.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        RelativeLayout llEnd;
        FootViewHolder(View footView) {
            super(footView);
            pbLoading = (ProgressBar) footView.findViewById(R.id.progress);
            tvLoading = (TextView) footView.findViewById(R.id.tv_loading);
        }
    }
    /**
     * Changing the state rebinds all rows, not only the footer. For example
     * setLoadState(LOADING_END) turns the footer into the end-of-list text with no spinner.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    /**
     * Card callbacks keyed by the position in the list last passed to setData.
     */
    public interface SeeDetail {
        void seeDetal(int posittion);
        void seeKuaidi(int posittion);
        void shenhe(int posittion);
    }
    /**
     * Called only from the receive button, which appears for role 300000 on records with status
     * "4".
     */
    public interface Shouhuo {
        void shouhuo(int posittion);
    }
    /**
     * Receives the record id of the tapped card's log button.
     */
    public interface HuanHuoLog {
        void seeLog(String recordId);
    }
    /**
     * tihuanDanhao gets the record id when the number button is in replace mode, and copy gets the
     * position in copy mode.
     */
    public interface TiHuanDanhao {
        void tihuanDanhao(String recordId);
        void copy(int posittion);
    }
}
