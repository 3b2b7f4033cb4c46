/*
 * Shows and edits the user's profile: avatar, nickname and gender, first filled from the Intent
 * extras "url", "name" and "gender". The gender buttons and the nickname field keep the userGender
 * and userName fields current. Changing the avatar goes through a permission check, a camera or
 * gallery choice in a BottomDialog, and onActivityResult, which turns the result into a file path
 * that uploadBitmap sends on a worker thread, storing the returned URL in headImg. The save layout
 * passes the three fields to UserInfoManager.sureModify and, on success, posts an
 * UpdateTouxiangUrl event and closes. Other rows open ModifySecretActivity, agreement pages in
 * WebViewActivity, or confirmation dialogs that clear the login token and restart LoginActivity.
 */
package com.welnelio.controller.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.welnelio.controller.R;
import com.welnelio.controller.bean.UpdateTouxiangUrl;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.AgreementDialog;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CircleImageView;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.MSharePreferenceUtil;
import com.welnelio.controller.utils.RequestUtil;
import com.welnelio.controller.utils.StatusBarUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity {

    /**
     * Folder on shared external storage that receives the camera photo. It is computed once, when
     * the class loads.
     */
    public static final String HEAD_ICON_DIC = Environment.getExternalStorageDirectory() + File.separator + "headIcon";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.btn_boy)
    TextView btn_boy;
    @BindView(R.id.btn_girl)
    TextView btn_girl;
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.layout_phone)
    ConstraintLayout layout_phone;
    @BindView(R.id.layout_login)
    ConstraintLayout layout_login;
    @BindView(R.id.layout_sure)
    ConstraintLayout layout_sure;
    @BindView(R.id.layout_destroy)
    ConstraintLayout layout_destroy;
    /**
     * Gender code sent on save, "1" or "2" per the comments in the button handlers. It holds the
     * extra as passed, which can be null, until a gender button is tapped.
     */
    private String userGender;
    /**
     * URL sent on save. It starts as the url extra and changes only after a successful avatar
     * upload.
     */
    private String headImg;
    /**
     * Follows tvNick through the TextWatcher. Save is refused while it is null or empty.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        showStatusBar(true);
        setTitleVisible(true, "个人信息");
        String gender = getIntent().getStringExtra("gender");
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        // updateData calls tvNick.setText before the TextWatcher is added below, so it sets
        // userName itself instead of relying on afterTextChanged.
        updateData(url, gender, name);
        // Must run before openCamera, which hands headIconFile to the camera as its output target.
        initHeadIconFile();
        // Created here so setIMageYa and the upload callbacks can show and dismiss it.
        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
        layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyInfoActivity.this, ModifySecretActivity.class);
                startActivity(intent);
            }
        });
        //退出登录
        layout_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button listeners read customDialog when they are clicked, which is after
                // this assignment and show(), so the field already holds this dialog.
                customDialog = new CommonCustomDialog.Builder(MyInfoActivity.this)
                        .setTitle("确认退出登录吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                // The stored login token is set to an empty string. Then
                                // LoginActivity starts with NEW_TASK and CLEAR_TASK, which removes
                                // this activity and the rest of its task from the back stack.
                                UserInfoManager.getInstance().editApp();
                                MSharePreferenceUtil.getInstance().putString(MyInfoActivity.this, "loginToken", "");
                                Intent intent = new Intent(MyInfoActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).create();
                customDialog.show();
            }
        });
        ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraDialog();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so either blocks the save. A
                // name made only of spaces still passes.
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(MyInfoActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both callbacks switch to the UI thread through runOnUiThread before they show a
                // toast or finish the activity.
                UserInfoManager.getInstance().sureModify(userGender, headImg, userName, new UserInfoManager.ModifyCallback() {
                    @Override
                    public void success(String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // The event carries the values that were just saved and is posted
                                // before finish(), so subscribers receive it while this screen
                                // closes.
                                EventBus.getDefault().post(new UpdateTouxiangUrl(headImg,userName,userGender));
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
            }
        });
        btn_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles rather than forces selection. For example, tapping btn_boy while it
                // is selected clears it and sets userGender to "2" without selecting btn_girl, so
                // neither button appears selected while "2" is stored. btn_girl mirrors this with
                // "1".
                btn_boy.setSelected(!btn_boy.isSelected());
                if (btn_boy.isSelected()) {
                    //男为1 女为2
                    userGender = "1";
                    btn_girl.setSelected(false);
                } else {
                    userGender = "2";
                }
            }
        });
        btn_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_girl.setSelected(!btn_girl.isSelected());
                if (btn_girl.isSelected()) {
                    //男为1 女为2
                    userGender = "2";
                    btn_boy.setSelected(false);
                } else {
                    userGender = "1";
                }
            }
        });
        // Only afterTextChanged does work: it copies the full current text into userName after
        // each edit.
        tvNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userName = s.toString();
            }
        });
    }

    //点击修改头像
    public void showCameraDialog() {
        // Both storage permissions must be granted before the chooser shows. Otherwise
        // showPermiDialog(1) explains the need, requests them and then shows the same chooser.
        int checkWritePermission = ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkReadPermission = ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (checkWritePermission != PackageManager.PERMISSION_GRANTED || checkReadPermission != PackageManager.PERMISSION_GRANTED) {
            showPermiDialog(1);
            return;
        }
        BottomDialog bottomDialog = new BottomDialog(MyInfoActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
            @Override
            public void clickItem(int position) {
                // Position 0 is the camera and position 1 is the gallery. Any other position does
                // nothing.
                switch (position) {
                    case 0:
                        // The camera permission is checked only when the camera item is tapped. If
                        // it is missing, showPermiDialog(2) asks first.
                        if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //无权限请求权限
                            showPermiDialog(2);
                        } else {
                            openCamera();
                        }
                        break;
                    case 1:
                        //相册存储权限已经申请
                        selectImage();
                        break;
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * File name inside HEAD_ICON_DIC. Each photo overwrites the previous one.
     */
    private String headFileNameStr = "headIcon.jpg";
    /**
     * Null until initHeadIconFile runs. It points to the folder while that method checks it, then
     * to the file inside.
     */
    private File headIconFile = null;

    private void initHeadIconFile() {
        headIconFile = new File(HEAD_ICON_DIC);
        if (!headIconFile.exists()) {
            // The result of mkdirs is only logged, and a failure does not stop the flow.
            boolean iscreate = headIconFile.mkdirs();
            Log.e("DTQ", "iscreate = " + iscreate);
        }
        headIconFile = new File(HEAD_ICON_DIC, headFileNameStr);
    }

    //选择照片
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/image");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_CHOOSE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CODE_CHOOSE);
            } else {
                // Neither Intent has a handler, so the user gets a toast and no request is made.
                Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Uri imageUri;

    //打开相机
    private void openCamera() {
        // When external storage is not mounted, nothing happens and the user gets no message.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT <= 23) {
                imageUri = Uri.fromFile(headIconFile);
            } else {
                imageUri = FileProvider.getUriForFile(this,
                        APPUtils.getPackageName(this) + ".clipimg.fileprovider", headIconFile);
            }
            // Gives the receiving camera app read access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // With EXTRA_OUTPUT the camera writes the full photo to headIconFile. onActivityResult
            // therefore reads that file and ignores the returned Intent's data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }


    private SimpleDialog simpleDialog;
    /**
     * These two codes tell the camera result from the gallery result in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 110;
    private static final int REQUEST_CODE_CHOOSE = 120;

    /**
     * Sizes the status-bar placeholder view to the real status bar height and sets the bar color
     * to white.
     */
    private void initTopView() {
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = APPUtils.getStatusBarHeight(getResources());
        viewStatus.setLayoutParams(layoutParams);
        StatusBarUtil.setStatusBarColor2(this, R.color.white);
    }

    /**
     * Glide loads the avatar with the zoom_in animation only when url is non-empty. Otherwise the
     * image view keeps what the layout gives it.
     */
    private void updateData(String url, String userGender, String userName) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(ivTouxiang);
        }
        tvNick.setText(userName);
        // Only "1" selects btn_boy. "2", null or any other value selects btn_girl, while the
        // stored code stays as passed.
        if ("1".equals(userGender)) {
            btn_boy.setSelected(true);
            btn_girl.setSelected(false);
        } else {
            btn_boy.setSelected(false);
            btn_girl.setSelected(true);
        }
        this.userGender = userGender;
        this.headImg = url;
        this.userName = userName;
    }


    /**
     * ButterKnife binds this no-argument overload to rl_back. The one-argument onClick below
     * handles the other bound ids.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result Intent without a data Uri ends handling here. The camera branch reads
        // the photo from headIconFile instead of data.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null && data.getData() == null) {
            return;
        }
        if (data != null) {
            Log.i("DTQ", "data = " + data.getData());
        }
        // Only RESULT_OK results are handled, so a cancelled camera or picker leaves the avatar
        // unchanged.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The photo is read from headIconFile, where EXTRA_OUTPUT told the camera to write it.
            String path = headIconFile.getAbsolutePath();
            setIMageYa(path);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A gallery result whose Intent has no Uri has already returned above.
            handleImageOnKitKat(data);
        }
    }

    /**
     * Shows the loading dialog, previews the local file at once and starts the upload. The dialog
     * stays open until the upload callback dismisses it.
     */
    private void setIMageYa(String path) {
        simpleDialog.setContent("图片上传中...");
        simpleDialog.show();
        // 将拍摄的照片显示出来
        ivTouxiang.setImageURI(Uri.fromFile(new File(path)));
        // The type "head" is passed through unchanged to UserInfoManager.uploadZhengshu.
        uploadBitmap(path, "head");
    }

    public void uploadBitmap(String cameraPath, String type) {
        // uploadZhengshu runs on a new thread, not the main thread. Every UI step in its callback
        // goes through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfoManager.getInstance().uploadZhengshu(cameraPath, type, new RequestUtil.UploadBitmapCallBack() {
                    @Override
                    public void bitmapCallBack(String url) {
                        Log.e("DTQ", "uploadBitmap  url = " + url);
                        // An empty URL is a failed upload: nothing is stored.
                        if (TextUtils.isEmpty(url)) {
                            // headImg is left as it was, so a later save sends the earlier URL
                            // while the preview shows the new local image.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    simpleDialog.dismiss();
                                    Toast.makeText(MyInfoActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // headImg is set on the UI thread, the same thread as the save
                                // click handler that reads it.
                                headImg = url;
                                simpleDialog.dismiss();
                                Toast.makeText(MyInfoActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    //适配安卓4.4以上方法
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        // Turns the picked Uri into a file path. It handles media and downloads document Uris,
        // other content Uris and file Uris. A document Uri from any other authority leaves
        // imagePath null.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number. For example "image:42" splits to
                // "42", which gives the selection "_id=42" against the external images table.
                String id = docId.split(":")[1]; //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // ContentUriUtil resolves the downloads id and calls getImagePath for the query.
                imagePath = ContentUriUtil.downloadsDocumentPath(uri, docId, u -> getImagePath(u, null));
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // A null path from any branch ends the flow with a toast, and no upload starts.
        if (imagePath == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setIMageYa(imagePath);
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query gives no cursor, no
     * rows or no DATA column. The cursor is closed whenever one is returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // getColumnIndex returns -1 when the column is missing, hence the >= 0 check before
            // reading.
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (dataIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(dataIndex);
            }
            cursor.close();
        }
        return path;
    }

    private CommonCustomDialog customDialog;
    /**
     * Handles the three agreement links and the account-removal entry. Each case starts its own
     * activity or dialog, and any other id does nothing.
     */
    @OnClick({R.id.tv_login_destroy,R.id.tv_fw,R.id.tv_yinsi,R.id.tv_yh})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_fw:
                // Each agreement case opens WebViewActivity with a "title" and a "webUrl" extra.
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl",  "https://agreement.vendor.example/oss/z-html/manage_fuxy.html");
                startActivity(intent);
                break;
            case R.id.tv_yh:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("webUrl",  "https://agreement.vendor.example/oss/z-html/manage_yhzc.html");
                intent.putExtra("title","用户政策");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("webUrl",  "https://agreement.vendor.example/oss/z-html/manage_yszc.html");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
            // The confirm button runs the same steps as logout: editApp, clearing the token, then
            // restarting LoginActivity in a cleared task.
            case R.id.tv_login_destroy:
                customDialog = new CommonCustomDialog.Builder(MyInfoActivity.this)
                        .setTitleBold("确认注销用户吗？",true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                            }
                        }).setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                UserInfoManager.getInstance().editApp();
                                MSharePreferenceUtil.getInstance().putString(MyInfoActivity.this, "loginToken", "");
                                Intent intent = new Intent(MyInfoActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).create();
                customDialog.show();
                break;
            default:
                break;
        }
    }

    private AgreementDialog agreementDialog;

    /**
     * Shows an explanation dialog before the system request. The dialog can't be cancelled, so the
     * user must pick a button, and "不同意" only dismisses it. fuc 1 requests both storage
     * permissions and then shows the camera or gallery chooser; fuc 2 requests CAMERA and then
     * opens the camera. Any other value only dismisses the dialog.
     */
    private void showPermiDialog(int fuc) {
        agreementDialog = new AgreementDialog.Builder(this)
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementDialog.dismiss();
                        // Once storage is granted, the chooser below may still need to ask for
                        // CAMERA if the camera item is picked.
                        if (fuc == 1) {
                            PermissionsUtil.requestPermission(MyInfoActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    //权限通过
                                    BottomDialog bottomDialog = new BottomDialog(MyInfoActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                                        @Override
                                        public void clickItem(int position) {
                                            switch (position) {
                                                case 0:
                                                    // Same check as in showCameraDialog, but here a
                                                    // missing permission goes straight to the system
                                                    // request without the explanation dialog a second
                                                    // time.
                                                    if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                        //无权限请求权限
                                                        PermissionsUtil.requestPermission(MyInfoActivity.this, new PermissionListener() {
                                                            @Override
                                                            public void permissionGranted(@NonNull String[] permissions) {
                                                                openCamera();
                                                            }

                                                            @Override
                                                            public void permissionDenied(@NonNull String[] permissions) {
                                                                Toast.makeText(MyInfoActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }, Manifest.permission.CAMERA);
                                                    } else {
                                                        openCamera();
                                                    }
                                                    break;
                                                case 1:
                                                    //相册存储权限已经申请
                                                    selectImage();
                                                    break;
                                            }
                                        }
                                    });
                                    bottomDialog.show();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    //权限拒绝
                                    Toast.makeText(MyInfoActivity.this, "请允许手机存储权限后使用此功能", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else if (fuc == 2) {
                            // A denial only shows a toast, and tapping the avatar again repeats
                            // the whole flow.
                            PermissionsUtil.requestPermission(MyInfoActivity.this, new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    openCamera();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                    Toast.makeText(MyInfoActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.CAMERA);
                        }
                    }
                }).setNegativeButton("不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementDialog.dismiss();
                    }
                }).setTitle("更换头像功能")
                .setMessage("需要向您申请相机权限和访问相册权限,是否同意？")
                .create();
        // Blocks dismissal by the back key or an outside tap, so one of the two buttons decides
        // what happens.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }
}
