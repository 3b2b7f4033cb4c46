/*
 * Keeps the province list that init loads once and reuses for each later sheet. showCityPicker
 * builds a new dialog on every call. The three lists and the current province and city belong to
 * that call's listeners, so several sheets never share selection state. A district click reports
 * the province and city chosen in the same sheet. Only a cancel leads to onCancel; a normal pick
 * does not.
 */
package com.welnelio.controller.datepicker.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnelio.controller.R;
import com.welnelio.controller.datepicker.Constant;
import com.welnelio.controller.datepicker.Interface.OnCityItemClickListener;
import com.welnelio.controller.datepicker.bean.CityBean;
import com.welnelio.controller.datepicker.bean.DistrictBean;
import com.welnelio.controller.datepicker.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker: a bottom sheet with three lists, filled from the asset
 * Constant.CITY_DATA. Choosing a province fills the cities, a city fills the districts, and
 * choosing a district closes the sheet and calls onSelected(province, city, district). 取消, Back or
 * a tap outside calls onCancel().
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;
    /**
     * Cached after the first init and never reloaded, so a later init with a different context
     * reuses the same parsed data.
     */
    private List<ProvinceBean> provinceList;

    /**
     * Must run before showCityPicker, which builds its dialog and adapters from context and
     * provinceList. Each call replaces the context, but the asset is read only on the first call.
     */
    public void init(Context context) {
        this.context = context;
        if (provinceList == null) {
            provinceList = loadProvinces(context);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new dialog on each call. Choosing a district closes it and reports province, city
     * and district. The cancel button, Back or a tap outside reports a cancel instead.
     */
    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ui_city_picker);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor view's default padding is removed and the layout uses MATCH_PARENT, so the
        // sheet fills the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ListView provinceLV = dialog.findViewById(R.id.ui_city_province_list);
        ListView cityLV = dialog.findViewById(R.id.ui_city_city_list);
        ListView districtLV = dialog.findViewById(R.id.ui_city_district_list);
        // These lists back the city and district adapters, so they are changed in place and the
        // adapters are notified, never replaced.
        final List<CityBean> cities = new ArrayList<>();
        final List<DistrictBean> districts = new ArrayList<>();
        final ArrayAdapter<CityBean> cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, cities);
        final ArrayAdapter<DistrictBean> districtAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, districts);
        // One-element arrays let the anonymous listeners below record the choice, because they can
        // only capture final locals.
        final ProvinceBean[] chosenProvince = new ProvinceBean[1];
        final CityBean[] chosenCity = new CityBean[1];

        provinceLV.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, provinceList));
        cityLV.setAdapter(cityAdapter);
        districtLV.setAdapter(districtAdapter);

        provinceLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes provinceList directly, because the province adapter wraps that
                // same list.
                chosenProvince[0] = provinceList.get(position);
                cities.clear();
                cities.addAll(chosenProvince[0].getCityList());
                // Districts are emptied as well, so no district of the old province can be chosen
                // until a city of the new one is picked. That keeps chosenCity[0] consistent with
                // chosenProvince[0] when a district is reported.
                districts.clear();
                // Drops the old activated highlight, which would otherwise stay on whatever row
                // now sits at the old position.
                cityLV.clearChoices();
                cityAdapter.notifyDataSetChanged();
                districtAdapter.notifyDataSetChanged();
            }
        });
        cityLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosenCity[0] = cities.get(position);
                districts.clear();
                districts.addAll(chosenCity[0].getDistrictList());
                districtLV.clearChoices();
                districtAdapter.notifyDataSetChanged();
            }
        });
        districtLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dismiss() does not fire the OnCancelListener, so a successful pick never also
                // reports onCancel.
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(chosenProvince[0], chosenCity[0], districts.get(position));
                }
            }
        });
        dialog.findViewById(R.id.ui_city_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(), unlike dismiss(), runs the OnCancelListener set below, so this button
                // reaches onCancel just as Back and outside taps do.
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * Parses the asset as a JSON array of provinces. If opening or reading the asset fails, it
     * logs the error and returns an empty list, and the picker then shows no provinces.
     */
    private static List<ProvinceBean> loadProvinces(Context context) {
        try (InputStream in = context.getAssets().open(Constant.CITY_DATA)) {
            List<ProvinceBean> list = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
                    new TypeToken<List<ProvinceBean>>() {
                    }.getType());
            // Gson returns null for an empty document, so an empty asset also gives an empty list
            // instead of null.
            return list != null ? list : new ArrayList<ProvinceBean>();
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
