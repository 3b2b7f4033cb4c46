/*
 * Collects the fields for a new order on one Android screen: a product category and a quantity per
 * model, the recipient's name and phone, a region and street address, an invoice type, optional
 * remarks and an uploaded payment-voucher image. The screen then submits them as one JSON object.
 * Each input handler writes its result straight into the shared addDingDanMap, and model
 * quantities are kept in inputMap. The submit button checks the fields in a fixed order, merges
 * the two maps into JSON and shows a confirmation dialog. Only that dialog calls
 * AgentManager.createDingDan. Camera (110), gallery (120) and default-address (180) results come
 * back through onActivityResult.
 */
package com.welnelio.controller.activity.agent;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputType;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.welnelio.controller.R;
import com.welnelio.controller.activity.BaseActivity;
import com.welnelio.controller.activity.business.AccountSelectDialog;
import com.welnelio.controller.adapter.agent.ProductTypeAdapter;
import com.welnelio.controller.bean.FapiaoBean;
import com.welnelio.controller.bean.ProductBean;
import com.welnelio.controller.bean.agent.MyAddressBean;
import com.welnelio.controller.bean.agent.XinghaoBean;
import com.welnelio.controller.bean.update.UpdateDingDan;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;
import com.welnelio.controller.datepicker.style.cityjd.JDCityConfig;
import com.welnelio.controller.datepicker.style.cityjd.JDCityPicker;
import com.welnelio.controller.manager.AgentManager;
import com.welnelio.controller.manager.UserInfoManager;
import com.welnelio.controller.ui.BottomDialog;
import com.welnelio.controller.ui.CommonCustomDialog;
import com.welnelio.controller.ui.SimpleDialog;
import com.welnelio.controller.utils.APPUtils;
import com.welnelio.controller.utils.ContentUriUtil;
import com.welnelio.controller.utils.PhoneUtils;
import com.welnelio.controller.utils.RequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views below are injected by ButterKnife.bind in onCreate, so they are null in field initializers
 * and before that call.
 */
public class AddDingDanActivity extends BaseActivity {

    @BindView(R.id.product_type_list)
    RecyclerView productTypeList;
    @BindView(R.id.productLayout)
    ConstraintLayout productLayout;
    @BindView(R.id.nameLayout)
    ConstraintLayout nameLayout;
    @BindView(R.id.addressLayout)
    ConstraintLayout addressLayout;
    @BindView(R.id.destinaitonLayout)
    ConstraintLayout destinaitonLayout;
    @BindView(R.id.billLayout)
    ConstraintLayout billLayout;
    @BindView(R.id.paymentVoucherLayout)
    ConstraintLayout paymentVoucherLayout;
    @BindView(R.id.productSelectTV)
    TextView productSelectTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.phoneTV)
    TextView phoneTV;
    @BindView(R.id.phoneLayout)
    ConstraintLayout phoneLayout;
    @BindView(R.id.addressTV)
    TextView addressTV;
    @BindView(R.id.destinationTV)
    TextView destinationTV;
    @BindView(R.id.billSelectTV)
    TextView billSelectTV;
    @BindView(R.id.paymentVoucherSelectTV)
    TextView paymentVoucherSelectTV;
    @BindView(R.id.btn_add_dingdan)
    TextView btnAddDingdan;
    @BindView(R.id.layout_add)
    ConstraintLayout layoutAdd;
    @BindView(R.id.defaultTV)
    TextView defaultTV;
    @BindView(R.id.totleTV)
    TextView totleTV;
    @BindView(R.id.totleLayout)
    ConstraintLayout totleLayout;
    @BindView(R.id.produceWarnTV)
    TextView produceWarnTV;
    @BindView(R.id.nameWarnTV)
    TextView nameWarnTV;
    @BindView(R.id.phoneWarnTV)
    TextView phoneWarnTV;
    @BindView(R.id.addressWarnTV)
    TextView addressWarnTV;
    @BindView(R.id.destinaitonWarnTV)
    TextView destinaitonWarnTV;
    @BindView(R.id.billWarnTV)
    TextView billWarnTV;
    @BindView(R.id.paymentVoucherWarnTV)
    TextView paymentVoucherWarnTV;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.remarksLayout)
    ConstraintLayout remarksLayout;
    @BindView(R.id.infoTV)
    TextView infoTV;

    /**
     * Sized when the activity object is built, before onCreate runs, from the category count in
     * the cached product data. onCreate fills it so that index i holds the dictionary id of
     * category i.
     */
    private String[] xinghao = new String[UserInfoManager.getInstance().getProductBean().getData().size()];
    private ProductTypeAdapter productTypeAdapter;
    /**
     * Models of the currently selected category. Their order matches the adapter rows, so
     * editComplete can turn a row position into a model id.
     */
    private List<XinghaoBean.DataDTO> xinghaoList = new ArrayList<>();
    /**
     * One-based category index as a string, e.g. the first entry in the dialog gives "1". It is
     * sent as productType.
     */
    private String selectPosition;
    private List<String> productList = new ArrayList<>();
    /**
     * Quantity per adapter row position, summed into the total. It is cleared whenever a different
     * category is picked.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    /**
     * Region ids from either the city picker or the default address, whichever ran last. They are
     * also copied into addDingDanMap.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private JDCityPicker cityPicker;
    private CommonCustomDialog customDialog;
    /**
     * One-based index of the chosen invoice entry as a string. It stays null until the popup item
     * is clicked, and the submit check stops on that.
     */
    private String fapiaoType;
    /**
     * Sized from the cached invoice list at construction. setRelationshipEdit fills it with the
     * display names, and list_fapiaoId gets the ids at matching indexes.
     */
    String[] list_relationship = new String[UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice().size()];
    String[] list_fapiaoId = new String[UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice().size()];
    @BindView(R.id.iv_direction)
    ImageView iv_direction;
    /**
     * Whether the invoice popup is believed open. The billLayout touch listener flips it, and an
     * item click sets it back to false.
     */
    private boolean isRelationshipShow;
    /**
     * Created on the first click of billLayout only. Later clicks see it non-null and return at
     * once.
     */
    private ListPopupWindow relationshipPopupWindow;

    /**
     * Top-level fields of the order JSON. Keys are written as each input is chosen, and all of
     * them are copied into the request at submit time.
     */
    private Map<String, Object> addDingDanMap = new HashMap<>();
    /**
     * Quantity per model dictionary id. At submit each entry becomes one element of the "list"
     * array.
     */
    private Map<String, Integer> inputMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ding_dan);
        ButterKnife.bind(this);
        setTitleVisible(true, "新增订单");
        showStatusBar(true);
        // The category list, the quantity adapter and the photo file are set up only when cached
        // product data exists.
        if (UserInfoManager.getInstance().getProductBean() != null) {
            // Fills xinghao and productList with the same index, so a position picked in the
            // category dialog maps straight to the id used to load that category's models.
            for (int i = 0; i < UserInfoManager.getInstance().getProductBean().getData().size(); i++) {
                xinghao[i] = UserInfoManager.getInstance().getProductBean().getData().get(i).getDictionaryItemId();
                productList.add(UserInfoManager.getInstance().getProductBean().getData().get(i).getDictionaryItemName());
            }
            productTypeList.setLayoutManager(new LinearLayoutManager(this));
            productTypeAdapter = new ProductTypeAdapter(productTypeList);
            productTypeList.setAdapter(productTypeAdapter);
            // The adapter calls back with a row's new quantity. The total is recomputed from every
            // stored row rather than adjusted by a difference.
            productTypeAdapter.setAddDingDanTypeIntf(new ProductTypeAdapter.AddDingDanTypeIntf() {
                @Override
                public void editComplete(int currentNum, int position) {
                    // Putting by position replaces a row's earlier value, so editing a row again
                    // does not count it twice. For example, rows 0 and 1 at 3 and 2 give 5;
                    // editing row 0 to 4 gives 6.
                    map.put(position, currentNum);
                    int totleNum = 0;
                    Iterator<Integer> iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        Integer key = iterator.next();
                        totleNum += map.get(key);
                        totleTV.setText(totleNum + "");
                    }
                    // Keyed by model id for the request body. A row edited to 0 stays in the map
                    // and is sent with number 0.
                    inputMap.put(xinghaoList.get(position).getDictionaryItemId(), currentNum);
                    // The sum is stored as totalNumber, so the request always carries the figure
                    // last shown in totleTV.
                    addDingDanMap.put("totalNumber", totleNum);
                }
            });
            initHeadIconFile();
        }
    }

    @OnClick({R.id.addressLayout, R.id.billLayout, R.id.paymentVoucherLayout, R.id.btn_add_dingdan,
            R.id.defaultTV, R.id.productLayout})
    public void onClick(View v) {
        // One handler serves the region row, invoice row, payment voucher row, submit button,
        // default-address link and category row.
        switch (v.getId()) {
            case R.id.addressLayout:
                // Region row opens the province-city-district picker.
                initAdapterBtn();
                break;
            case R.id.billLayout:
                // Invoice row builds its popup on the first click; later taps are handled by the
                // touch listener installed there.
                setRelationshipEdit();
                break;
            case R.id.btn_add_dingdan:
                // The total text is written by editComplete and cleared when the product type
                // changes, so this is empty until a quantity has been entered for the current type.
                if (TextUtils.isEmpty(totleTV.getText())) {
                    Toast.makeText(this, "请选择产品类型并输入数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in this order, and each failure shows a toast and returns. Fields
                // already put into addDingDanMap before the failing check stay there for the next
                // attempt.
                if (TextUtils.isEmpty(nameTV.getText())) {
                    Toast.makeText(this, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                addDingDanMap.put("receiveUser",nameTV.getText().toString());
                // Rejects an empty phone and any text that PhoneUtils.isMobilPhone does not
                // accept.
                if (TextUtils.isEmpty(phoneTV.getText()) || !PhoneUtils.isMobilPhone(phoneTV.getText().toString())) {
                    Toast.makeText(this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                addDingDanMap.put("receivePhone",phoneTV.getText().toString());
                // Rejects an empty region or any region text containing 选择. A chosen region is
                // written as province-city-district by initAdapterBtn or updateAddress, and those
                // also store the region codes.
                if (TextUtils.isEmpty(addressTV.getText()) || addressTV.getText().toString().contains("选择")) {
                    Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(destinationTV.getText())){
                    Toast.makeText(this, "请输入发货目的地", Toast.LENGTH_SHORT).show();
                    return;
                }
                addDingDanMap.put("receiveAddress",destinationTV.getText().toString());
                if(TextUtils.isEmpty(fapiaoType)){
                    Toast.makeText(this, "请选择发票类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Remarks are optional; the key is added only when text was typed.
                if(!TextUtils.isEmpty(remarksET.getText())){
                    addDingDanMap.put("orderRemark",remarksET.getText().toString());
                }
                // Each inputMap entry becomes {"number": qty, "productModel": modelId}. The order
                // follows HashMap iteration, not the order the rows appear on screen.
                JSONArray array = new JSONArray();
                int i =0 ;
                for(String key:inputMap.keySet()){
                    JSONObject dataObjt = new JSONObject();
                    try {
                        dataObjt.put("number",inputMap.get(key));
                        dataObjt.put("productModel",key);
                        // i grows only after a successful put, so the array indexes stay
                        // contiguous from 0.
                        array.put(i,dataObjt);
                        i++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                JSONObject addDingfan = new JSONObject();
                try {
                    // accumulate on a new object with no "list" key just stores the array under
                    // "list". The map entries are then added as sibling fields.
                    addDingfan.accumulate("list", array);
                    for(String k:addDingDanMap.keySet()){
                        addDingfan.put(k,addDingDanMap.get(k));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Nothing is sent yet. The JSON string is handed to the confirmation dialog, which
                // makes the request.
                showDialog(addDingfan.toString());
                break;
            case R.id.defaultTV:
                Intent intent3 = new Intent(this, DefaultAddressActivity.class);
                // Request code 180 is matched in onActivityResult, which fills the recipient
                // fields from the returned address.
                startActivityForResult(intent3, 180);
                break;
            case R.id.paymentVoucherLayout:
                showCameraDialog();
                break;
            case R.id.productLayout:
                // Category dialog. Choosing an entry resets all quantities and loads the models of
                // that category.
                AccountSelectDialog dialog = new AccountSelectDialog(this);
                dialog.addClickListener(new AccountSelectDialog.ClickListener() {
                    @Override
                    public void ensure(String data, int position) {
                        // Stores position plus one, e.g. position 2 becomes "3".
                        selectPosition = (position + 1) + "";
                        // Earlier quantities belong to the previous category's models, so the row
                        // map, the model map and the shown total are all cleared before new rows
                        // arrive.
                        map.clear();
                        inputMap.clear();
                        totleTV.setText("");
                        addDingDanMap.put("productType",selectPosition);
                        addDingDanMap.put("productName",data);
                        productSelectTV.setText(data);
                        productSelectTV.setTextColor(Color.parseColor("#000000"));
                        // Requests the models for the id at the same position. The success
                        // callback copies them from UserInfoManager and posts the adapter refresh
                        // to the UI thread with runOnUiThread.
                        UserInfoManager.getInstance().getPublicItemDictionary(xinghao[position], new UserInfoManager.GetPublicIntf() {
                            @Override
                            public void success() {
                                xinghaoList.clear();
                                xinghaoList.addAll(UserInfoManager.getInstance().getXinghaoBean().getData());
                                Log.e("DTQ", "xinghaoList .size = " + xinghaoList.size());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        productTypeAdapter.setData(xinghaoList);
                                        productTypeList.setAdapter(productTypeAdapter);
                                    }
                                });
                            }
                        });
                    }
                });
                // The dialog is shown first, and then given its entries and title.
                dialog.show();
                dialog.setdata(productList);
                dialog.setTitle("产品类型");
                break;
        }
    }

    /**
     * Fills the form from an address chosen on DefaultAddressActivity. It writes the same
     * receiveProvince, receiveCity and receiveArea keys as the region picker, so the later of the
     * two wins.
     */
    private void updateAddress(MyAddressBean myAddressBean) {
        nameTV.setText(myAddressBean.getName());
        phoneTV.setText(myAddressBean.getTel());
        addressTV.setText(myAddressBean.getProvinceName() + "-" + myAddressBean.getCityName() + "-" + myAddressBean.getAreaName());
        addressTV.setTextColor(getResources().getColor(R.color.black));
        provinceCode = myAddressBean.getProvinceCode();
        cityCode = myAddressBean.getCityCode();
        areaCode = myAddressBean.getAreaCode();
        // The street part goes into destinationTV, which the submit check sends as receiveAddress.
        destinationTV.setText(myAddressBean.getAddress());
        provinceCode = myAddressBean.getProvinceCode();
        cityCode = myAddressBean.getCityCode();
        areaCode = myAddressBean.getAreaCode();
        addDingDanMap.put("receiveCity",cityCode);
        addDingDanMap.put("receiveProvince",provinceCode);
        addDingDanMap.put("receiveArea",areaCode);
    }

    /**
     * 省市区地址选择器
     */
    private void initAdapterBtn() {
        // The picker object is kept between clicks, but it is re-initialized with a fresh
        // three-level config and listener on each click.
        if (cityPicker == null) {
            cityPicker = new JDCityPicker();
        }
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Shows the names joined by dashes and stores the ids. The ids, not the names, go
                // into the order map.
                addressTV.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                addressTV.setTextColor(getResources().getColor(R.color.black));
                provinceCode = province.getId();
                cityCode = city.getId();
                areaCode = district.getId();
                addDingDanMap.put("receiveCity",cityCode);
                addDingDanMap.put("receiveProvince",provinceCode);
                addDingDanMap.put("receiveArea",areaCode);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * The first click only builds the popup and puts a touch listener on billLayout. After that,
     * each touch release on billLayout opens or closes the popup. Because onTouch returns false,
     * the click still reaches onClick, which returns here early.
     */
    private void setRelationshipEdit() {
        if (relationshipPopupWindow != null) {
            return;
        }
        List<FapiaoBean.DataDTO.InvoiceDTO> fapiaoList = UserInfoManager.getInstance().getFapiaoBean().getData().getInvoice();
        // Copies invoice names and ids from the cached invoice list into the field arrays, at
        // matching indexes.
        for (int i = 0; i < fapiaoList.size(); i++) {
            list_relationship[i] = fapiaoList.get(i).getDictionaryItemName();
            list_fapiaoId[i] = fapiaoList.get(i).getDictionaryItemId();
        }
        ListPopupWindow finalListPopupWindow= (ListPopupWindow) showListPopulWindow(list_relationship,billSelectTV,iv_direction);
        relationshipPopupWindow = finalListPopupWindow;
        // TYPE_NULL stops the text field from taking typed input, so its value comes only from the
        // popup.
        billSelectTV.setInputType(InputType.TYPE_NULL);
        billLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    Log.e("DTQ","isRelationshipShow = "+isRelationshipShow);
                    // The arrow icon follows the toggle: up while the popup is shown, down once it
                    // is dismissed.
                    if (isRelationshipShow) {
                        iv_direction.setBackgroundResource(R.mipmap.down);
                        finalListPopupWindow.dismiss();
                        isRelationshipShow = false;
                    } else {
                        iv_direction.setBackgroundResource(R.mipmap.up);
                        finalListPopupWindow.show();
                        isRelationshipShow = true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Builds a non-modal list popup anchored under the given text view. Picking an entry writes
     * that entry's text into the view and sets the invoice type from its position.
     */
    private ListPopupWindow showListPopulWindow(String[] showList, TextView editText, ImageView showPic) {
        ListPopupWindow finalListPopupWindow = new ListPopupWindow(this);
        finalListPopupWindow.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, showList));
        // Places the list 5 pixels below the anchor.
        finalListPopupWindow.setVerticalOffset(5);
        finalListPopupWindow.setAnchorView(editText);
        finalListPopupWindow.setModal(false);

        // ListView的点击事件
        finalListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                Log.e("DTQ", "listPopupWindow onItemClick position = " + position);
                editText.setText(showList[position]);
                finalListPopupWindow.dismiss();
                isRelationshipShow = false;
                editText.setTextColor(getResources().getColor(R.color.black));
                // Invoice type is position plus one, e.g. the third entry gives "3". It is put
                // into addDingDanMap under invoiceType.
                fapiaoType = (position + 1) + "";
                addDingDanMap.put("invoiceType",fapiaoType);
            }
        });
        // Dismissal by any path, including a touch outside, resets the arrow icon to down.
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("DTQ", "listPopupWindow onDismiss");
                finalListPopupWindow.dismiss();
                showPic.setBackgroundResource(R.mipmap.down);
            }
        };
        finalListPopupWindow.setOnDismissListener(dismissListener);
        return finalListPopupWindow;
    }

    /**
     * 弹窗 打开摄像头
     */
    public void showCameraDialog() {
        // A value of 0 is PackageManager.PERMISSION_GRANTED. Both storage permissions must be held
        // before the source dialog opens; otherwise they are requested first, and the same dialog
        // opens once they are granted.
        int flag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int flag2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (flag == 0 && flag2 == 0) {
            BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                @Override
                public void clickItem(int pos) {
                    // Item 0 takes a photo and item 1 picks from the gallery. Camera permission is
                    // checked only when item 0 is chosen, and is requested if missing.
                    switch (pos) {
                        case 0:
                            int flag3 = ContextCompat.checkSelfPermission(AddDingDanActivity.this, Manifest.permission.CAMERA);
                            if (flag3 != 0) {
                                PermissionsUtil.requestPermission(AddDingDanActivity.this, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        openCamera();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        Toast.makeText(AddDingDanActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                    }
                                }, Manifest.permission.CAMERA);
                            } else {
                                openCamera();
                            }
                            break;
                        case 1:
                            selectImage();
                    }
                }
            });
            bottomDialog.show();
        } else {
            // Both storage permissions are requested together. A denial shows a toast and no
            // dialog.
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    BottomDialog bottomDialog = new BottomDialog(AddDingDanActivity.this, R.style.BottomFullDialog, new BottomDialog.BottomDialogCallBack() {
                        @Override
                        public void clickItem(int pos) {
                            switch (pos) {
                                case 0:
                                    int flag = ContextCompat.checkSelfPermission(AddDingDanActivity.this, Manifest.permission.CAMERA);
                                    if (flag != 0) {
                                        PermissionsUtil.requestPermission(AddDingDanActivity.this, new PermissionListener() {
                                            @Override
                                            public void permissionGranted(@NonNull String[] permissions) {
                                                openCamera();
                                            }

                                            @Override
                                            public void permissionDenied(@NonNull String[] permissions) {
                                                Toast.makeText(AddDingDanActivity.this, "请允许相机权限后使用", Toast.LENGTH_SHORT).show();
                                            }
                                        }, Manifest.permission.CAMERA);
                                    } else {
                                        openCamera();
                                    }
                                    break;
                                case 1:
                                    selectImage();
                            }
                        }
                    });
                    bottomDialog.show();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    Toast.makeText(AddDingDanActivity.this, "请允许手机存储权限后使用此功能", Toast.LENGTH_SHORT).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Tries ACTION_PICK first and falls back to ACTION_GET_CONTENT. Both use request code 120, so
     * onActivityResult handles them the same way.
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型" 所以这里我们这样写就可以了
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.startActivityForResult(intent, 120);
        } else {
            Intent intentCompat = new Intent(Intent.ACTION_GET_CONTENT);
            intentCompat.setType("image/*");
            if (intentCompat.resolveActivity(getPackageManager()) != null) {
                this.startActivityForResult(intentCompat, 120);
            } else {
                Toast.makeText(this, "未找到图片查看器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*********
     * 打开相机
     ***********/
    private void openCamera() {
        // Runs only when external storage is mounted; otherwise nothing happens.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // Up to API 23 a plain file URI is passed. Above that, the URI comes from FileProvider
            // under the authority package name plus ".clipimg.fileprovider".
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                imageUri = Uri.fromFile(headIconFile);
            } else {
                imageUri = FileProvider.getUriForFile(this, APPUtils.getPackageName(this) + ".clipimg.fileprovider", headIconFile);
            }
            // The camera app writes the full image into headIconFile through EXTRA_OUTPUT, and
            // onActivityResult reads that file path for request 110.
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(getImageByCamera, 110);
        }
    }

    /**
     * Decode options with sample size 2, i.e. half width and half height.
     */
    private BitmapFactory.Options options;
    private SimpleDialog simpleDialog;
    private File headIconFile = null;
    /**
     * Directory named headIcon at the external storage root. The camera output file is created
     * inside it.
     */
    public static final String HEAD_ICON_DIC = Environment.getExternalStorageDirectory()
            + File.separator + "headIcon";
    private Uri imageUri;
    /**
     * Fixed file name, so each new photo overwrites the previous one.
     */
    private String headFileNameStr = "headIcon.jpg";
    /**
     * Upload key of the voucher, set together with invoiceUrl when an upload succeeds.
     */
    private String fukuanPingzheng;

    private void initHeadIconFile() {
        // Creates the directory first if it is missing, then points headIconFile at the fixed file
        // inside it.
        headIconFile = new File(HEAD_ICON_DIC);
        if (!headIconFile.exists()) {
            boolean iscreate = headIconFile.mkdirs();
            Log.e("DTQ", "iscreate = " + iscreate);
        }
        headIconFile = new File(HEAD_ICON_DIC, headFileNameStr);
        options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        // The loading dialog is created here, so the upload path depends on onCreate having
        // reached this call.
        simpleDialog = new SimpleDialog(this, R.style.loading_dialog);
    }

    /***
     * 相机、相册及地址选择返回
     *
     ***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries no data Intent to read; the image is taken from the fixed file
        // the camera wrote.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            String path = headIconFile.getAbsolutePath();
            setIMageYa(path);
        } else if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            // A gallery result carries a URI, which is turned into a file path before uploading.
            handleImageOnKitKat(data);
        }

        // Default address result. The parcel under myAddressBean is applied only when present.
        if (requestCode == 180 && resultCode == Activity.RESULT_OK) {
            MyAddressBean myAddressBean = data.getParcelableExtra("myAddressBean");
            if (myAddressBean != null) {
                updateAddress(myAddressBean);
            }
        }
    }

    /**
     * Shows the loading dialog, then starts the upload with type "fukuan". The upload callback
     * closes the dialog.
     */
    private void setIMageYa(String path) {
        simpleDialog.setContent("图片上传中...");
        simpleDialog.show();
        uploadBitmap(path, "fukuan");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Media document ids have the form "image:123", so splitting on ':' gives "123" and the
        // query selects _id=123 from external images. Download documents are resolved through
        // ContentUriUtil, which uses getImagePath as its lookup.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                imagePath = ContentUriUtil.downloadsDocumentPath(uri, docId, u -> getImagePath(u, null));
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // When no branch matches, imagePath is still null and nothing is uploaded.
        if (imagePath == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setIMageYa(imagePath);
    }

    /**
     * Reads the DATA column of the first row. It returns null when the query gives no cursor, the
     * column is absent or there are no rows.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            // The cursor is closed on every path once it is non-null.
            cursor.close();
        }
        return path;
    }

    /**
     * The upload runs on a new thread and UI changes are posted back. The loading dialog closes
     * when the callback arrives, with a failure message when it brings no key.
     */
    public void uploadBitmap(final String cameraPath, String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The type string comes from the caller; setIMageYa passes "fukuan".
                UserInfoManager.getInstance().uploadZhengshu(cameraPath, type, new RequestUtil.UploadBitmapCallBack() {
                    @Override
                    public void bitmapCallBack(String key) {
                        // An empty URL is a failed upload: nothing is stored.
                        if (TextUtils.isEmpty(key)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    simpleDialog.dismiss();
                                    Toast.makeText(AddDingDanActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                paymentVoucherSelectTV.setText("已上传");
                                // The returned key is stored under invoiceUrl, and a later
                                // successful upload replaces it. The submit check does not look at
                                // this field.
                                addDingDanMap.put("invoiceUrl",key);
                                fukuanPingzheng = key;
                                simpleDialog.dismiss();
                                Toast.makeText(AddDingDanActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
            }
        }).start();
    }

    /**
     * Receives the JSON already built, so edits made while the dialog is open do not change what
     * is sent.
     */
    private void showDialog(String addDingfan){
        customDialog = new CommonCustomDialog.Builder(AddDingDanActivity.this)
                .setTitle("确认新增此订单吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("DTQ","addDingfan = "+addDingfan);
                        // The result comes back through callbacks that post their UI work with
                        // runOnUiThread.
                        AgentManager.getInstance().createDingDan(addDingfan, new AgentManager.AgentCallback<String>() {
                            @Override
                            public void success(String successBean) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        customDialog.dismiss();
                                        // Posts UpdateDingDan(true) on the default EventBus so
                                        // subscribers can refresh their order lists, shows the
                                        // returned message and closes this screen.
                                        EventBus.getDefault().post(new UpdateDingDan(true));
                                        Toast.makeText(AddDingDanActivity.this,successBean,Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void fail(String errorMsg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the dialog closes and the form stays filled
                                        // in, so the user can submit again.
                                        customDialog.dismiss();
                                        Toast.makeText(AddDingDanActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                })
                .create();
        // Touches outside the dialog do not close it; it closes only through its two buttons or
        // the request callback.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}
