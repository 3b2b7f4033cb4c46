/*
 * Shows the signed-in user's name, role, department, phone, gender and avatar, and handles taps, a
 * logout confirmation and profile-change events. onCreateView binds views through ButterKnife,
 * fills them from UserInfoManager, remembers the avatar URL and a gender code, and registers with
 * EventBus. onDestroyView undoes the registration and the binding. Taps on the avatar or tv_about
 * open MyInfoActivity with the current name, gender code and URL. An UpdateTouxiangUrl event
 * refreshes avatar, gender and name on screen, then asks the server for the user info, which
 * getUserInfo stores back into UserInfoManager.
 */
package com.welnelio.controller.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnelio.controller.Constants.ClinincManagerConstansUrl;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.LoginActivity;
import com.welnelio.controller.activity.ModifySecretActivity;
import com.welnelio.controller.activity.MyInfoActivity;
import com.welnelio.controller.bean.UpdateTouxiangUrl;
import com.welnelio.controller.bean.UserInfo;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.CircleImageView;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.utils.MSharePreferenceUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {
    @BindView(R.id.clinic)
    TextView clinic;
    @BindView(R.id.iv_touxian)
    CircleImageView ivTouxian;
    @BindView(R.id.layout_about)
    ConstraintLayout layoutAbout;
    @BindView(R.id.layout_destroy)
    ConstraintLayout layoutDestroy;
    @BindView(R.id.layout_exit)
    ConstraintLayout layoutExit;
    @BindView(R.id.layout_modify)
    ConstraintLayout layoutModify;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_juese)
    TextView tvJuese;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.layout_jingying)
    ConstraintLayout layout_jingying;
    @BindView(R.id.iv_gender)
    ImageView iv_gender;
    /**
     * Kept as a field so the button listeners, created before it is assigned, can dismiss the
     * dialog once it is shown.
     */
    private CommonCustomDialog customDialog;
    private Unbinder unbinder;
    /**
     * Avatar URL passed to MyInfoActivity. It starts from the stored user info and is replaced
     * only by a non-empty URL from an update event.
     */
    private String url;
    /**
     * Gender code "1" or "2" passed to MyInfoActivity. It stays null if the stored gender matches
     * neither accepted form.
     */
    private String gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // ButterKnife.bind creates MineFragment_ViewBinding for this fragment, which fills the
        // @BindView fields and wires the @OnClick handler. The views are used immediately
        // afterwards, so this must come before any setText. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Each getter result is concatenated with an empty string so setText always receives a
        // String.
        tvJuese.setText(UserInfoManager.getInstance().getUserInfo().getData().getRoleName()+"");
        tvName.setText(UserInfoManager.getInstance().getUserInfo().getData().getUserName()+"");
        clinic.setText(UserInfoManager.getInstance().getUserInfo().getData().getDepartmentName()+"");
        tvTel.setText(UserInfoManager.getInstance().getUserInfo().getData().getUserPhone()+"");
        // The stored gender may be a code or the written character. "1" or 男 selects the boy icon
        // and code "1"; "2" or 女 selects the girl icon and code "2". Any other value leaves
        // tvGender with its layout text and gender null.
        if ("1".equals(UserInfoManager.getInstance().getUserInfo().getData().getUserGender()) || "男".equals(UserInfoManager.getInstance().getUserInfo().getData().getUserGender())) {
            tvGender.setText("男");
            gender = "1";
            iv_gender.setBackgroundResource(R.mipmap.boy);
        } else if ("2".equals(UserInfoManager.getInstance().getUserInfo().getData().getUserGender()) || "女".equals(UserInfoManager.getInstance().getUserInfo().getData().getUserGender())) {
            tvGender.setText("女");
            gender = "2";
            iv_gender.setBackgroundResource(R.mipmap.girl);
        }

        url = UserInfoManager.getInstance().getUserInfo().getData().getHeadImg();
        // Glide.with(getActivity()) ties this request to the activity's lifecycle, not the
        // fragment's.
        Glide.with(getActivity()).load(UserInfoManager.getInstance().getUserInfo().getData().getHeadImg()).into(ivTouxian);
        // The avatar is made clickable here rather than through @OnClick, but it builds the same
        // intent as the tv_about case.
        ivTouxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                intent.putExtra("gender", gender);
                if (TextUtils.isEmpty(tvName.getText())) {
                    intent.putExtra("name", "");
                } else {
                    intent.putExtra("name", tvName.getText().toString());
                }
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // Registered only after the views are bound, because updateTouxiang writes to them. The
        // matching unregister in onDestroyView matters because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * MineFragment_ViewBinding routes taps on the listed ids here, and the switch picks the action
     * by the tapped view's id.
     */
    @OnClick({R.id.layout_modify, R.id.layout_about, R.id.layout_exit, R.id.layout_destroy, R.id.tv_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_modify:
                startActivity(new Intent(getActivity(), ModifySecretActivity.class));
                break;
            case R.id.layout_exit:
                showExitDialog();
                break;
            case R.id.layout_destroy:
                break;
            // Uses the same extras as the avatar listener, so MyInfoActivity gets the same data
            // from either entry point.
            case R.id.tv_about:
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                intent.putExtra("gender", gender);
                if (TextUtils.isEmpty(tvName.getText())) {
                    intent.putExtra("name", "");
                } else {
                    intent.putExtra("name", tvName.getText().toString());
                }

                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds and shows a two-button confirmation. Nothing is cleared unless the positive button is
     * pressed.
     */
    private void showExitDialog() {
        customDialog = new CommonCustomDialog.Builder(getActivity())
                .setTitle("确认退出登录吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout order: dismiss the dialog, clear data through UserInfoManager,
                        // blank the saved loginToken, then start LoginActivity.
                        customDialog.dismiss();
                        /**
                         * 데이터 삭제
                         */
                        UserInfoManager.getInstance().editApp();
                        MSharePreferenceUtil.getInstance().putString(getActivity(), "loginToken", "");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the task
                        // before LoginActivity starts, so Back cannot return here after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .create();
        customDialog.show();
    }

    /**
     * Delivered on the main thread, so views can be written directly. It only fires while
     * registered, between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTouxiang(UpdateTouxiangUrl updateTouxiangUrl) {
        Log.e("DTQ", "updateTouxiang updateTouxiangUrl = " + updateTouxiangUrl.getUrl());
        // An empty URL keeps the current avatar and url. A new one replaces both and animates in
        // with zoom_in. Glide.with(this) ties the load to the fragment's lifecycle.
        if (!TextUtils.isEmpty(updateTouxiangUrl.getUrl())) {
            url = updateTouxiangUrl.getUrl();
            Glide.with(this)
                    .load(updateTouxiangUrl.getUrl())
                    .transition(GenericTransitionOptions.with(R.anim.zoom_in))
                    .into(ivTouxian);
        }
        /**
         * 성별 구분
         */
        if ("1".equals(updateTouxiangUrl.getGender())) {
            // Only "1" selects the boy icon here. Every other value, null included, sets code "2"
            // and the girl icon.
            tvGender.setText("男");
            gender = "1";
            iv_gender.setBackgroundResource(R.mipmap.boy);
        } else {
            tvGender.setText("女");
            iv_gender.setBackgroundResource(R.mipmap.girl);
            gender = "2";
        }
        Log.e("DTQ", "name = " + updateTouxiangUrl.getName());
        // The name is copied exactly as the event gives it, even when empty.
        tvName.setText(updateTouxiangUrl.getName());

        /**
         * 수정에 결과를 요청
         */

        getUserInfo();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event can reach updateTouxiang after its view fields
        // are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     *  개인 정보 가져오기
     */

    private void getUserInfo() {
        // Posts to GetUserInfo with no parameters through the token-carrying request helper. A
        // network failure or an exitLogin callback leaves the stored user info unchanged.
        RequestUtil.getInstance().requestTokenPost(ClinincManagerConstansUrl.GetUserInfo, null, new RequestUtil.RequestCallBack() {
            @Override
            public void exitLogin() {

            }

            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void response(String response) {
                Log.e("DTQ", "GetUserInfo = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 when code is missing, so only an explicit 1 counts as
                    // success. The whole response is then parsed into UserInfo with Gson and
                    // replaces the stored copy, without touching the views.
                    if (jsonObject.optInt("code") == 1) {
                        UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                        /**
                         * 데이터 저장
                         */
                        UserInfoManager.getInstance().setUserInfo(userInfo);

                    } else {

                        // The callback can arrive after the fragment has left its activity, when
                        // getActivity returns null. In that case the message is dropped.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Posting to the UI thread lets the Toast show whichever thread delivers
                        // the response. optString gives an empty message when msg is absent.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                /**
                                 * 오류 메시지 표시
                                 */
                                Toast.makeText(activity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is only logged, and the stored user info
                    // stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
