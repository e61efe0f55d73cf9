/*
 * Full-screen form that walks the user down an area hierarchy of district, then village, then RT.
 * Each level is chosen in a LocationDialog that has this dialog as its AreaSelected listener.
 * District rows come from level "3" areas, read once on create. Village and RT rows are queried on
 * each tap, using the parent id stored by the previous pick. The selection callbacks store ids and
 * update labels, and the OK button reports district and village ids to the caller only when both
 * are set. Because state lives in these id fields, the order of picks matters: choosing a district
 * clears the village.
 */
package com.gallador.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.DistrictsContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickDistrictVillageDialog extends Dialog implements ListLocationAdapter.AreaSelected {

    /**
     * Receives the final result; only the OK handler calls it.
     */
    private PickDistrictVillageDialog.OnChooseDistrictVillageListener onChooseDistrictVillageListener;

    private TextView editTextConfirmDistricts;
    private TextView editTextConfirmVillages;
    private TextView editTextConfirmRt;
    private EditText editTextConfirmRw;
    /**
     * The picker opened most recently; the selection callbacks close whichever one this field
     * holds.
     */
    private LocationDialog locationDialog;
    private ArrayList<List<String>> districtsList;
    private ArrayList<List<String>> villageList;

    /**
     * An empty string means nothing has been chosen yet; the RT and OK handlers test for exactly
     * "".
     */
    private String districtID = "";
    private String villageID = "";
    private String rtID = "";

    private Context mContext;
    private ArrayList<List<String>> RtList;
    private DistrictsContract mDistrictContract;
    private SQLiteDatabase db;

    public PickDistrictVillageDialog(Context myContext, OnChooseDistrictVillageListener onChooseDistrictVillageListener) {
        super(myContext, R.style.full_screen_dialog);
        this.mContext = myContext;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.onChooseDistrictVillageListener = onChooseDistrictVillageListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_distict_village);
        mDistrictContract = new DistrictsContract();
        db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts())
                .getReadableDatabase();
        // Created before the query, so an empty or null result still gives the district picker a
        // list to show.
        this.districtsList = new ArrayList<>();

        this.editTextConfirmDistricts = (TextView) findViewById(R.id.editTextConfirmDistricts);
        this.editTextConfirmVillages = (TextView) findViewById(R.id.editTextConfirmVillages);
        this.editTextConfirmRt = (TextView) findViewById(R.id.editTextConfirmRT);
        this.editTextConfirmRw = (EditText) findViewById(R.id.editTextConfirmRW);

        // Level "3" areas make up the district list. Each entry is [location_id, area_name], the
        // order the adapter and the callbacks below read. A null or empty cursor leaves the list
        // empty.
        Cursor c = mDistrictContract.getListArea(db, "3");

        // moveToFirst returns false on an empty cursor, which skips the loop. Closing is a
        // separate check, so a non-null empty cursor is still closed.
        if (c != null && c.moveToFirst()) {
            do {
                districtsList.add(Arrays.asList(c.getString(c.getColumnIndex("location_id")),
                        c.getString(c.getColumnIndex("area_name"))));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }

        editTextConfirmDistricts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 makes the picker call onDistrictSelected. A new picker is built on each
                // tap, over the same districtsList.
                locationDialog = new LocationDialog(mContext, PickDistrictVillageDialog.this, districtsList, 1);
                // A transparent window background means only the picker layout's own drawing is
                // visible.
                locationDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                locationDialog.show();
            }

        });

        editTextConfirmVillages.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh list on each tap, so rows from an earlier district never carry over.
                villageList = new ArrayList<List<String>>();
                // A district counts as chosen once its label no longer equals the prompt text.
                // This works because onDistrictSelected sets the label and districtID together.
                if (editTextConfirmDistricts.getText().toString().equals(mContext.getResources()
                        .getString(R.string.prompt_districts))) {
                    Toast.makeText(mContext, mContext.getString(R.string.pick_district_pick_district),
                            Toast.LENGTH_LONG).show();
                } else {

                    String districId = districtID;
                    // Villages are the children of the chosen district, looked up by its id as
                    // parent.
                    Cursor cVillage = mDistrictContract.getListAreaByParentId(db, districId);

                    if (cVillage != null && cVillage.moveToFirst()) {
                        do {
                            villageList.add(Arrays.asList(cVillage.getString(cVillage
                                            .getColumnIndex("location_id")),
                                    cVillage.getString(cVillage.getColumnIndex("area_name"))));
                        } while (cVillage.moveToNext());
                    }
                    if (cVillage != null) {
                        cVillage.close();
                    }
                    // Type 2 sends the tap to onVillageSelected.
                    locationDialog = new LocationDialog(mContext, PickDistrictVillageDialog.this, villageList, 2);
                    locationDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    locationDialog.show();
                }
            }
        });

        editTextConfirmRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RtList = new ArrayList<>();
                // This step checks villageID directly instead of comparing a label with a prompt,
                // as the village step does.
                if (villageID.equals("")) {
                    Toast.makeText(mContext, "Pilih Kelurahan Dulu", Toast.LENGTH_LONG).show();
                } else {
                    String rwid = villageID;
                    // RT rows are the children of the chosen village, looked up by its id as
                    // parent.
                    Cursor Rt = mDistrictContract.getListAreaByParentId(db, rwid);

                    if(Rt!=null && Rt.moveToFirst()) {
                        do {
                            RtList.add(Arrays.asList(Rt.getString(Rt
                                            .getColumnIndex("location_id")),
                                    Rt.getString(Rt.getColumnIndex("area_name"))));
                        } while (Rt.moveToNext());
                    }
                    if (Rt != null) {
                        Rt.close();
                    }
                    // Type 4 makes the picker report back through onRtSelected.
                    locationDialog = new LocationDialog(mContext, PickDistrictVillageDialog.this, RtList, 4);
                    locationDialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    locationDialog.show();
                }
            }
        });

        findViewById(R.id.btn_ok_district_village).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked in hierarchy order, so the message names the first step still missing.
                if (districtID.equals("")) {
                    Toast.makeText(mContext, mContext.getString(
                            R.string.pick_district_pick_district), Toast.LENGTH_SHORT)
                            .show();
                } else if (villageID.equals("")) {
                    Toast.makeText(mContext, mContext.getString(
                            R.string.pick_district_pick_village), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    onChooseDistrictVillageListener.onChooseDistrictVillage(districtID, villageID, "00", "00");
                    PickDistrictVillageDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void onAreaSearch(List<String> loc_id) {

    }

    @Override
    public void onDistrictSelected(List<String> loc_id) {
        // loc_id is an adapter entry [id, name]: index 1 is shown and index 0 is stored.
        editTextConfirmDistricts.setText(loc_id.get(1));

        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        // Picking a district clears villageID and puts the village label back to its prompt. A
        // village from an earlier district therefore cannot reach OK, and the village step asks
        // again.
        districtID = loc_id.get(0);
        villageID = "";
        editTextConfirmVillages.setText(mContext.getResources().getString(R.string.prompt_villages));
    }

    @Override
    public void onVillageSelected(List<String> loc_id) {
        // Same [id, name] layout as the district entry; the picker is closed once the label has
        // been set.
        editTextConfirmVillages.setText(loc_id.get(1));

        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        villageID = loc_id.get(0);
    }

    @Override
    public void onRtSelected(List<String> loc){
        // Index 1 of the entry is shown and index 0 is kept in rtID, as in the other two
        // callbacks.
        editTextConfirmRt.setText(loc.get(1));

        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        rtID = loc.get(0);
    }

    /**
     * Receives the final selection, with every id passed as a string.
     */
    public interface OnChooseDistrictVillageListener{
        void onChooseDistrictVillage(String districtsId, String villageId, String rt, String rw);
    }
}
