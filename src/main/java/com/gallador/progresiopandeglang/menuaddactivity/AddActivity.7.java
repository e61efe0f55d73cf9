package com.gallador.progresiopandeglang.menuaddactivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Category;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Kategori;
import com.gallador.api.retrofit.model.modelLogin.modelPaslon.Datum;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.api.volley.host.model.CategoryParent;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.StatusContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.LocationDialog;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.CustomAdapter;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.io.IOException;
import java.net.ConnectException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen for adding an activity: pick a location, category, sub-category, status and photos.
 * Category, status and paslon lists come from the local SQLite tables when those tables have rows,
 * and from the server otherwise.
 */
public class AddActivity extends AppCompatActivity implements  GoogleApiClient.ConnectionCallbacks, ListLocationAdapter.AreaSelected, PickDateDialog.OnPickDateListener,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, DialogInterface.OnClickListener, PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange, Response.ErrorListener, Response.Listener<JSONObject>, PickMediaDialog.OnPickListener,
        PickSourceMediaDialog.OnPickSourceListener, CategoryDialog.OnPickCategoryListener, PickPaslonDialog.OnPickPaslonListener, RadioGroup.OnCheckedChangeListener, AddActivityListener {

    TextView textViewCategoryTitle;
    TextView textViewLocation;

    NetworkImageView nivCategoryImage;

    private String category = "";
    private static LinearLayout sImageSelectAll;
    private static LinearLayout sImageDiscarSelected;
    private static boolean sIsSelected = false;
    public double lat;
    public double lng;

    Cursor cursor;
    private SQLiteDatabase db;
    StatusContract helperStatus;
    Intent intent;
    CategoryContract helperCategory;

    private ArrayList<Datum> dataListPaslon;
    private ArrayAdapter<String> adapterPaslon;
    public ArrayList<List<String>> twoDimPaslon;
    private List<String> paslonResult;
    private PilkadaJatimApi pilkadaJatimApi;
    private PaslonAdapter paslonAdapter;
    private CustomArrayList mNewActMaps;
    private PictureListAdapter mPictureAdapter;
    private LocationDialog locationDialog;
    private int idRadio = 0;
    private ArrayList<Category> dataListKategori;
    private ArrayAdapter<String> adapterCategory;
    private KategoriAdapter kategoriAdapter;
    public ArrayList<CategoryParent> listCategoryParentId;
    public ArrayList<CategoryParent> listParentOfCategory;
    public ArrayList<List<String>> twoDimCategory;
    public List<List<String>> twoDimStatus;
    private ArrayAdapter<String> adapterStatus;
    private List<String> categoryResult;

    private String districtID = "";
    private String villageID = "";
    private String rtID = "";
    private boolean isCategoryLoaded = false;


    private RadioGroup rgAddActivity;
    private TextView tvSignInDistricts;
    private TextView tvSignInVillages;
    private TextView tvSignInRT;



    /**
     * Each selection list is [id, display name]. The id goes into districtID and the name into the
     * label.
     */
    @Override
    public void onDistrictSelected(List<String> result) {
        Log.d("AddActivity", "error : " + result.get(1).toString());
        Toast.makeText(this, result.get(1), Toast.LENGTH_SHORT).show();
        tvSignInDistricts.setText(result.get(1));
        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        districtID = result.get(0);
        // Picking a district puts the village label back to its prompt, so a village is chosen
        // again under the new district. villageID itself keeps its old value.
        tvSignInVillages.setText(getApplicationContext().getResources().getString(R.string.prompt_villages));
    }

    @Override
    public void onVillageSelected(List<String> result) {
        Toast.makeText(this, result.get(1), Toast.LENGTH_SHORT).show();
        Log.d("AddActivity", "error : " + result.get(1).toString());
        tvSignInVillages.setText(result.get(1));
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        villageID = result.get(0);
        // Picking a village puts the RT label back to its prompt in the same way. rtID keeps its
        // old value.
        tvSignInRT.setText(getApplicationContext().getResources().getString(R.string.prompt_rt));
    }

    @Override
    public void onRtSelected(List<String> result) {
        Log.d("AddActivity", "error : " + result.get(1).toString());
        Toast.makeText(this, result.get(1), Toast.LENGTH_SHORT).show();
        tvSignInRT.setText(result.get(1));
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        rtID = result.get(0);
    }

    @Override
    public void onAreaSearch(List<String> result) {

    }

    /**
     * Shows the lat and lng fields of this activity. Nothing is read from the broadcast itself.
     */
    public class LocationUpdateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("ProvService");

            // 0.0, 0.0 means no fix yet. The label is updated only when at least one coordinate is
            // non-zero.
            if(lat != 0.0 || lng != 0.0) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale is.
                // Five places, so -6.312346 is shown as "-6.31235".
                NumberFormat formatter = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));

                textViewLocation.setText(formatter.format(lat) + ", " + formatter.format(lng));
                Log.d("cekkk", "isiLat " + String.valueOf(lat) + " longgg " + String.valueOf(lng));
                getStreetName(lat, lng, "service");
            }
        }
    }


    // fitur photo unselected all
    private void setUpPhotosUnsellectAll() {
        sImageSelectAll = (LinearLayout) findViewById(R.id.imageViewSelectAll);
        sImageDiscarSelected = (LinearLayout) findViewById(R.id.imageViewDiscardSelected);
        sImageSelectAll.setVisibility(View.INVISIBLE);
        sImageDiscarSelected.setVisibility(View.INVISIBLE);
        if (mNewActMaps.size() > 0) {

            for (int i = 0; i < mNewActMaps.size(); i++) {
                mNewActMaps.get(i).put("IS_PICKED", "UNCLICKED");
            }

            if (mPictureAdapter != null) {
                mPictureAdapter.notifyDataSetChanged();
            }
        }
        // The selection flag and both controls are static, so they are shared by every instance of
        // this activity.
        sIsSelected = false;
    }

    // fitur photo selected all
    private void setUpPhotoSellectAll() {
        if (mNewActMaps.size() > 0) {

            for (int i = 0; i < mNewActMaps.size(); i++) {
                mNewActMaps.get(i).put("IS_PICKED", "CLICKED");
                // Both lists are marked under the same index, so the adapter must hold at least as
                // many items as mNewActMaps.
                mPictureAdapter.getItem(i).put("IS_PICKED", "CLICKED");

            }
            if (mPictureAdapter != null) {
                mPictureAdapter.notifyDataSetChanged();
            }
        }
        sIsSelected = true;

    }

    /**
     * Rebuilds the category, paslon and status adapters over new empty lists. Each load calls this
     * first, so reloading does not append the entries twice.
     */
    private void setupSpinner(){
        //spinner katgori
        List<String> categoryList = new ArrayList<>();
        adapterCategory = new CustomAdapter(this, R.layout.spinner_item_normal_custom, categoryList);
        adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //spinner paslon
        List<String> paslonList = new ArrayList<>();
        adapterPaslon = new CustomAdapter(this, R.layout.spinner_item_normal_custom, paslonList);
        adapterPaslon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //spinner status
        List<String> statusList = new ArrayList<>();
        adapterStatus = new CustomAdapter(this, R.layout.spinner_item_normal_custom, statusList);
        adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Cache first: use the category table when it has rows, otherwise request from the server.
     */
    private void getCategory() {
        Log.d("cekkk", "masukkkkkBissss");
        if(checkCategorySize()>0){
            getCategoryFromDatabase();
            Log.d("cek cat", "masukkk from database in");

        }else{
            getCategoryAndStatusFromServer();

            Log.d("cek cat", "masukkk from database ex(server)");

        }

        // The code from here reads categoryResult and listCategoryParentId. The database path
        // fills them before returning. The server path fills them only inside its asynchronous
        // callback.
        final String idCategory = categoryResult.get(0);
        textViewCategoryTitle.setText(categoryResult.get(1));
        rgAddActivity.removeAllViews();
        listParentOfCategory = new ArrayList<CategoryParent>();
        idRadio = 0;
        // Radio buttons are made only for sub-categories whose parent id equals the selected
        // category. idRadio runs 0..n-1, so a button id is also its index in listParentOfCategory.
        for (int i = 0; i < listCategoryParentId.size(); i++) {
            if (idCategory.equals(listCategoryParentId.get(i).getParentId())) {
                listParentOfCategory.add(listCategoryParentId.get(i));
                clickOnCreateRadioButton(idRadio, listCategoryParentId.get(i).getNameParentCategory());
                idRadio += 1;
            }
        }
            // Image URL is the media host, "/", then the stored image path.
            nivCategoryImage.setImageUrl(new IpGenerator(this.getApplicationContext()).getIpMedia() + "/" + categoryResult.get(2), VolleyUtil.getInstance(this.getApplicationContext()).getImageLoader());
    }

    /**
     * Asynchronous request. Its callback parses categories and statuses, fills the spinners and
     * copies every row into SQLite for the next cache-first load.
     */
    public void getKategori(){
        dataListKategori = new ArrayList<>();
        Call<Kategori> call2 = pilkadaJatimApi.getDataCategory();
        call2.enqueue(new retrofit2.Callback<Kategori>() {
            @Override
            public void onResponse(Call<Kategori> call, retrofit2.Response<Kategori> response) {

                // Set as soon as any response arrives, even before parsing succeeds.
                isCategoryLoaded = true;

                twoDimCategory = new ArrayList<>();

                twoDimStatus = new ArrayList<>();

                listCategoryParentId = new ArrayList<CategoryParent>();
                setupSpinner();
                try {
                    for (int i = 0; i < response.body().getCategory().size(); i++) {


                        dataListKategori.add(response.body().getCategory().get(i));

                        String categoryID = String.valueOf(response.body().getCategory().get(i).getId());
                        String categoryName = response.body().getCategory().get(i).getName().toString();
                        String categoryDesc = response.body().getCategory().get(i).getDesc().toString();
                        String categoryImage = response.body().getCategory().get(i).getPathPhoto().toString();
                        String categoryActive = response.body().getCategory().get(i).getActive().toString();
                        String categoryUpdateBy = response.body().getCategory().get(i).getUpdateBy().toString();
                        String categoryUpdateTime = response.body().getCategory().get(i).getUpdateTime().toString();
                        String categoryParentId = String.valueOf(response.body().getCategory().get(i).getParentId());

                        // add in spinner category
                        if (categoryParentId.equals("0")) {
                            twoDimCategory.add(Arrays.asList(categoryID, categoryName, categoryImage));
                        }
                        if (!categoryParentId.equals("0") && categoryParentId != null) {
                            // CategoryParent takes (parent id, name, own id).
                            CategoryParent categoryParentModel = new CategoryParent(categoryParentId, categoryName, categoryID);
                            listCategoryParentId.add(categoryParentModel);
                        }

                        // Every category, top-level or not, is added to the category spinner
                        // adapter.
                        adapterCategory.add(categoryName);
                        adapterCategory.notifyDataSetChanged();
                        SQLiteDatabase database = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
                        helperCategory.insert(database, categoryID, categoryName, categoryDesc, categoryImage, categoryActive, categoryUpdateBy, categoryUpdateTime, categoryParentId);

                    }
                    // The first top-level category becomes the default selection. With no
                    // top-level category, get(0) throws, and the catch below skips the
                    // kategoriAdapter update.
                    categoryResult = twoDimCategory.get(0);
                    Log.d("AddActivity", "onResponss bos " + " " + dataListKategori.size());

                    kategoriAdapter.onUpdateKategori(dataListKategori);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Statuses are parsed in their own try block, so an error while reading categories
                // does not stop them.
                try {
                    if (response.body() != null && response.body().getActivityStatus() != null) {
                        if (response.body().getActivityStatus().size() > 0) {

                            if (twoDimStatus == null) {
                                twoDimStatus = new ArrayList<>();
                            } else {
                                twoDimStatus.clear();
                            }

                            for (int x = 0; x < response.body().getActivityStatus().size(); x++) {
                                String addStatusId = String.valueOf(response.body().getActivityStatus().get(x).getId());
                                String addStatusName = response.body().getActivityStatus().get(x).getStatusName();
                                String addColorStatus = response.body().getActivityStatus().get(x).getColor();
                                twoDimStatus.add(Arrays.asList(addStatusId, addStatusName));

                                // add in spinner status
                                adapterStatus.add(addStatusName);
                                adapterStatus.notifyDataSetChanged();
                                SQLiteDatabase database1 = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
                                // Each status row is stored with "1" and the text "null" for the
                                // last three columns.
                                helperStatus.insert(database1, addStatusId, addStatusName, addColorStatus, "1", "null", "null");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.w("AddActivity", "onResponse: ", e);
                }

            }

            @Override
            public void onFailure(Call<Kategori> call, Throwable t) {
                Log.d("AddActivity", "request category error " + t.getMessage());

                // ConnectException is an IOException, so both branches show the same message. Any
                // other failure only logs.
                if (t instanceof ConnectException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                } else if (t instanceof IOException) {
                    Toast.makeText(getApplicationContext(), getString(R.string.connection_time_out), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Only exceptions thrown while starting the request are swallowed here. Request failures
     * arrive in onFailure.
     */
    private void getCategoryAndStatusFromServer() {
        Log.d("AddActivity", "getCategoryAndStatusFromServer bos ");
        try {
            getKategori();

        } catch (Exception e) {

        }
    }
    /**
     * count(*) returns a single row. The result stays 0 when the query throws.
     */
    private Integer checkCategorySize(){
        String countdata = "0";
        try{
            cursor = db.rawQuery("select count(*) from category", null);
            cursor.moveToFirst();
            if (cursor != null) {
                do{
                    countdata = cursor.getString(0);

                }while (cursor.moveToNext());
            }
        } catch(Exception e){}
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A stored count of 0 makes getCategory fall through to the server.
        return Integer.parseInt(countdata);
    }
    /**
     * Mirrors the server parsing, but reads from the local table.
     */
    private void getCategoryFromDatabase(){
        dataListKategori = new ArrayList<>();
        try{
            cursor = db.rawQuery("SELECT category_id, category_name, category_image, column_parent_id FROM category", null);
            cursor.moveToFirst();
            if (cursor != null) {
                isCategoryLoaded = true;

                twoDimCategory = new ArrayList<>();

                listCategoryParentId = new ArrayList<CategoryParent>();
                setupSpinner();
                do{
                    String categoryID = cursor.getString(cursor.getColumnIndex("category_id"));
                    String categoryName = cursor.getString(cursor.getColumnIndex("category_name"));
                    String categoryImage = cursor.getString(cursor.getColumnIndex("category_image"));
                    String parentID = cursor.getString(cursor.getColumnIndex("column_parent_id"));
                    Category dataCategory = new Category();
                    // Ids are stored as text. A value that is not numeric makes Integer.valueOf
                    // throw. The catch then returns before statuses are read.
                    dataCategory.setId(Integer.valueOf(categoryID));
                    dataCategory.setName(categoryName);
                    dataCategory.setPathPhoto(categoryImage);
                    dataCategory.setParentId(Integer.valueOf(parentID));
                    dataListKategori.add(dataCategory);

                    // add in spinner category
                    if (parentID.equals("0")) {
                        twoDimCategory.add(Arrays.asList(categoryID, categoryName, categoryImage));
                    }
                    // Non-"0" parent ids become sub-category entries, as in the server path.
                    if (!parentID.equals("0") && parentID != null) {
                        CategoryParent categoryParentModel = new CategoryParent(parentID, categoryName, categoryID);
                        listCategoryParentId.add(categoryParentModel);
                    }

                    adapterCategory.add(categoryName);
                    adapterCategory.notifyDataSetChanged();

                }while (cursor.moveToNext());
            }
            kategoriAdapter.onUpdateKategori(dataListKategori);
            // Default selection is the first top-level row. If there is none, get(0) throws and
            // the method returns without loading statuses.
            categoryResult = twoDimCategory.get(0);
            Log.d("AddActivity", "mana isinya bos " + dataListKategori.size());
        } catch(Exception e){
            return;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try{
            // Statuses are read through the shared helper's readable database rather than the db
            // field.
            cursor = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase()
                    .rawQuery("SELECT status_id, status_name FROM status", null);
            cursor.moveToFirst();
            if (cursor != null) {
                isCategoryLoaded = true;

                // Replaces any earlier status list with the table contents.
                twoDimStatus = new ArrayList<>();
                do{
                    String statusID = cursor.getString(cursor.getColumnIndex("status_id"));
                    String statusName = cursor.getString(cursor.getColumnIndex("status_name"));

                    twoDimStatus.add(Arrays.asList(statusID, statusName));

                    // add in spinner status
                    adapterStatus.add(statusName);
                    adapterStatus.notifyDataSetChanged();

                }while (cursor.moveToNext());
            }
        } catch(Exception e){}
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Same cache-first rule as categories, applied to the paslondb table.
     */
    private void getDataPaslon() {
        if(checkSizePaslon()>0){
            getpaslonFromDb();
        }else{
            getPaslon();
        }
    }

    /**
     * Each row becomes [id, name, photo, number] in twoDimPaslon and a Datum in dataListPaslon.
     * Both lists keep the same order.
     */
    private void getpaslonFromDb() {
        try{
            cursor = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase()
                    .rawQuery("SELECT paslon_id, nomor_urut, nama_paslon, category_image FROM paslondb", null);
            cursor.moveToFirst();
            if (cursor != null) {
                isCategoryLoaded = true;
                dataListPaslon = new ArrayList<>();
                twoDimPaslon = new ArrayList<>();
                do{
                    String paslonID = cursor.getString(cursor.getColumnIndex("paslon_id"));
                    String paslonName = cursor.getString(cursor.getColumnIndex("nama_paslon"));
                    String paslonPhoto = cursor.getString(cursor.getColumnIndex("category_image"));
                    String paslonNumber = cursor.getString(cursor.getColumnIndex("nomor_urut"));
                    twoDimPaslon.add(Arrays.asList(paslonID, paslonName, paslonPhoto, paslonNumber));
                    Datum dataPaslon = new Datum();
                    dataPaslon.setId(Integer.valueOf(paslonID));
                    dataPaslon.setNamaPaslon(paslonName);
                    dataPaslon.setFotoPaslon(paslonPhoto);
                    dataPaslon.setNoUrut(Integer.valueOf(paslonNumber));
                    dataListPaslon.add(dataPaslon);


                    // add in spinner paslon
                    adapterPaslon.add(paslonName);
                    adapterPaslon.notifyDataSetChanged();
                }while (cursor.moveToNext());
            }
            Log.d("masukkk", "woyyyy"+String.valueOf(twoDimPaslon.get(0)));
            // The first row is the default paslon. An empty result makes get(0) throw, and the
            // catch skips the paslonAdapter update.
            paslonResult = twoDimPaslon.get(0);
            paslonAdapter.onUpdatePaslon(dataListPaslon);
        } catch(Exception e){}
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }




    /**
     * Same count query as checkCategorySize, on paslondb. The result is 0 when the query fails.
     */
    private Integer checkSizePaslon(){
        String countdata = "0";
        try{
            cursor = db.rawQuery("select count(*) from paslondb", null);
            cursor.moveToFirst();
            if (cursor != null) {
                do{
                    countdata = cursor.getString(0);

                }while (cursor.moveToNext());
            }
        } catch(Exception e){}
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Integer.parseInt(countdata);
    }

    /**
     * Spinner adapter that inflates the condensed item layout. Text comes from the list passed to
     * the constructor.
     */
    private class CustomAdapter2 extends ArrayAdapter<String> {
        private Context context;
        private List<String> itemList;
        LayoutInflater inflater;

        public CustomAdapter2(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
            this.context = context;
            this.itemList = objects;
            inflater = getLayoutInflater();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused.
            View v = inflater.inflate(R.layout.spinner_item_condensed, parent, false);
            TextView tv = (TextView) v.findViewById(R.id.textview_spinner_item);
            tv.setTextColor(getResources().getColor(R.color.abc_primary_text_disable_only_material_light));
            // Only the drop-down rows set 14sp. The closed spinner keeps the layout's size.
            tv.setTextSize(14);
            tv.setText(itemList.get(position));
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = inflater.inflate(R.layout.spinner_item_condensed, parent, false);
            TextView tv = (TextView) v.findViewById(R.id.textview_spinner_item);
            tv.setTextColor(getResources().getColor(R.color.abc_primary_text_disable_only_material_light));
            tv.setText(itemList.get(position));
            return v;
        }
    }

    @Override
    public void onClickKategori(Category category) {

    }

    @Override
    public void onDateSelected(String yearSelected, String monthSelected, String daySelected) {

    }

    /**
     * Always reports not sent.
     */
    @Override
    public boolean isSent() {
        return false;
    }

    /**
     * Always reports not updating online.
     */
    @Override
    public boolean isUpdatingOnline() {
        return false;
    }
}
