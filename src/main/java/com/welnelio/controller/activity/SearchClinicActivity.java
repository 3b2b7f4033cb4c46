/*
 * Lets the user search clinics by name and hand the chosen one back to the calling screen as a
 * result. A search starts in two ways: the text watcher fires on every edit once the text is four
 * or more characters long, and the keyboard's search or enter action fires on any non-empty text.
 * Both call UserInfoManager.searchClinic, and its callbacks refill the shared list, pass it to the
 * adapter and show the RecyclerView on the UI thread. Tapping a row reads that position from the
 * same list, packs its fields into the result Intent and finishes the activity.
 */
package com.welnelio.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelio.controller.R;
import com.welnelio.controller.adapter.AddClinicAdapter;
import com.welnelio.controller.bean.AddClinicBean;
import com.welnelio.controller.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class SearchClinicActivity extends BaseActivity {

    /**
     * Built in onCreate with the RecyclerView itself. It gets its rows through setData and reports
     * taps back through ItemCallBack.
     */
    private AddClinicAdapter clinicAdapter;
    private EditText search_name;
    private RecyclerView clinic_listview;
    /**
     * Holds the rows last loaded by either search path. The item click handler indexes into it, so
     * it has to match what the adapter was last given.
     */
    private List<AddClinicBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    /** Counts text-watcher searches; only the latest one may update the list. Read on the UI thread. */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clinic);
        showStatusBar(true);
        setTitleVisible(true, "搜索医院");
        search_name = findViewById(R.id.search_name);
        search_name.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        clinic_listview = findViewById(R.id.clinic_listview);

        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Incremented on every edit, including edits that leave fewer than four
                // characters. A reply to an older request is then dropped: typing "abcd" sends seq
                // 1 and "abcde" sends seq 2, so when seq 1's reply comes back, searchSeq is
                // already 2 and the reply is ignored.
                final int seq = ++searchSeq;
                // Short text only hides the list; it sends no request and leaves list unchanged.
                if(s.length()<4){
                    clinic_listview.setVisibility(View.INVISIBLE);
                }else{
                    UserInfoManager.getInstance().searchClinic(s.toString(), new UserInfoManager.SearchClinicCallback() {
                        @Override
                        public void success(List<AddClinicBean.DataDTO.RecordsDTO> clinics) {
                            // The list is cleared and refilled inside runOnUiThread, and only
                            // for the latest request.
                            SearchClinicActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != searchSeq) {
                                        return;
                                    }
                                    // Clearing before addAll makes the list hold exactly the
                                    // latest reply rather than piling results up across searches.
                                    // The adapter is set again after setData so the view shows the
                                    // new rows.
                                    list.clear();
                                    list.addAll(clinics);
                                    clinicAdapter.setData(list);
                                    clinic_listview.setAdapter(clinicAdapter);
                                    clinic_listview.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void fail(String desc) {

                            SearchClinicActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != searchSeq) {
                                        return;
                                    }
                                    // A failed latest search hides the results and shows the
                                    // server's message as a toast.
                                    clinic_listview.setVisibility(View.INVISIBLE);
                                    Toast.makeText(SearchClinicActivity.this,desc,Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }

            }
        });
        search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the actionId reported for an enter key press, so both the hardware
                // enter key and the keyboard's search button start a search here.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches only when the text is non-empty. Unlike the text watcher, there
                    // is no four-character minimum here.
                    if (!TextUtils.isEmpty(search_name.getText())) {
                        // This path leaves searchSeq unchanged. Its reply is applied whenever it
                        // arrives, and a pending text-watcher reply with the current seq can still
                        // replace it afterwards.
                        UserInfoManager.getInstance().searchClinic(search_name.getText().toString(), new UserInfoManager.SearchClinicCallback() {
                            @Override
                            public void success(List<AddClinicBean.DataDTO.RecordsDTO> clinics) {
                                list.clear();
                                list.addAll(clinics);

                                SearchClinicActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clinicAdapter.setData(list);
                                        clinic_listview.setAdapter(clinicAdapter);
                                        clinic_listview.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void fail(String desc) {

                                SearchClinicActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clinic_listview.setVisibility(View.INVISIBLE);
                                        Toast.makeText(SearchClinicActivity.this,desc,Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search is sent.
                return false;
            }
        });

        clinicAdapter = new AddClinicAdapter(clinic_listview);
        clinic_listview.setLayoutManager(new LinearLayoutManager(SearchClinicActivity.this));

        clinicAdapter.setItemCallBack(new AddClinicAdapter.ItemCallBack() {
            @Override
            public void itemClick(int position) {

                // The position is used directly as an index into list, the same list last passed
                // to setData.
                String clinicName = list.get(position).getClinicName();
                String esiblishTime = list.get(position).getEstiblishTime();
                String legalPersonName = list.get(position).getLegalPersonName();
                String regCapital = list.get(position).getRegCapital();
                String regStatus = list.get(position).getRegStatus();
                String clinicId = list.get(position).getClinicId();

                // The bundle keys are the names the caller reads back; "estiblishTime" is spelled
                // exactly as the bean's getter spells it.
                Bundle bundle = new Bundle();
                bundle.putString("clinicName",clinicName);
                bundle.putString("estiblishTime",esiblishTime);
                bundle.putString("legalPersonName",legalPersonName);
                bundle.putString("regCapital",regCapital);
                bundle.putString("regStatus",regStatus);
                bundle.putString("clinicId",clinicId);

                // The Intent has no target. It only carries the result, and the whole bundle
                // travels under the single extra "clinicBundle".
                Intent intent = new Intent();
                intent.putExtra("clinicBundle",bundle);


                // The result has to be set before finish() so the caller's onActivityResult
                // receives RESULT_OK with this data.
                setResult(RESULT_OK,intent);

                SearchClinicActivity.this.finish();
            }
        });

    }
}
