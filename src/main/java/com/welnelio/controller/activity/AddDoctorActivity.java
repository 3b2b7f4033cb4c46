/*
 * Collects a new doctor's details on one screen, checks them, and submits them as a string map
 * through BusinessManager.addDoctor. Clicks on gender, hospital type, the region picker and the
 * specialty popup write their choices into paramsMap or into the views. The clinic comes back from
 * SearchClinicActivity under request code 200 and sets clinicId, which must exist before photos
 * can be picked. Certificate photos come from the camera (110) or the gallery (120) and are shown
 * in the slot chosen by position. Each is then uploaded on a background thread whose callback
 * stores the returned URL in paramsMap. The add button validates fields in order, fills the
 * remaining keys and asks for confirmation before submitting.
 */
package com.welnelio.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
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

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.welnelio.controller.R;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.manager.BusinessManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.PhotoUtil;
import com.welnelio.controller.utils.RequestUtil;

import java.io.File;
import java.util.HashMap;

//新增医生界面
public class AddDoctorActivity extends BaseActivity {

    @BindView(R.id.edit_doctor_name)
    EditText edit_doctor_name;
    @BindView(R.id.edit_mima)
    EditText edit_mima;//密码
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.iv_direction)
    ImageView iv_direction;
    @BindView(R.id.fangxiang)
    ConstraintLayout fangxiang;
    @BindView(R.id.tv_clinicname)
    TextView tv_clinicname;//医院名称
    @BindView(R.id.tv_boy)
    TextView tv_boy;//性别
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.tv_phone_num)
    EditText tv_phone_num;//手机号
    @BindView(R.id.tv_zhensuo)
    TextView tv_zhensuo;
    @BindView(R.id.tv_hospitol)
    TextView tv_hospitol;

    //资格证
    @BindView(R.id.rl_zhensuo_zigezheng1)
    RelativeLayout rl_zhensuo_zigezheng1;
    @BindView(R.id.rl_zigezheng1)
    RelativeLayout rl_zigezheng1;
    @BindView(R.id.rl_zigezheng2)
    RelativeLayout rl_zigezheng2;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_11)
    ImageView iv_11;
    @BindView(R.id.tv_address)
    TextView tv_address;//医院地址

    //省市区
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_add)
    TextView tv_add;//添加医生
    /**
     * Created anew by each showDialog call; its own button handlers and the addDoctor callbacks
     * dismiss it.
     */
    private CommonCustomDialog customDialog;

    private ListPopupWindow listPopupWindow;
    /**
     * Tracks whether the specialty popup is open so the fangxiang click can toggle it; the popup's
     * dismiss listener resets it to false when the popup closes any other way, such as after an
     * item is picked.
     */
    private boolean isShow;
    /**
     * Items of the specialty popup; the clicked index picks the text written into tv_zhiwei, which
     * is sent as doctorMajor on submit.
     */
    private String[] showList = {"儿牙", "正畸", "种植", "全科", "其他"};
    /**
     * Region ids set by the picker's onSelected and copied into paramsMap as province, city and
     * area.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    // 创建HashMap对象，以键值对形式存储数据
    private HashMap<String, String> paramsMap = new HashMap<>();
    private JDCityPicker cityPicker;
    private SimpleDialog simpleDialog;//上传图片的Dialog
    //选择的证书的来源
    private int position;
    /**
     * Camera output file, set by initHeadIconFile to headIcon.jpg inside HEAD_ICON_DIC; every
     * camera shot reuses and overwrites this same file.
     */
    private File headIconFile = null;
    /**
     * Directory directly under the external storage root; initHeadIconFile creates it if missing.
     */
    public static final String HEAD_ICON_DIC = Environment.getExternalStorageDirectory() + File.separator + "headIcon";
    private String headFileNameStr = "headIcon.jpg";
    /**
     * Uri handed to the camera as EXTRA_OUTPUT: a file Uri up to API 23, a FileProvider content
     * Uri above that.
     */
    private Uri imageUri;

    /**
     * One handler for all bound views listed here; an id with no case in the switch does nothing.
     */
    @OnClick({2131296854, R.id.tv_zhanghao, R.id.fangxiang, R.id.tv_boy, R.id.tv_girl, R.id.tv_hospitol, R.id.tv_zhensuo, R.id.rl_zhensuo_zigezheng1, R.id.rl_zigezheng1, R.id.rl_zigezheng2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_boy:
                tv_boy.setSelected(true);
                tv_girl.setSelected(false);
                // Gender is stored as "1" for tv_boy and "2" for tv_girl; the submit check reads
                // the selected state of these two views, not the map.
                paramsMap.put("doctorGender", "1");
                break;
            case R.id.tv_girl:
                tv_boy.setSelected(false);
                tv_girl.setSelected(true);
                paramsMap.put("doctorGender", "2");
                break;

            case R.id.tv_hospitol://正规医院
                tv_zhensuo.setSelected(false);
                tv_hospitol.setSelected(true);
                // Department is "2" for a hospital and "1" for a clinic; the two views are kept
                // mutually exclusive.
                paramsMap.put("department", "2");
                break;
            case R.id.tv_zhensuo: //诊所
                tv_zhensuo.setSelected(true);
                tv_hospitol.setSelected(false);
                paramsMap.put("department", "1");
                break;
            case R.id.tv_zhanghao:
                // Hides the soft keyboard so it does not cover the region picker that opens next.
                PhotoUtil.hideKeyboard(this);
                initAdapterBtn();
                break;
            case R.id.fangxiang:
                // Toggles the specialty popup; the arrow icon is only reset in the popup's dismiss
                // listener.
                if (isShow) {
                    listPopupWindow.dismiss();
                    isShow = false;
                } else {
                    listPopupWindow.show();
                    isShow = true;
                }
                break;

            //营业执照
            case R.id.rl_zhensuo_zigezheng1:
                // position records which slot the coming photo belongs to and is read again in
                // onActivityResult, so it must be set before the menu opens. 3 goes to iv_11, 1 to
                // iv_1, 2 to iv_2.
                position = 3;
                showCameraDialog();
                break;

            //医生执业证
            case R.id.rl_zigezheng1:
                position = 1;
                showCameraDialog();
                break;
            //资格证
            case R.id.rl_zigezheng2:
                position = 2;
                showCameraDialog();
                break;
        }
    }

    //弹出底部菜单，获取图片
    public void showCameraDialog() {
        // clinicId is only set by a clinic search result (request 200), so no photo can be picked
        // before a clinic is chosen; every upload sends clinicId.
        if(TextUtils.isEmpty(clinicId)){
            Toast.makeText(this,"请先输入医院名称",Toast.LENGTH_SHORT).show();
            return;
        }
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // If either storage permission is missing, both are requested and the bottom menu opens
        // only from the granted callback; a denial shows a message and nothing else happens.
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    new BottomDialog(AddDoctorActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                        @Override
                        public void clickItem(int which) {
                            // Menu item 0 takes a photo and item 1 picks from the gallery; any
                            // other value does nothing.
                            switch (which) {
                                case 0:
                                    // Camera permission is checked separately, only once the user
                                    // picks the camera item, and openCamera runs either directly
                                    // or from the grant callback.
                                    if (ContextCompat.checkSelfPermission(AddDoctorActivity.this, Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        PermissionsUtil.requestPermission(AddDoctorActivity.this, new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                openCamera();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(AddDoctorActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA);
                                    } else {
                                        openCamera();
                                    }
                                    break;
                                case 1:
                                    selectImage();
                                    break;
                            }
                        }
                    }).show();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    Toast.makeText(AddDoctorActivity.this, "请允许手机存储权限后使用此功能", Toast.LENGTH_SHORT).show();

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Same menu as the branch above, shown at once because both storage permissions are
            // already granted.
            new BottomDialog(AddDoctorActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                @Override
                public void clickItem(int which) {
                    switch (which) {
                        case 0:
                            if (ContextCompat.checkSelfPermission(AddDoctorActivity.this, Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionsUtil.requestPermission(AddDoctorActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        openCamera();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        Toast.makeText(AddDoctorActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.CAMERA);
                            } else {
                                openCamera();
                            }
                            break;
                        case 1:
                            selectImage();
                            break;
                    }
                }
            }).show();
        }
    }

    //打开相机
    private void openCamera() {
        // Runs only while external storage is mounted; otherwise it returns without starting
        // anything or telling the user.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // File Uris are used up to API 23. Newer versions get a FileProvider Uri whose
            // authority is the package name plus ".clipimg.fileprovider", which has to match a
            // provider declared for the app.
            if (Build.VERSION.SDK_INT <= 23) {
                imageUri = Uri.fromFile(headIconFile);
            } else {
                imageUri = FileProvider.getUriForFile(this, APPUtils.getPackageName(this) + ".clipimg.fileprovider", headIconFile);
            }
            // Lets the camera app access the Uri it writes to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The camera writes the full image into headIconFile, so onActivityResult reads that
            // file and ignores the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 110);
        }
    }

    //从相册中选择图片
    public void selectImage() {
        // ACTION_PICK is tried first; if no app handles it, ACTION_GET_CONTENT is used; both
        // report back under request code 120.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 120);
        } else {
            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
            intent1.setType("image/*");
            if (intent1.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent1, 120);
            } else {
                Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo is already in headIconFile, so its path goes straight to the
        // slot chosen by position.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            String absolutePath = headIconFile.getAbsolutePath();
            setIMageYa(position, absolutePath);
        } else if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            // Gallery result: the returned Uri is turned into a file path before uploading.
            handleImageOnKitKat(data);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            //获取从搜索页中的返回回来的数据
            Bundle bz = data.getBundleExtra("clinicBundle");
            // Fields of the clinic chosen on the search page, all read from the "clinicBundle"
            // extra.
            String clinicName = bz.getString("clinicName");
            String estiblishTime = bz.getString("estiblishTime");
            String legalPersonName = bz.getString("legalPersonName");
            String regCapital = bz.getString("regCapital");
            String regStatus = bz.getString("regStatus");
            String clinicId = bz.getString("clinicId");

            // Kept in fields because clinicId gates showCameraDialog and is passed with each
            // certificate upload.
            this.estiblishTime = estiblishTime;
            this.legalPersonName = legalPersonName;
            this.regCapital = regCapital;
            this.regStatus = regStatus;
            this.clinicId = clinicId;

            // Also written into paramsMap so they are submitted with the doctor.
            paramsMap.put("estiblishTime", estiblishTime);
            paramsMap.put("legalPersonName", legalPersonName);
            paramsMap.put("regCapital", regCapital);
            paramsMap.put("regStatus", regStatus);
            paramsMap.put("clinicId", clinicId);

            tv_clinicname.setText(clinicName);

        }
    }

    /**
     * Set only by a clinic search result; null until one arrives.
     */
    private String clinicId;
    private String estiblishTime;
    private String legalPersonName;
    private String regCapital;
    private String regStatus;

    /**
     * Shows the loading dialog, previews the image in the slot chosen by position and starts its
     * upload. The loading dialog is closed by the upload callback.
     */
    private void setIMageYa(int position, String absolutePath) {
        // Shown before the upload starts; uploadBitmap's callback dismisses it both on success and
        // on an empty URL.
        simpleDialog.setContent("图片上传中...");
        simpleDialog.show();
        switch (position) {
            case 1:
                // Decodes the whole file into a Bitmap on the UI thread and hands it to Glide for
                // the preview.
                Glide.with(this).load(BitmapFactory.decodeFile(absolutePath)).into(iv_1);

                // The last argument tells the upload callback which paramsMap key gets the URL:
                // 10, 11 and 12 map to three different keys.
                uploadBitmap(absolutePath, "qualificationCertificateOne", clinicId, 10);
                break;
            case 2:
                Glide.with(this).load(BitmapFactory.decodeFile(absolutePath)).into(iv_2);
                uploadBitmap(absolutePath, "qualificationCertificateTwo", clinicId, 11);
                break;

            case 3:
                Glide.with(this).load(BitmapFactory.decodeFile(absolutePath)).into(iv_11);
                // Slot 3 passes 12, so its returned URL is stored under businessLicenseUrl.
                uploadBitmap(absolutePath, "qualificationCertificateTwo", clinicId, 12);
                break;
        }
    }

    //将得到的图片 上传到服务器
    public void uploadBitmap(String cameraPath, String type, String clinicId, int from) {
        // The upload call runs on a new plain thread. All UI work in the callback is posted with
        // runOnUiThread, so it runs on the main thread whichever thread the callback arrives on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //子线程上传图片到服务器的方法
                UserInfoManager.getInstance().uploadDoctorZhengshu(cameraPath, type, clinicId, new RequestUtil.UploadBitmapCallBack() {
                    @Override
                    public void bitmapCallBack(String picPath) {
                        Log.e("DTQ", "add doctor url =" + picPath);
                        // An empty URL is a failed upload: nothing is stored.
                        if (TextUtils.isEmpty(picPath)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    simpleDialog.dismiss();
                                    Toast.makeText(AddDoctorActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        // 10 stores qualificationCertificateOne, 11 stores
                        // qualificationCertificateTwo, 12 stores businessLicenseUrl. Any other
                        // value stores nothing but still reports success. Submit requires only the
                        // first two keys.
                        if (from == 10) {
                            paramsMap.put("qualificationCertificateOne", picPath);
                        } else if (from == 11) {
                            paramsMap.put("qualificationCertificateTwo", picPath);
                        } else if (from == 12) {
                            paramsMap.put("businessLicenseUrl", picPath);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                simpleDialog.dismiss();
                                Toast.makeText(AddDoctorActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Turns a gallery result Uri into a file path. Media documents are looked up in MediaStore by
     * _ID, and download documents through the public downloads Uri. Other content Uris are queried
     * directly, and file Uris give their path as is. A Uri that gives no path shows a message and
     * nothing is uploaded.
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form "type:number", and the part after the colon is the
                // MediaStore row id. For example, "image:42" gives the selection "_id=42".
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The lambda lets ContentUriUtil query a resolved Uri through getImagePath without
                // a selection.
                imagePath = ContentUriUtil.downloadsDocumentPath(uri, docId, u -> getImagePath(u, null));
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // Also reached for document Uris from any other authority, since imagePath then stays
        // null.
        if (imagePath == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the position that was set when the photo menu was opened.
        setIMageYa(position, imagePath);
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query gives no cursor, no
     * rows or no DATA column, and the cursor is closed whenever one was returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // getColumnIndex gives -1 when the column is absent, hence the >= 0 check before
            // reading.
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (dataIndex >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(dataIndex);
            }
            cursor.close();
        }
        return path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctor);
        // Must follow setContentView so the bound views exist; every @BindView field is null
        // before this call.
        ButterKnife.bind(this);

        showStatusBar(true);
        setTitleVisible(true, "新增医生");
        // The popup is anchored to tv_zhiwei, and a picked item writes into tv_zhiwei;
        // iv_direction is reset when the popup closes.
        showListPopulWindow(tv_zhiwei, iv_direction, tv_zhiwei);
        // Created here so it exists before any upload can show it.
        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
        initData();
        // Checks run in a fixed order: name, gender, phone, password, specialty, clinic, hospital
        // type, region, address, certificates. The first failure shows a message and returns.
        // Values are written to paramsMap as each check passes, so a failed attempt leaves earlier
        // keys set until the next attempt overwrites them.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edit_doctor_name.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!tv_boy.isSelected() && !tv_girl.isSelected()) {
                    Toast.makeText(AddDoctorActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    paramsMap.put("doctorName", edit_doctor_name.getText().toString());
                }

                if (TextUtils.isEmpty(tv_phone_num.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!PhoneUtils.isMobilPhone(tv_phone_num.getText().toString())) {
                    Toast.makeText(AddDoctorActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else
                    paramsMap.put("doctorPhone", tv_phone_num.getText().toString());
                if (TextUtils.isEmpty(edit_mima.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                } else
                    paramsMap.put("doctorPassword", edit_mima.getText().toString());
                if (TextUtils.isEmpty(tv_zhiwei.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请选择专业方向", Toast.LENGTH_SHORT).show();
                    return;
                } else
                    paramsMap.put("doctorMajor", tv_zhiwei.getText().toString());
                if (TextUtils.isEmpty(tv_clinicname.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请选择医院名称", Toast.LENGTH_SHORT).show();
                    return;
                } else
                    paramsMap.put("clinicName", tv_clinicname.getText().toString());

                if (!tv_zhensuo.isSelected() && !tv_hospitol.isSelected()) {
                    Toast.makeText(AddDoctorActivity.this, "请选择医院类型", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_zhanghao.getText())) {
                    Toast.makeText(AddDoctorActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (TextUtils.isEmpty(tv_address.getText())) {
                        Toast.makeText(AddDoctorActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                        return;
                    } else
                        paramsMap.put("addressInfo", tv_address.getText().toString());
                }
                // Only the two qualification certificates are required; the business licence URL
                // is not checked.
                if (TextUtils.isEmpty(paramsMap.get("qualificationCertificateOne")) || TextUtils.isEmpty(paramsMap.get("qualificationCertificateTwo"))) {
                    Toast.makeText(AddDoctorActivity.this, "请上传医生资格证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing is sent until the user confirms in this dialog.
                showDialog();

            }
        });

        // headIconFile must point at the output file before openCamera runs; it is set here,
        // before any click can reach the camera.
        initHeadIconFile();

        // Opens the clinic search page; its result arrives in onActivityResult under request code
        // 200.
        tv_clinicname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddDoctorActivity.this, SearchClinicActivity.class);
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * The confirm button sends paramsMap through addDoctor. Success shows the server message and
     * closes the screen, while failure shows the message and keeps the form so the user can edit
     * and retry.
     */
    private void showDialog() {
        customDialog = new CommonCustomDialog.Builder(this)
                .setTitle("确认添加吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //提交新医生
                        BusinessManager.getInstance().addDoctor(paramsMap, new BusinessManager.AddDoctorCallback() {
                            @Override
                            public void success(String msg) {
                                // UI work is posted to the main thread because the callback's
                                // thread is not assumed.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AddDoctorActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                        finish();
                                    }
                                });


                            }

                            @Override
                            public void fail(final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AddDoctorActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        customDialog.dismiss();
                                    }
                                });
                            }
                        });

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        customDialog.dismiss();
                    }
                })
                .create();
        // A touch outside does not close the dialog; only the two buttons or the request result
        // do.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private boolean isNeedSearch;


    private void initData() {
        // Returns false so the touch still reaches the view's click listener, which opens the
        // clinic search.
        tv_clinicname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isNeedSearch = true;
                    tv_clinicname.setCursorVisible(true);  //再次点击显示光标
                }
                return false;
            }
        });
    }

    /**
     * Called with tv_zhiwei as both the anchor view and the text target.
     */
    private void showListPopulWindow(final TextView view, final ImageView iv_down, final TextView textView) {
        listPopupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, showList);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setVerticalOffset(5);
        listPopupWindow.setAnchorView(view);
        // Non-modal, so touches outside still reach other views, including the fangxiang toggle.
        listPopupWindow.setModal(false);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The clicked index selects from showList; for example, index 1 writes "正畸".
                textView.setText(showList[i]);//科室

                listPopupWindow.dismiss();
            }
        });

        // Any close resets isShow and the arrow icon, which keeps the fangxiang toggle in step
        // after an item pick.
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("DTQ", "listPopupWindow onDismiss");
                listPopupWindow.dismiss();
                isShow = false;
                iv_down.setBackgroundResource(R.mipmap.down);
            }
        });

    }

    //初始化AdapterBtn
    private void initAdapterBtn() {
        // One picker is reused, but its config and listener are set again on every open.
        if (cityPicker == null) {
            cityPicker = new JDCityPicker();
        }

        //配置地址选择器
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // Province, city and district columns, so onSelected gets all three beans.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        //监听选择点击事件及返回结果
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids go to the fields and to paramsMap; names are joined with "-" for display, so
                // picks A, B and C show as "A-B-C".
                provinceCode = province.getId();
                cityCode = city.getId();
                areaCode = district.getId();

                paramsMap.put("province", provinceCode);
                paramsMap.put("city", cityCode);
                paramsMap.put("area", areaCode);

                tv_zhanghao.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                // Black text marks a chosen region.
                tv_zhanghao.setTextColor(Color.parseColor("#000000"));
            }

            // Cancelling keeps any earlier choice and its stored ids.
            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }


    /**
     * headIconFile first names the directory, which is created if missing, and is then replaced by
     * the file inside it.
     */
    private void initHeadIconFile() {
        headIconFile = new File(HEAD_ICON_DIC);
        if (!headIconFile.exists()) {
            boolean iscreate = headIconFile.mkdirs();
            // A failed mkdirs is only logged; the camera would then be handed a path in a missing
            // directory.
            Log.e("DTQ", "iscreate = " + iscreate);
        }
        headIconFile = new File(HEAD_ICON_DIC, headFileNameStr);
    }


}
