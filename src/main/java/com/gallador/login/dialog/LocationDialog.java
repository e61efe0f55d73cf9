/*
 * Full-screen picker that lists areas and lets the user narrow them by text. On create it builds a
 * ListLocationAdapter over the list it was given, or over filter areas read from the database when
 * type is 3. It passes the caller's listener and type to the adapter, so a tapped row goes
 * straight to the caller's AreaSelected callbacks. A keyboard search builds a filtered copy and
 * swaps in a new adapter while resultArea keeps the full list, so each search starts from all
 * entries, not from the previous result.
 */
package com.gallador.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationDialog extends Dialog{

    private RecyclerView rvAreaList;
    private ImageButton btnOtherSearch;
    private ImageButton btnOtherMore;
    private EditText edOtherSearch;

    private Context mContext;
    private int type;
    private TextView tvDialogTitle;
    private ListLocationAdapter.AreaSelected areaSelectedListener;
    private ArrayList<List<String>> resultArea;
    private ListLocationAdapter listLocationAdapter;
    private SQLiteDatabase db;
    private DistrictsContract mDistrictContract;

    private int startSearch = 0;
    private String otherSearch = "";

    public LocationDialog(Context mContext, ListLocationAdapter.AreaSelected areaSelectedListener,
                          ArrayList<List<String>> resultArea, int type) {
        super(mContext, R.style.full_screen_dialog);

        // The Dialog constructor has already created the window, so its layout can be set here,
        // before show, to make the dialog fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.mContext = mContext;
        this.areaSelectedListener = areaSelectedListener;
        this.resultArea = resultArea;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_location);
        tvDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mDistrictContract = new DistrictsContract();
        // Readable connection from the shared helper; in this class only the type 3 query uses it.
        db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts())
                .getReadableDatabase();

        // Type 3 ignores the passed list and loads the filter areas from the database
        if(type == 3) {
            tvDialogTitle.setText("Filter Location");
            resultArea = mDistrictContract.getListAreaFilter(db);
        }

        rvAreaList = (RecyclerView) findViewById(R.id.recycler_view_other_topics);
        rvAreaList.setLayoutManager(new LinearLayoutManager(mContext));
        // Built after the type 3 replacement, so the adapter and the search handler below read the
        // same resultArea.
        listLocationAdapter = new ListLocationAdapter(resultArea, areaSelectedListener, type);
        rvAreaList.setAdapter(listLocationAdapter);

        listLocationAdapter.notifyDataSetChanged();

        edOtherSearch = (EditText) findViewById(R.id.otherSearchTopic);
        edOtherSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action key is handled; returning false for any other action
                // leaves it to the EditText's default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The lower-cased query is matched as a substring of each lower-cased label,
                    // so "north" matches "North Hill". An empty query is contained in every
                    // string, so every entry matches.
                    otherSearch = edOtherSearch.getText().toString().toLowerCase();
                    ArrayList<List<String>> areaSearch = new ArrayList<>();
                    for (int j = 0; j < resultArea.size(); j++) {
                        if (resultArea.get(j).get(1).toLowerCase().contains(otherSearch.toLowerCase())) {
                            // Matches keep only [id, name]. Without index 2, the adapter's level
                            // check fails for these rows, so they are all shown without the
                            // indent.
                            areaSearch.add(Arrays.asList(resultArea.get(j).get(0),
                                    resultArea.get(j).get(1)));
                        }
                    }

                    // A new adapter is created instead of editing the list, because the current
                    // adapter holds resultArea by reference and changing it would lose the full
                    // list.
                    listLocationAdapter = new ListLocationAdapter(areaSearch, areaSelectedListener,
                            type);
                    rvAreaList.setAdapter(listLocationAdapter);
                    listLocationAdapter.notifyDataSetChanged();

                    return true;
                }
                return false;
            }
        });

        btnOtherSearch = (ImageButton) findViewById(R.id.btnOtherSearchTopic);
        btnOtherSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnOtherMore = (ImageButton) findViewById(R.id.btnOtherMore);
        btnOtherMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch = startSearch + 10;
            }
        });
    }
}
