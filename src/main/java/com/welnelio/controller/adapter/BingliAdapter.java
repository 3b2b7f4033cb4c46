/*
 * Shows a list of case records in a RecyclerView, with one extra footer row after them, and passes
 * clicks on each row to callback interfaces that the host registers through setters. setData
 * replaces the records and setLoadState changes the footer's look. Both call notifyDataSetChanged,
 * so every visible row is rebound. onBindViewHolder fills a row from the record at its position.
 * It then shows or hides action buttons based on the shared ControllerConfig.roleID and on the
 * record's latestStatus, treatmentStatus, isUrgent and done fields. Most click handlers pass the
 * record's caseId, and a few also pass the position, to whichever callback is set.
 */
package com.welnelio.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.CaseListBean;
import com.welnelio.controller.bean.ControllerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The Context taken in the constructor inflates item rows and starts Glide loads, so the adapter
 * has to be built with the RecyclerView it will serve.
 */
public class BingliAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies the incoming element references into it instead
     * of keeping the caller's list, so later changes to the caller's list only show after another
     * setData call.
     */
    private List<CaseListBean.DataDTO.RecordsDTO> homeItemBeanList = new ArrayList<>();

    /**
     * These are the two values getItemViewType returns. onCreateViewHolder uses them to pick
     * between the row layout and the footer layout.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * The starting value 2 equals LOADING_COMPLETE, so the footer starts with its progress bar and
     * text INVISIBLE until setLoadState is called.
     */
    private int loadState = 2;
    /**
     * The load states are public instance fields, so callers pass values such as
     * adapter.LOADING_END to setLoadState. Any other int matches no case in the footer switch, and
     * the footer views keep whatever state they had.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * Set once in the constructor from recyclerView.getContext(). The item layout inflater and
     * Glide both use it.
     */
    private Context context;

    /**
     * A null argument is ignored and the current rows stay. An empty list clears the rows and
     * leaves only the footer, because getItemCount adds one.
     */
    public void setData(List<CaseListBean.DataDTO.RecordsDTO> data) {
        if (data != null) {
            homeItemBeanList.clear();
            homeItemBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Returns the adapter's own backing list, not a copy. Callbacks that receive only a position,
     * such as ShenheHuanhuoIntf, can look the record up through this list.
     */
    public List<CaseListBean.DataDTO.RecordsDTO> getData(){
        return homeItemBeanList;
    }

    /**
     * Gets row taps from itemView. It is checked for null before use, so leaving it unset just
     * makes taps do nothing.
     */
    private onRecyclerItemClickerListener mListener;

    public void setItemListener(onRecyclerItemClickerListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called from btn_jiaji with true when the record's isUrgent is "0" and with false for any
     * other value, including null.
     */
    private JiajiIntf jiajiIntf;

    public void setjiajiIntf(JiajiIntf mListener) {
        this.jiajiIntf = mListener;
    }

    private SeeDetailInter seeDetailInter;

    public void setSeeDetailCallBack(SeeDetailInter intf) {
        this.seeDetailInter = intf;
    }

    /**
     * Called by the btn_see_dinghuodan listener. That listener is attached to every item row
     * whatever the role, so only the button's visibility decides whether the callback can fire.
     */
    private SeeDinghuodanInter seeDinghuodanInter;

    public void setSeeDinghuodanInter(SeeDinghuodanInter intf) {
        this.seeDinghuodanInter = intf;
    }

    /**
     * Used only in rows bound while roleID is "300000" and the record's latestStatus is "8",
     * through btn_queren_shouhuo.
     */
    private QuerenshouhuoInter querenshouhuoInter;

    public void setQuerenshouhuoInter(QuerenshouhuoInter intf) {
        this.querenshouhuoInter = intf;
    }
    /**
     * btn_confirm gets this listener in every row. Its visibility is not changed anywhere in this
     * adapter, so the layout's default decides whether it appears.
     */
    private SureCaseInter sureCaseInter;

    public void setSureCaseInter(SureCaseInter intf) {
        this.sureCaseInter = intf;
    }

    /**
     * Reached through btn_create_dinghuodan, which is shown only for role "300000" when
     * latestStatus is "5".
     */
    private CreateDingHuoDanInter createDingHuoDanInter;

    public void setCreateDingHuoDanInter(CreateDingHuoDanInter intf) {
        this.createDingHuoDanInter = intf;
    }

    /**
     * Receives the caseId and the record's coreRemarks, not its remarks field, as the second
     * argument.
     */
    private BeiZhuInter beiZhuInter;

    public void setBeiZhuCaseInter(BeiZhuInter intf) {
        this.beiZhuInter = intf;
    }

    /**
     * Reached through btn_makefangan. In the role "500000" block that button is shown at
     * latestStatus "2" or "4". Its listener is attached for all roles.
     */
    private MakeFanganInter makeFanganInter;

    public void setMakeFanganInter(MakeFanganInter intf) {
        this.makeFanganInter = intf;
    }

    /**
     * Reached through btn_sure_dinghuodan, which is shown only for role "600000" at latestStatus
     * "6".
     */
    private SureDinghuodanInter sureDinghuodanInter;

    public void setSureDinghuodanInter(SureDinghuodanInter intf) {
        this.sureDinghuodanInter = intf;
    }

    /**
     * Reached through btn_fahuo, which is shown only for role "700000" when latestStatus is "7".
     */
    private FahuoInter fahuoInter;

    public void setFahuoInter(FahuoInter intf) {
        this.fahuoInter = intf;
    }

    /**
     * Attached to btn_bohui together with the btn_sure_dinghuodan handler. Both buttons share the
     * same role "600000" and status "6" condition.
     */
    private BohuiInter bohuiInter;

    public void setBohuiInter(BohuiInter intf) {
        this.bohuiInter = intf;
    }

    /**
     * Both tv_status and tv_selecfangan forward to this callback with the same caseId. It is
     * checked for null, so taps are ignored when it is not set.
     */
    private SeeLogInter seeLogInter;

    public void setSeeLogInter(SeeLogInter intf) {
        this.seeLogInter = intf;
    }

    /**
     * Reached through btn_xiugaijine in the role "600000" block, which shows that button at status
     * "7" or "8", or at "5" when treatmentStatus is not "0".
     */
    private XiuGaiMoneyInter xiuGaiMoneyInter;

    public void setXiuGaiMoneyInter(XiuGaiMoneyInter intf) {
        this.xiuGaiMoneyInter = intf;
    }

    /**
     * Used only for role "500000" at latestStatus "2", where btn_upload_center is shown. It gets
     * the caseId and the position and is checked for null.
     */
    private CenUploadFileInter cenUploadFileInter;

    public void setCenUploadFileInter(CenUploadFileInter intf) {
        this.cenUploadFileInter = intf;
    }

    /**
     * Gets only the adapter position, so the implementer has to look the record up, for example
     * through getData(). It is reached from btn_log when latestStatus is "66".
     */
    private ShenheHuanhuoIntf shenheHuanhuoIntf;

    public void setShenheHuanhuoIntf(ShenheHuanhuoIntf intf) {
        this.shenheHuanhuoIntf = intf;
    }

    /**
     * Reached through btn_chongzhi, which is shown only for role "500000" at latestStatus "13".
     */
    private CenFinalToStartInter cenFinalToStartInter;

    public void setCenFinalToStartInter(CenFinalToStartInter intf) {
        this.cenFinalToStartInter = intf;
    }

    /**
     * Checked for null. It is used only for role "300000" rows whose done count is above zero, and
     * it gets the caseId, caseName and treatmentStatusName.
     */
    private HuanhuoInter huanhuoInter;

    public void setHuanhuoInterIntf(HuanhuoInter intf) {
        this.huanhuoInter = intf;
    }

    /**
     * The last position is always the footer because getItemCount adds one. For 3 records the
     * count is 4, so position 3 gives 3+1==4 and becomes TYPE_FOOTER, while positions 0 to 2 are
     * rows. For an empty list, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * The row layout is inflated with the stored context and the footer layout with the parent's
     * context. Both are inflated with attachToRoot false, as RecyclerView requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.bingli_item, parent, false);
            return new ViewHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            // 底部刷新
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.second_adapter_search_result_footer, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    //其实也就类似于给数据填充占位布局
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // A row is bound in a fixed order: first the fields every role sees, then the role
        // "500000" block, then shared listeners, then the blocks for roles "300000", "600000" and
        // "700000", then the urgent badge and plan name. A later block can overwrite what an
        // earlier one set. For example, tv_yewu is set first by the sales-name rule and again by
        // the role blocks. Listeners capture the position from this bind, and every setData or
        // setLoadState call rebinds the visible rows.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Glide shows the same mipmap while loading and when the load fails, so a missing or
            // broken headUrl still shows the default avatar.
            Glide.with(context).load(homeItemBeanList.get(position)
                    .getHeadUrl()).placeholder(R.mipmap.touxiang_bg).error(R.mipmap.touxiang_bg).into(holder.iv_touxiang);
            holder.tv_num.setText(homeItemBeanList.get(position).getCaseId());
            holder.tv_status.setText(homeItemBeanList.get(position).getLatestStatusName());

            holder.tv_times.setText(homeItemBeanList.get(position).getTreatmentStatusName());
            holder.tv_name.setText(homeItemBeanList.get(position).getCaseName());
            // The age value is joined with a fixed suffix by string concatenation, so whatever
            // getCaseAge returns is turned into text.
            holder.tv_age.setText(homeItemBeanList.get(position).getCaseAge() + "岁");
            holder.tv_gender.setText(homeItemBeanList.get(position).getCaseGender());
            // Roles "300000", "300001" and "400000" show the sales name. Only a null name uses the
            // fallback text, while an empty string prints the prefix with nothing after it. Every
            // other role hides tv_yewu here, although the blocks for roles "500000", "600000" and
            // "700000" show it again with userName.
            if (ControllerConfig.roleID.equals("300000") ||
                    ControllerConfig.roleID.equals("300001") ||
                    ControllerConfig.roleID.equals("400000")) {
                holder.tv_yewu.setVisibility(View.VISIBLE);
                if (homeItemBeanList.get(position).getUserSaleName() == null) {
                    holder.tv_yewu.setText("业务员： 无");
                } else {
                    holder.tv_yewu.setText("业务员： " +
                            homeItemBeanList.get(position).getUserSaleName());
                }
            } else {
                holder.tv_yewu.setVisibility(View.GONE);
            }
            // Only role "400000" shows the agent line. TextUtils.isEmpty treats both null and ""
            // as missing, so either one gives the "无" fallback.
            if (ControllerConfig.roleID.equals("400000")) {
                if (TextUtils.isEmpty(homeItemBeanList.get(position).getAgentName())) {
                    holder.tv_agentName.setText("经销商：无");
                } else {
                    holder.tv_agentName.setText("经销商：" +
                            homeItemBeanList.get(position).getAgentName());
                }
                holder.tv_agentName.setVisibility(View.VISIBLE);
            } else {
                holder.tv_agentName.setVisibility(View.GONE);
            }

            // Only the doctor name is tested for null. The clinic name is always placed first,
            // followed by two spaces.
            if (homeItemBeanList.get(position).getDoctorName() == null) {
                holder.tv_address.setText(homeItemBeanList.get(position).getClinicName() + "  " + "无");
            } else {
                holder.tv_address.setText(homeItemBeanList.get(position).getClinicName() + "  " + homeItemBeanList.get(position).getDoctorName());
            }
            holder.tv_time.setText("更新时间: " + homeItemBeanList.get(position).getCaseUpdateTime());
            // Null or empty expirationTime both show the fallback text through TextUtils.isEmpty.
            if (TextUtils.isEmpty(homeItemBeanList.get(position).getExpirationTime())) {
                holder.tv_time_daoqi.setText("到期时间: 无");
            } else {
                holder.tv_time_daoqi.setText("到期时间: " +
                        homeItemBeanList.get(position).getExpirationTime());
            }
            // The remarks field fills tv_beizhu, with "无" when it is null or empty.
            if (TextUtils.isEmpty(homeItemBeanList.get(position).getRemarks())) {
                holder.tv_beizhu.setText("无");
            } else {
                holder.tv_beizhu.setText(homeItemBeanList.get(position).getRemarks());
            }
            // Role "500000" shows the centre remark line in both branches, and only its text
            // changes. The button labels and visibilities set in this block are changed again by
            // the status checks further down.
            if (ControllerConfig.roleID.equals("500000")) {
                holder.tv_yewu.setVisibility(View.VISIBLE);
                holder.tv_yewu.setText("销售：" +
                        homeItemBeanList.get(position).getUserName());
                if (!TextUtils.isEmpty(homeItemBeanList.get(position).getCoreRemarks())) {
                    holder.tv_center_beizhu.setVisibility(View.VISIBLE);
                    holder.tv_center_beizhu.setText("方案中心备注:" + homeItemBeanList.get(position).getCoreRemarks());
                } else {
                    holder.tv_center_beizhu.setVisibility(View.VISIBLE);
                    holder.tv_center_beizhu.setText("方案中心备注: 无");
                }
                holder.btn_beizhu.setText(homeItemBeanList.get(position).getRemarks());
                // Status "2" shows the plan and centre upload buttons, status "4" the remake
                // button. tv_count appears only when the record has a non-empty core enclosure.
                if (homeItemBeanList.get(position).getLatestStatus().equals("2")) {
                    holder.btn_makefangan.setVisibility(View.VISIBLE);
                    holder.btn_makefangan.setText("制作方案");
                    holder.btn_upload_center.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(homeItemBeanList.get(position).getCoreEnclosure())) {
                        holder.tv_count.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_count.setVisibility(View.GONE);
                    }
                    holder.btn_upload_center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (cenUploadFileInter != null) {
                                cenUploadFileInter.uploadFile(homeItemBeanList.get(position).getCaseId(), position);
                            }
                        }
                    });
                } else {
                    // This hides btn_makefangan for every status except "2". The "4" check below
                    // must run after this one, or this else branch would hide the button it shows.
                    holder.btn_makefangan.setVisibility(View.GONE);
                    holder.btn_upload_center.setVisibility(View.GONE);
                }

                // A row at status "4" reuses btn_makefangan with a different label. The listener
                // attached further down passes the caseId and position to makeFanganInter for
                // either label.
                if (homeItemBeanList.get(position).getLatestStatus().equals("4")) {
                    holder.btn_makefangan.setVisibility(View.VISIBLE);
                    holder.btn_makefangan.setText("重制方案");
                }
                // At status "13" btn_chongzhi passes the caseId to cenFinalToStartInter. Every
                // other status hides the button.
                if (homeItemBeanList.get(position).getLatestStatus().equals("13")) {
                    holder.btn_chongzhi.setVisibility(View.VISIBLE);
                    holder.btn_chongzhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cenFinalToStartInter.cenFinalToStartInter(homeItemBeanList.get(position).getCaseId());
                        }
                    });
                } else {
                    holder.btn_chongzhi.setVisibility(View.GONE);
                }

                // Status "66" only restyles and relabels btn_log here. Whether btn_log is shown is
                // decided further down for all roles, and that decision also depends on status
                // "66".
                if (homeItemBeanList.get(position).getLatestStatus().equals("66")) {
                    holder.btn_beizhu.setVisibility(View.GONE);
                    holder.btn_log.setBackgroundResource(R.drawable.btn_orange_stoke_white_bg);
                    holder.btn_log.setTextColor(Color.parseColor("#FE5C2B"));
                    holder.btn_log.setText("审核");
                }

                // "0" and "1" show the urgent button; any other value hides it.
                if ("0".equals(homeItemBeanList.get(position).getIsUrgent())) {
                    holder.btn_jiaji.setText("加急");
                    holder.btn_jiaji.setVisibility(View.VISIBLE);
                } else if ("1".equals(homeItemBeanList.get(position).getIsUrgent())) {
                    holder.btn_jiaji.setVisibility(View.VISIBLE);
                    holder.btn_jiaji.setText("取消加急");
                } else {
                    holder.btn_jiaji.setVisibility(View.GONE);
                }
                holder.btn_beizhu.setText("备注");
                holder.btn_beizhu.setVisibility(View.VISIBLE);

            }

            // The listener passes the tapped view, the record's caseId and the position captured
            // at bind time to mListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("DTQ", "item click");
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(view, homeItemBeanList.get(position).getCaseId(), position);
                    }
                }
            });

            // Tapping the status text opens the log for this case through seeLogInter, just as
            // tapping tv_selecfangan does below.
            holder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (seeLogInter != null) {
                        seeLogInter.seeLog(homeItemBeanList.get(position).getCaseId());
                    }
                }
            });

            holder.tv_selecfangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (seeLogInter != null) {
                        seeLogInter.seeLog(homeItemBeanList.get(position).getCaseId());
                    }
                }
            });

            // This applies to every role. At status "66" btn_log is shown and hands only the
            // position to shenheHuanhuoIntf, and any other status hides it.
            if (homeItemBeanList.get(position).getLatestStatus().equals("66")) {
                holder.btn_log.setVisibility(View.VISIBLE);
                holder.btn_log.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shenheHuanhuoIntf != null) {
                            shenheHuanhuoIntf.huanhuo(position);
                        }
                    }
                });
            } else {
                holder.btn_log.setVisibility(View.GONE);
            }

            // Attached for every role and status. The caseId goes to sureCaseInter.
            holder.btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sureCaseInter.sureCase(homeItemBeanList.get(position).getCaseId());
                }
            });
            // Sends the caseId and the record's coreRemarks to beiZhuInter.
            holder.btn_beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beiZhuInter.beizhu(homeItemBeanList.get(position).getCaseId(),
                            homeItemBeanList.get(position).getCoreRemarks());
                }
            });


            // Attached for every role. The button only becomes visible through the role "500000"
            // status "2" or "4" branches above.
            holder.btn_makefangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    makeFanganInter.makeFangan(homeItemBeanList.get(position).getCaseId(), position);
                }
            });


            // Role "300000": the order-creation button appears at status "5", the receipt-confirm
            // button at "8", the view-order button at "7" or "8", and the exchange button when
            // done > 0.
            if (ControllerConfig.roleID.equals("300000")) {
                if (homeItemBeanList.get(position).getLatestStatus().equals("5")) {
                    Log.e("DTQ8899", "status = " + homeItemBeanList.get(position).getLatestStatus());
                    holder.btn_create_dinghuodan.setVisibility(View.VISIBLE);
                    holder.btn_create_dinghuodan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            createDingHuoDanInter.createDinghuodan(homeItemBeanList.get(position).getCaseId());
                        }
                    });
                } else {
                    holder.btn_create_dinghuodan.setVisibility(View.GONE);
                }

                // Status "8" shows the view-order button here, together with the receipt-confirm
                // button.
                if (homeItemBeanList.get(position).getLatestStatus().equals("8")) {
                    holder.btn_queren_shouhuo.setVisibility(View.VISIBLE);
                    holder.btn_queren_shouhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            querenshouhuoInter.querenshouhuoInter(homeItemBeanList.get(position).getCaseId());
                        }
                    });
                    holder.btn_see_dinghuodan.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_queren_shouhuo.setVisibility(View.GONE);
                }
                // The else-if keeps the status "8" visibility set above. For status "8" the first
                // test fails and the second condition is false, so the button stays visible. For
                // status "5" both tests pass through to GONE.
                if (homeItemBeanList.get(position).getLatestStatus().equals("7")) {
                    holder.btn_see_dinghuodan.setVisibility(View.VISIBLE);
                } else if (!homeItemBeanList.get(position).getLatestStatus().equals("8")) {
                    holder.btn_see_dinghuodan.setVisibility(View.GONE);
                }

                // done is compared as a number, so a count of 1 or more shows btn_huanhuo and 0 or
                // below hides it.
                if (homeItemBeanList.get(position).getDone() > 0) {
                    holder.btn_huanhuo.setVisibility(View.VISIBLE);
                    holder.btn_huanhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (huanhuoInter != null) {
                                huanhuoInter.huanhuo(homeItemBeanList.get(position).getCaseId(),
                                        homeItemBeanList.get(position).getCaseName(),
                                        homeItemBeanList.get(position).getTreatmentStatusName());
                            }
                        }
                    });
                } else {
                    holder.btn_huanhuo.setVisibility(View.GONE);
                }
            }

            // Role "600000" shows the sales name from userName. At status "6" it shows the confirm
            // and reject buttons together, and for any other status it hides both.
            if (ControllerConfig.roleID.equals("600000")) {
                holder.tv_yewu.setVisibility(View.VISIBLE);
                holder.tv_yewu.setText("销售：" + homeItemBeanList.get(position).getUserName());
                if (homeItemBeanList.get(position).getLatestStatus().equals("6")) {
                    holder.btn_sure_dinghuodan.setVisibility(View.VISIBLE);
                    holder.btn_sure_dinghuodan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sureDinghuodanInter.sureDinghuodanInter(homeItemBeanList.get(position).getCaseId());
                        }
                    });

                    holder.btn_bohui.setVisibility(View.VISIBLE);
                    holder.btn_bohui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bohuiInter.bohui(homeItemBeanList.get(position).getCaseId());
                        }
                    });
                } else {
                    holder.btn_sure_dinghuodan.setVisibility(View.GONE);
                    holder.btn_bohui.setVisibility(View.GONE);
                }

                Log.e("DTQ", "商务  status = " + homeItemBeanList.get(position).getLatestStatus());
                // The view-order and change-amount buttons are shown together for status "7" or
                // "8", or for status "5" when treatmentStatus is not "0". For example, status "5"
                // with treatment "1" shows both, while status "5" with treatment "0" hides both.
                if (homeItemBeanList.get(position).getLatestStatus().equals("8") ||
                        homeItemBeanList.get(position).getLatestStatus().equals("7")) {
                    holder.btn_see_dinghuodan.setVisibility(View.VISIBLE);
                    holder.btn_xiugaijine.setVisibility(View.VISIBLE);

                } else if (homeItemBeanList.get(position).getLatestStatus().equals("5") &&
                        !homeItemBeanList.get(position).getTreatmentStatus().equals("0")) {
                    holder.btn_see_dinghuodan.setVisibility(View.VISIBLE);
                    holder.btn_xiugaijine.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_see_dinghuodan.setVisibility(View.GONE);
                    holder.btn_xiugaijine.setVisibility(View.GONE);
                }
                // Passes only the caseId to xiuGaiMoneyInter. The button's visibility was decided
                // just above.
                holder.btn_xiugaijine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        xiuGaiMoneyInter.xiugaiMoney(homeItemBeanList.get(position).getCaseId());
                    }
                });
                holder.btn_see_dinghuodan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        seeDinghuodanInter.seeDinghuodanInter(homeItemBeanList.get(position).getCaseId());
                    }
                });
            }

            // Role "700000" shows the ship button only at status "7". It always shows the sales
            // line with userName.
            if (ControllerConfig.roleID.equals("700000")) {
                if (homeItemBeanList.get(position).getLatestStatus().equals("7")) {
                    holder.btn_fahuo.setVisibility(View.VISIBLE);
                    holder.btn_fahuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fahuoInter.fahuo(homeItemBeanList.get(position).getCaseId());
                        }
                    });
                } else {
                    holder.btn_fahuo.setVisibility(View.GONE);
                }
                holder.tv_yewu.setVisibility(View.VISIBLE);
                holder.tv_yewu.setText("销售：" + homeItemBeanList.get(position).getUserName());
                // The view-order button shows when treatmentStatus is not "0", or when it is "0"
                // and latestStatus as an int is above 5. For example, "0" with "7" shows it and
                // "0" with "3" hides it. parseInt runs only when treatmentStatus is "0", and then
                // a non-numeric latestStatus throws NumberFormatException.
                if (("0".equals(homeItemBeanList.get(position).getTreatmentStatus()) &&
                        Integer.parseInt(homeItemBeanList.get(position).getLatestStatus()) > 5) ||
                        !homeItemBeanList.get(position).getTreatmentStatus().equals("0")) {
                    holder.btn_see_dinghuodan.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_see_dinghuodan.setVisibility(View.GONE);
                }
            }


            // isUrgent is read at click time from the current list entry, so the flag sent matches
            // the record's value at the moment of the tap, not at bind time.
            holder.btn_jiaji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("0".equals(homeItemBeanList.get(position).getIsUrgent())) {
                        jiajiIntf.jiaji(true, homeItemBeanList.get(position).getCaseId(), position);
                    } else {
                        jiajiIntf.jiaji(false, homeItemBeanList.get(position).getCaseId(), position);
                    }
                }
            });

            // Attached for every role. Visibility was set by whichever role block ran, and
            // otherwise it comes from the layout or an earlier bind of this holder.
            holder.btn_see_dinghuodan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seeDinghuodanInter.seeDinghuodanInter(homeItemBeanList.get(position).getCaseId());
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onRecyclerItemClick(view, homeItemBeanList.get(position).getCaseId(), position);
                    }
                }
            });

            // The urgent badge depends only on isUrgent being exactly "1". Null, "0" and any other
            // value hide it.
            if ("1".equals(homeItemBeanList.get(position).getIsUrgent())) {
                holder.iv_jiaji.setVisibility(View.VISIBLE);
            } else {
                holder.iv_jiaji.setVisibility(View.GONE);
            }
            holder.tv_selecfangan.setText(homeItemBeanList.get(position).getCasePlanName());

        } else if (viewHolder instanceof FootViewHolder) {
            // Only one footer exists, at the last position. It is redrawn from the adapter-wide
            // loadState, so its look depends on the last setLoadState call and not on any record.
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            // LOADING_COMPLETE uses INVISIBLE, so the footer keeps its height. LOADING_END hides
            // the progress bar with GONE and shows the end message.
            switch (loadState) {
                case LOADING:         // 正在加载
                    footViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("加载中");
                    break;
                case LOADING_COMPLETE: // 加载完成
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    break;
                case LOADING_END:      // 明确告诉用户,到底了
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.tvLoading.setText("已经到底了");
                    break;
            }
        }
    }

    /**
     * The extra one is the footer row, so the count is never zero, even before setData is called.
     */
    @Override
    public int getItemCount() {
        return homeItemBeanList.size() + 1;
    }

    /**
     * Looks up every child view once when the holder is created, so onBindViewHolder only sets
     * text, visibility and listeners on the cached references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout layout_beizhu;
        private TextView tv_num;
        private TextView tv_status;
        private TextView tv_times;
        private TextView tv_name;
        private TextView tv_gender;
        private TextView tv_address;
        private TextView tv_time;
        private TextView tv_beizhu;

        private ImageView iv_touxiang;
        private TextView tv_age;

        private TextView btn_log;
        private TextView btn_confirm;
        private TextView tv_center_beizhu;
        private TextView btn_beizhu;
        private TextView btn_makefangan;
        private TextView btn_sure_dinghuodan;
        private TextView btn_queren_shouhuo;
        private TextView btn_create_dinghuodan;
        private TextView btn_fahuo;
        private TextView btn_see_dinghuodan;
        private TextView btn_bohui;
        private TextView btn_xiugaijine;
        private TextView tv_yewu;
        /**
         * The centre upload control is a ConstraintLayout that acts as a button, and
         * onBindViewHolder puts its click listener on that container.
         */
        private ConstraintLayout btn_upload_center;
        private TextView tv_count;
        private TextView btn_chongzhi;
        private TextView btn_huanhuo;
        private TextView tv_selecfangan;
        private ImageView iv_jiaji;
        private TextView tv_time_daoqi;
        private TextView btn_jiaji;
        private TextView tv_agentName;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_times = itemView.findViewById(R.id.tv_times);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_gender = itemView.findViewById(R.id.tv_gender);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);

            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            tv_age = itemView.findViewById(R.id.tv_age);
            btn_log = itemView.findViewById(R.id.btn_log);
            btn_confirm = itemView.findViewById(R.id.btn_confirm);
            tv_center_beizhu = itemView.findViewById(R.id.tv_center_beizhu);
            btn_beizhu = itemView.findViewById(R.id.btn_beizhu);
            btn_makefangan = itemView.findViewById(R.id.btn_makefangan);
            btn_sure_dinghuodan = itemView.findViewById(R.id.btn_sure_dinghuodan);
            btn_queren_shouhuo = itemView.findViewById(R.id.btn_queren_shouhuo);
            btn_create_dinghuodan = itemView.findViewById(R.id.btn_create_dinghuodan);
            btn_fahuo = itemView.findViewById(R.id.btn_fahuo);
            btn_see_dinghuodan = itemView.findViewById(R.id.btn_see_dinghuodan);
            btn_bohui = itemView.findViewById(R.id.btn_bohui);
            btn_xiugaijine = itemView.findViewById(R.id.btn_xiugaijine);
            tv_yewu = itemView.findViewById(R.id.tv_yewu);
            btn_upload_center = itemView.findViewById(R.id.btn_upload_center);
            tv_count = itemView.findViewById(R.id.tv_count);
            btn_chongzhi = itemView.findViewById(R.id.btn_chongzhi);
            btn_huanhuo = itemView.findViewById(R.id.btn_huanhuo);
            tv_selecfangan = itemView.findViewById(R.id.tv_selecfangan);
            iv_jiaji = itemView.findViewById(R.id.iv_jiaji);
            tv_time_daoqi = itemView.findViewById(R.id.tv_time_daoqi);
            btn_jiaji = itemView.findViewById(R.id.btn_jiaji);
            tv_agentName = itemView.findViewById(R.id.tv_agentName);
        }
    }

    /**
     * Holds the footer's progress bar and text view. onBindViewHolder changes them by loadState.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llEnd;
        ProgressBar pbLoading;
        TextView tvLoading;

        @SuppressLint("CutPasteId")
        FootViewHolder(View view) {
            super(view);
            pbLoading = (ProgressBar) view.findViewById(R.id.progress);
            tvLoading = (TextView) view.findViewById(R.id.tv_loading);
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the footer, so each load-state
     * change also redraws the records on screen.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * The String parameter gets the record's caseId, and position is the adapter position at bind
     * time.
     */
    public interface onRecyclerItemClickerListener {
        void onRecyclerItemClick(View itemView, String bean, int position);
    }

    public interface SeeDetailInter {
        void seeDetail(String caseId);
    }

    public interface SeeDinghuodanInter {
        void seeDinghuodanInter(String caseId);
    }

    public interface QuerenshouhuoInter {
        void querenshouhuoInter(String caseId);
    }

    public interface CreateDingHuoDanInter {
        void createDinghuodan(String caseId);
    }

    public interface SureDinghuodanInter {
        void sureDinghuodanInter(String caseId);
    }

    public interface FahuoInter {
        void fahuo(String caseId);
    }

    public interface BohuiInter {
        void bohui(String caseId);
    }

    public interface SureCaseInter {
        void sureCase(String caseId);
    }

    /**
     * onBindViewHolder fills the second argument from getCoreRemarks.
     */
    public interface BeiZhuInter {
        void beizhu(String caseId, String beizhu);
    }

    public interface MakeFanganInter {
        void makeFangan(String caseId, int position);
    }

    public interface SeeLogInter {
        void seeLog(String caseId);
    }

    public interface XiuGaiMoneyInter {
        void xiugaiMoney(String caseId);
    }

    public interface CenUploadFileInter {
        void uploadFile(String caseId, int position);
    }

    /**
     * Only the position is given, so the record is read from getData() at that index.
     */
    public interface ShenheHuanhuoIntf {
        void huanhuo(int position);
    }

    public interface CenFinalToStartInter {
        void cenFinalToStartInter(String caseId);
    }

    public interface HuanhuoInter {
        void huanhuo(String caseId, String caseName, String treatmentStatusName);
    }

    /**
     * isJiaji is true when the record's isUrgent was "0" at tap time, and false otherwise.
     */
    public interface JiajiIntf {
        void jiaji(boolean isJiaji, String caseId, int position);
    }

    /**
     * Only the RecyclerView's context is kept, and the adapter does not attach itself to the view.
     */
    public BingliAdapter(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

}
