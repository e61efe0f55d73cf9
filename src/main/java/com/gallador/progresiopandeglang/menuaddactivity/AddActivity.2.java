package com.gallador.progresiopandeglang.menuaddactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.gallador.api.volley.host.model.CategoryParent;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        ListLocationAdapter.AreaSelected,
        PickDateDialog.OnPickDateListener,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        DialogInterface.OnClickListener,
        PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange,
        Response.ErrorListener,
        Response.Listener<JSONObject>,
        PickMediaDialog.OnPickListener,
        PickSourceMediaDialog.OnPickSourceListener,
        CategoryDialog.OnPickCategoryListener,
        PickPaslonDialog.OnPickPaslonListener,
        RadioGroup.OnCheckedChangeListener,
        AddActivityListener
{

    private ImageFetcher mImageFetcher;
    private CustomArrayList mNewActMaps;
    private PictureListAdapter mPictureAdapter;

    /**
     * These fields are static, so selection mode is shared by every instance of this activity and
     * outlives any one of them. onChangeSize clears it when the list becomes empty.
     */
    private static boolean sIsSelected;
    private static LinearLayout sImageDiscarSelected;
    private static LinearLayout sImageSelectAll;

    private String mUuidActivity, selectedStatusId, category="",categoryParent="", categoryParentId="";

    private RequestQueue mRequestQueue;
    private static String sPathFromPhoto, sPathFromVideo;
    TextView textViewLocation;
    ProgressBar progressBarGettingLocation;
    Spinner spinnerMediaType;
    private PickSourceMediaDialog pickSourceMediaDialog;
    String idActivity, idActivitydraft, id_activity, key_draft;
    public String ins_key = "";
    public String main_key = "";

    public ArrayList<CategoryParent> listParentOfCategory;

    String parentIdKec,parentIdKel, parentIdRt, parentIdBidang, parentIdSubBidang;
    private GoogleApiClient mGoogleApiClient;
    public double lat, lng;
    private String location_desc,country,administrative_area_level_1,administrative_area_level_2, administrative_area_level_3, postal_code, political;
    EditText editTextDescription, editTextCaption,editTextActor;

    boolean dataIsSent;

    Cursor cursor;

    private boolean isFakeGPS = false;

    private RadioGroup rgAddActivity;

    /**
     * Returns the DATA column of the first row only. It returns null when the resolver gives no
     * cursor, or when any step throws, for example on an empty result where moveToFirst finds no
     * row.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        try
        {
            String[] proj = { MediaColumns.DATA };
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);

            if(cursor != null)
            {
                int column_index = cursor.getColumnIndexOrThrow(MediaColumns.DATA);

                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                cursor.close();

                return path;
            }
        }
        catch (Exception e) {}

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the early-exit flag that onPause sets, so image work can run again after
        // resuming.
        if (mImageFetcher != null)
            mImageFetcher.setExitTasksEarly(false);

        try
        {
            // Any failure here, including an adapter not yet created, is printed and ignored, so
            // that resuming still goes on to reconnect the location client.
            mPictureAdapter.notifyDataSetChanged();
        }
        catch(Exception ex){ ex.printStackTrace(); }

        // Connect the client.
        if(mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImageFetcher != null) {
            mImageFetcher.closeCache();
        }

        try
        {
            // This cancels only the requests added under this exact tag string, so the tag must
            // match the one used when queueing category requests. A failure here, such as a queue
            // that was never created, is ignored.
            mRequestQueue.cancelAll("com.gallador.api.TAG_CATEGORY_REQUEST");
        }
        catch(Exception ex)
        {

        };

        if(pickSourceMediaDialog != null)
        {
            try{
                pickSourceMediaDialog.dismiss();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        unregisterReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageFetcher != null) {
            // The work is unpaused before early exit is set, and the cache is flushed while the
            // activity is still alive. onDestroy closes the cache afterwards.
            mImageFetcher.setPauseWork(false);
            mImageFetcher.setExitTasksEarly(true);
            mImageFetcher.flushCache();
        }

        try
        {
            // The client is disconnected only when connected. An exception, such as one from a
            // client that was never built, is swallowed so the pause completes.
            if(mGoogleApiClient.isConnected())
            {
                mGoogleApiClient.disconnect();
            }
        }
        catch(Exception ex)
        {

        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println("ON CLICK GAN");

        // The index of the chosen dialog item is passed straight to choiceFile.
        choiceFile(which);
    }

    @Override
    public boolean isSelected() {
        return sIsSelected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        sIsSelected = selected;
    }

    @Override
    public void setDiscardVisibility(int visibility) {
        sImageDiscarSelected.setVisibility(visibility);
    }

    @Override
    public void setSelectAllVisibility(int visibility) {
        sImageSelectAll.setVisibility(visibility);
    }

    @Override
    public void setOnLimit(boolean onLimit) {
        // When the limit is reached, only the add button is hidden. Below the limit, the add area
        // for the current spinner type is shown again, but the other type's area is left as it is.
        if (onLimit) {
            findViewById(R.id.buttonAddPhoto).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.buttonAddPhoto).setVisibility(View.VISIBLE);

            if(spinnerMediaType.getSelectedItemPosition() == 0)
            {
                findViewById(R.id.ll_add_media_photo).setVisibility(View.VISIBLE);
            }
            else
            {
                findViewById(R.id.ll_add_media_video).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onChangeSize(int size) {

        TextView textViewNoMedia = (TextView) findViewById(R.id.textview_no_photo_or_video);

        Log.d("AddActivity", "Total items =" + size);

        // The select-all button shows only in selection mode with more than one item. An empty
        // list ends selection mode, forgets the last photo and video paths, and offers both media
        // types again.
        if (sIsSelected && size > 1) {
            setSelectAllVisibility(View.VISIBLE);
        } else if (sIsSelected && size == 1) {
            setSelectAllVisibility(View.INVISIBLE);
        } else if (size == 0) {
            sIsSelected = false;

            setSelectAllVisibility(View.INVISIBLE);
            setDiscardVisibility(View.INVISIBLE);
            sPathFromPhoto = null;
            sPathFromVideo = null;

            findViewById(R.id.ll_add_media_photo).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_media_video).setVisibility(View.VISIBLE);
        }

        // Once media exists, only the add area for the type chosen in the spinner stays offered,
        // with position 0 meaning photo. This keeps a single activity from mixing photos and
        // videos.
        if(size > 0)
        {
            textViewNoMedia.setVisibility(View.INVISIBLE);

            if(spinnerMediaType.getSelectedItemPosition() == 0)
            {
                findViewById(R.id.ll_add_media_video).setVisibility(View.INVISIBLE);
            }
            else
            {
                findViewById(R.id.ll_add_media_photo).setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            if(spinnerMediaType.getSelectedItemPosition() == 0)
                textViewNoMedia.setText(R.string.no_media);
            else
                textViewNoMedia.setText(R.string.no_media);

            textViewNoMedia.setVisibility(View.VISIBLE);
        }
    }

    public void onClickAddPhoto(View v) {
        showDialog(v);
    }

    public void PickCategory(View view)
    {
        showPickCategory(false);
    }

    public void PickPaslon(View view)
    {
        showPickPaslon(false);
    }

    public void onClickSubmit(View v) {
        if (isFakeGPS == false) {
            Log.d("cekkk", "masukkkkkBosqueeee");
            // Presses are ignored unless the submit button is visible.
            if (v.getVisibility() == View.VISIBLE) {

                // The id is chosen by the first key that matches, in the order ins_key "1",
                // main_key "2", key_draft "3". With "1" or "2", a fresh UUID is drawn on every
                // press while mUuidActivity is null, so two presses give two different ids. With
                // "3", the id is idActivity. If no key matches, id_activity keeps whatever value
                // it already had.
                if (ins_key != null && ins_key.equalsIgnoreCase("1")) {
                    if (mUuidActivity == null) {
                        id_activity = UUID.randomUUID().toString();
                    }

                } else if (main_key != null && main_key.equalsIgnoreCase("2")) {
                    if (mUuidActivity == null) {
                        id_activity = UUID.randomUUID().toString();
                    }
                } else if (key_draft != null && key_draft.equalsIgnoreCase("3")) {

                    idActivitydraft = idActivity;
                    id_activity = idActivitydraft;
                }

                String namePaslon = "";
                String nourutpaslon = "";
                String captionX = editTextCaption.getText().toString();
                String descriptionX = editTextDescription.getText().toString();
                String actor = editTextActor.getText().toString();
                String placeInfo = textViewLocation.getText().toString();
                String lat1 = lat + "";
                String lng2 = lng + "";

                // A double field that has never been assigned reads 0.0, so both coordinates being
                // zero is treated as having no location fix, and nothing is saved or sent. A real
                // fix with only one coordinate at zero still passes.
                if (lng2.equals("null") || lat1.equals("null") || lat1.equals("") || lng2.equals("") || (lat1.equals("0") && lng2.equals("0")) || (lat1.equals("0.0") && lng2.equals("0.0")))
                {

                    Toast.makeText(getApplicationContext(), "Maaf Lokasi tidak tersedia. Silahkan periksa atau aktifkan GPS!", Toast.LENGTH_SHORT).show();

                } else {
                    if (listParentOfCategory.size() != 0) {
                        // Uses the category parents list, so it must already be set before the
                        // button is pressed. An empty list takes the branch below.
                        rgAddActivity.getCheckedRadioButtonId();
                        // There is no break, so if several parents share the name, the last one
                        // wins. If none match, categoryParentId keeps its previous value, which
                        // starts as "".
                        for (int i = 0; i < listParentOfCategory.size(); i++) {
                            if (categoryParent.equals(listParentOfCategory.get(i).getNameParentCategory())) {
                                categoryParentId = listParentOfCategory.get(i).getId();
                            }
                        }
                        String idStatus = selectedStatusId;

                        // The checks run in this order: at least one media item, then a non-empty
                        // title. Only the first failure is reported.
                        if (mPictureAdapter.getCount() == 0) {
                            Toast.makeText(getApplicationContext(), R.string.toast_add_one_media, Toast.LENGTH_LONG).show();
                        } else if (editTextCaption.getText().toString().equals("")) {
                            Toast.makeText(getApplicationContext(), R.string.toast_fill_title, Toast.LENGTH_SHORT).show();
                        } else {

                            Log.d("AddActivity", "onClickSubmit isinya cek uuid : " + id_activity +
                                    " ,isinya category : " + category +
                                    " ,paslon : " + namePaslon +
                                    " ,caption : " + captionX +
                                    " ,description : " + descriptionX +
                                    " ,latitude" + lat1 +
                                    " ,longitude : " + lng2 +
                                    " ,location desc : " + location_desc +
                                    "Lokasi Darti text = " + placeInfo +
                                    " :  ,idstatus : " + idStatus +
                                    " ,newActMaps : " + mNewActMaps +
                                    " ,namepaslon : " + namePaslon +
                                    " ,nourut : " + nourutpaslon +
                                    " ,fotopaslon : " + nourutpaslon +
                                    " ,actor : " + actor +
                                    " ,categoryparent : " + categoryParent +
                                    " ,categoryparentId" + categoryParentId);
                            SaveDraftThenSendActivityTask saveDraftThenSendActivityTask = new SaveDraftThenSendActivityTask(this,
                                    getApplicationContext(),
                                    id_activity,
                                    category,
                                    namePaslon,
                                    captionX,
                                    descriptionX,
                                    lat1,
                                    lng2,
                                    location_desc,
                                    idStatus,
                                    mNewActMaps,
                                    "",
                                    nourutpaslon,
                                    nourutpaslon,
                                    actor,
                                    categoryParent,
                                    categoryParentId);
                            saveDraftThenSendActivityTask.execute();

                            Log.d("Mana data 1", "Masuk nggak bro ? " + captionX + " dan " + descriptionX);
                            Log.d("Mana data Wilayah ", "Masuk nggak bro ? " + parentIdKec + " dan " + parentIdKel + " dan " + parentIdRt);
                            Log.d("Mana data Bidang ", "Masuk nggak bro ? " + parentIdBidang + " dan " + parentIdSubBidang);
                            Log.d("Mana data Status ", "Masuk nggak bro ? " + selectedStatusId);
                        }
                    } else {
                        if (mPictureAdapter.getCount() == 0) {
                            Toast.makeText(getApplicationContext(), R.string.toast_add_one_media, Toast.LENGTH_LONG).show();
                        } else if (editTextCaption.getText().toString().equals("")) {
                            Toast.makeText(getApplicationContext(), R.string.toast_fill_title, Toast.LENGTH_SHORT).show();
                        } else {

                            // With no category parents loaded, the status is always sent as "3"
                            // instead of selectedStatusId, and the name argument is an empty
                            // literal.
                            SaveDraftThenSendActivityTask saveDraftThenSendActivityTask = new SaveDraftThenSendActivityTask(this,
                                    getApplicationContext(),
                                    id_activity,
                                    category,
                                    "",
                                    captionX,
                                    descriptionX,
                                    lat1,
                                    lng2,
                                    location_desc,
                                    "3",
                                    mNewActMaps,
                                    "",
                                    nourutpaslon,
                                    nourutpaslon,
                                    actor,
                                    categoryParent,
                                    categoryParentId);
                            saveDraftThenSendActivityTask.execute();

                            Log.d("Mana data ", "Masuk nggak bro ? " + captionX + " dan " + descriptionX);
                            Log.d("Mana data Wilayah ", "Masuk nggak bro ? " + parentIdKec + " dan " + parentIdKel + " dan " + parentIdRt);
                            Log.d("Mana data Bidang ", "Masuk nggak bro ? " + parentIdBidang + " dan " + parentIdSubBidang);
                            Log.d("Mana data Status ", "Masuk nggak bro ? " + selectedStatusId);
                        }

                    }


                }


            }
        } else {
            Toast.makeText(this, "FakeGPS terdeteksi, silakan nonaktifkan FakeGPS anda", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The owner argument is used only in the log line.
     */
    public void getStreetName(final double latitude, final double longitude, String owner) {

        String API_Key = getString(R.string.ApiKeyUsedApps);
        AsyncHttpClient client = new AsyncHttpClient();
        String link = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude
                + "&sensor=true&key=" + API_Key;

        // The API key is left out of the printed request
        System.out.println("URL GET ADDRESS" + latitude + "," + longitude + " owner " + owner);

        client.get(link, null, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                progressBarGettingLocation.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                try {
                    JSONArray results = response.getJSONArray("results");
                    JSONObject arrJsonObject, objjsoncomponent;

                    for (int i = 0; i < results.length(); i++) {

                        arrJsonObject = results.getJSONObject(i);

                        JSONArray componentTypes = arrJsonObject.getJSONArray("types");

                        // The types array is matched on its JSON text, including the quotes, so
                        // only a whole element such as "route" matches. Each result goes to the
                        // first branch it fits, in this order. A later result overwrites a field
                        // filled by an earlier one, so for the address text the last route or
                        // street_address result wins.
                        if (componentTypes.toString().contains("\"route\"") || componentTypes.toString().contains("\"street_address\"")) {

                            String address = arrJsonObject.getString("formatted_address");

                            location_desc = address;
                            // Locale.US forces '.' as the decimal separator whatever the device
                            // locale is, and the pattern keeps five decimals. For example,
                            // -6.30791234 shows as "-6.30791".
                            DecimalFormatSymbols separator = new DecimalFormatSymbols(Locale.US);
                            DecimalFormat formatter = new DecimalFormat("#0.00000", separator);

                            textViewLocation.clearComposingText();
                            textViewLocation.setText(formatter.format(latitude) + ", " + formatter.format(longitude));
                            textViewLocation.append("\n" + location_desc);
                        } else if (componentTypes.toString().contains("\"postal_code\"")) {
                            // Only the long_name of the first address component is kept for each
                            // of these types.
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            postal_code = objjsoncomponent.getString("long_name");
                        } else if (componentTypes.toString().contains("\"administrative_area_level_3\"")) {
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            administrative_area_level_3 = objjsoncomponent.getString("long_name");
                        } else if (componentTypes.toString().contains("\"administrative_area_level_2\"")) {
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            administrative_area_level_2 = objjsoncomponent.getString("long_name");
                        } else if (componentTypes.toString().contains("\"administrative_area_level_1\"")) {
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            administrative_area_level_1 = objjsoncomponent.getString("long_name");
                        } else if (componentTypes.toString().contains("\"country\"")) {
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            country = objjsoncomponent.getString("long_name");
                        } else if (componentTypes.length() == 1 && componentTypes.toString().contains("\"political\"")) {
                            objjsoncomponent = arrJsonObject.getJSONArray("address_components").getJSONObject(0);
                            political = objjsoncomponent.getString("long_name");

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onSelectAll(View v) {
        // Acts as a toggle. If any item is still "UNCLICKED", everything is selected, otherwise
        // everything is unselected. With a single item nothing happens. Outside selection mode, a
        // visible button only clears the selection.
        if (v.getVisibility() == View.VISIBLE && sIsSelected) {
            if (mNewActMaps.size() > 1) {
                boolean isUnclickItemExist = false;
                for (int i = 0; i < mNewActMaps.size(); i++) {
                    HashMap<String, String> columnMap = mNewActMaps.get(i);

                    if (columnMap.containsValue("UNCLICKED")) {
                        isUnclickItemExist = true;
                        break;
                    }
                }

                if (isUnclickItemExist) {
                    setUpPhotoSellectAll();
                } else {
                    setUpPhotosUnsellectAll();
                }
            }
        } else if (v.getVisibility() == View.VISIBLE && !sIsSelected) {
            setUpPhotosUnsellectAll();
        }
    }

    public void onDiscardSelected(View v) {
        Log.d("AddActivity", "Size " + mNewActMaps.size());
        ArrayList<HashMap<String, String>> discardList = new ArrayList<HashMap<String, String>>();
        if (v.getVisibility() == View.VISIBLE && sIsSelected) {
            // Matches are gathered first and removed afterwards with removeAll, because removing
            // from mNewActMaps inside this for-each would throw ConcurrentModificationException.
            // An item is discarded when any of its column values is exactly "CLICKED".
            for (HashMap<String, String> columnMap : mNewActMaps) {
                if (columnMap.containsValue("CLICKED")) {
                    discardList.add(columnMap);
                    mPictureAdapter.notifyDataSetChanged();
                }
            }

            Log.d("AddActivity", "Size selected " + discardList.size());
            mNewActMaps.removeAll(discardList);
            loadPhoto();
            Log.d("AddActivity", "Size remain " + mNewActMaps.size());
        }
        // Selection mode is ended and both buttons hidden even when the press was ignored because
        // the button was not visible.
        sIsSelected = false;
        sImageDiscarSelected.setVisibility(View.INVISIBLE);
        sImageSelectAll.setVisibility(View.INVISIBLE);
    }


    /**
     * Unlike onClickSubmit, saving a draft skips the fake-GPS check and the location check, so a
     * draft may be stored with 0.0, 0.0 coordinates.
     */
    public void onClickDraft(View v) {
        if (v.getVisibility() == View.VISIBLE) {

            if (ins_key != null && ins_key.equalsIgnoreCase("1")) {
                if (mUuidActivity == null) {
                    id_activity = UUID.randomUUID().toString();
                }

            } else if (main_key != null && main_key.equalsIgnoreCase("2")) {
                if (mUuidActivity == null) {
                    id_activity = UUID.randomUUID().toString();
                }
            } else if (key_draft != null && key_draft.equalsIgnoreCase("3")) {

                idActivitydraft = idActivity;
                id_activity = idActivitydraft;
            }

            String namePaslon = "";
            String nourutpaslon = "";
            String captionX = editTextCaption.getText().toString();
            String descriptionX = editTextDescription.getText().toString();
            String actor = editTextActor.getText().toString();
            String lat1 = lat + "";
            String lng2 = lng + "";
            String idStatus = selectedStatusId;


            if (listParentOfCategory.size() != 0) {

                for (int i = 0; i < listParentOfCategory.size(); i++) {
                    if (categoryParent.equals(listParentOfCategory.get(i).getNameParentCategory())) {
                        categoryParentId = listParentOfCategory.get(i).getId();
                    }
                }

                if (mPictureAdapter.getCount() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.toast_add_one_media, Toast.LENGTH_LONG).show();
                } else if (editTextCaption.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), R.string.toast_fill_title, Toast.LENGTH_SHORT).show();
                } else {

                    Log.d("AddActivity", "onClickDraft isinya cek uuid : " + id_activity +
                            " ,isinya category : " + category +
                            " ,paslon : " + namePaslon +
                            " ,caption : " + captionX +
                            " ,description : " + descriptionX +
                            " ,latitude" + lat1 +
                            " ,longitude : " + lng2 +
                            " ,location desc : " + location_desc +
                            " :  ,idstatus : " + idStatus +
                            " ,newActMaps : " + mNewActMaps +
                            " ,namepaslon : " + namePaslon +
                            " ,nourut : " + nourutpaslon +
                            " ,fotopaslon : " + nourutpaslon +
                            " ,actor : " + actor +
                            " ,categoryparent : " + categoryParent +
                            " ,categoryparentId" + categoryParentId);

                    SaveDraftActivityTask saveDraftActivityTask = new SaveDraftActivityTask(this,
                            getApplicationContext(),
                            id_activity,
                            category,
                            captionX,
                            "",
                            descriptionX,
                            lat1,
                            lng2,
                            location_desc,
                            idStatus,
                            mNewActMaps,
                            "",
                            nourutpaslon,
                            nourutpaslon,
                            actor,
                            categoryParent,
                            categoryParentId);
                    saveDraftActivityTask.execute();
                }
            } else {
                if (mPictureAdapter.getCount() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.toast_add_one_media, Toast.LENGTH_LONG).show();
                } else if (editTextCaption.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), R.string.toast_fill_title, Toast.LENGTH_SHORT).show();
                } else {

                    SaveDraftActivityTask saveDraftActivityTask = new SaveDraftActivityTask(this,
                            getApplicationContext(),
                            id_activity,
                            category,
                            captionX,
                            "",
                            descriptionX,
                            lat1,
                            lng2,
                            location_desc,
                            idStatus,
                            mNewActMaps,
                            "",
                            nourutpaslon,
                            nourutpaslon,
                            actor,
                            categoryParent,
                            categoryParentId);
                    saveDraftActivityTask.execute();
                }
            }


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Once the activity has been sent, the delete item is disabled, greyed and hidden.
        // Returning true keeps the menu displayed.
        if (dataIsSent) {
            MenuItem vis = menu.findItem(R.id.menu_delete_activity);
            vis.setEnabled(false);
            vis.setIcon(R.drawable.ic_delete_gray);
            vis.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.menu_delete_activity:
                confirmDeleteActivity();
                return true;
            // The up arrow closes this screen without saving.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
