/*
 * Fills one list row per cursor record with a report's title, status, place, category, author,
 * counters, relative time and cover image, and wires each row's click handlers. CursorAdapter
 * calls newView to inflate a row and attach a HolderView tag, then calls bindView, which reads
 * columns by name, updates the cached views and installs fresh listeners. Row clicks start
 * AddActivity for drafts or DetailActivity otherwise, through the held fragment so that fragment
 * gets the result. The status field is shared by all rows and holds only the value from the most
 * recent bind. getDistanceFromGoogle fills a row's distance views from an async Volley request,
 * and CalculationByDistance computes a great-circle distance in kilometres.
 */
package com.gallador.progresiopandeglang.menulistactivity.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.ApiRequest;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.RequestCode;
import com.gallador.progresiopandeglang.dialog.StatusActivityDialog;
import com.gallador.progresiopandeglang.menuaddactivity.AddActivity;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumsCursorAdapter extends CursorAdapter {

    private static final String TAG = "ContentCursorAdapter";
    /**
     * Set in bindView to "progress" or "done" from id_status_activity. Every row writes to this
     * one field, so it reflects only the last bound row whose status was non-null.
     */
    String status;

    private ImageFetcher mImageFetcher;
    /**
     * Activities are started through this fragment's startActivityForResult so the result with
     * RequestCode.REFRESH_LIST goes back to the fragment rather than to the hosting activity.
     */
    private Fragment framentAlbum;

    /**
     * Per-row cache stored as the row view's tag: child views found once in newView, plus ids and
     * the author name written on each bind.
     */
    public static class HolderView {
        /**
         * The three ids are rewritten on every bind. idActivity and idRowIdActivity come from
         * positions 1 and 0, so they depend on the query's column order rather than on column
         * names.
         */
        public String idPhoto;
        public String idActivity;
        public String idRowIdActivity;
        public View overlayView;
        public TextView categorytextView;
        public TextView titleView;
        public TextView streetNameView;
        public TextView textViewStatusLaporan;
        public TextView timestampView;

        public TextView tvDistance;
        public TextView tvDistanceDefault;
        public TextView usernameTextView;
        public TextView tvTotalVote;
        public TextView tvTotalComment;
        public TextView tvTotalView;
        public ImageView coverView;
        public ImageView iconCheck;
        public ImageView iconPlay;
        public ImageView ivPaslon;
        public ImageView ivStatusActivity;
        public TextView tvPaslon;
        /**
         * Copied from the "_id" column, which CursorAdapter requires in every cursor it binds.
         */
        public int keyId;

        public String activityMaker;

    }

    /**
     * The adapter starts with a null cursor and automatic requery turned off. Rows appear only
     * after a cursor is supplied with changeCursor or swapCursor.
     */
    public AlbumsCursorAdapter(Context context, ImageFetcher imageFetcher, Fragment fragment) {
        super(context, null, false);
        mImageFetcher = imageFetcher;
        this.framentAlbum = fragment;
    }

    /**
     * Each named column read here must be in the cursor's projection, because getColumnIndex
     * returns -1 for a missing name and getString(-1) throws. type_media is the only column that
     * is checked before use.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        Log.d(TAG, "bindView: onBIND");

        if (view == null) {
            HolderView viewHolder = new HolderView();

            viewHolder.iconCheck = (ImageView) view.findViewById(R.id.ImageViewChecked);
            viewHolder.coverView = (ImageView) view.findViewById(R.id.imageViewContent);
            viewHolder.iconPlay = (ImageView) view.findViewById(R.id.imageViewPlayer);
            viewHolder.titleView = (TextView) view.findViewById(R.id.textViewTitle);
            viewHolder.textViewStatusLaporan = (TextView) view.findViewById(R.id.textViewStatusLaporan);
            viewHolder.streetNameView = (TextView) view.findViewById(R.id.tvStreetName);
            viewHolder.tvDistance = (TextView) view.findViewById(R.id.tvDistance);
            viewHolder.tvDistanceDefault = (TextView) view.findViewById(R.id.tvDistanceDefault);
            viewHolder.tvTotalVote = (TextView) view.findViewById(R.id.tv_total_vote);
            viewHolder.tvTotalComment = (TextView) view.findViewById(R.id.tv_total_comment);
            viewHolder.tvTotalComment = (TextView) view.findViewById(R.id.tv_total_comment);
            viewHolder.tvTotalView = (TextView) view.findViewById(R.id.tv_total_view);
            viewHolder.tvPaslon = (TextView) view.findViewById(R.id.textViewPaslon);
            viewHolder.ivStatusActivity = (ImageView) view.findViewById(R.id.ivStatusActivity);
            viewHolder.ivPaslon = (ImageView) view.findViewById(R.id.ImageViewPaslon);
            viewHolder.timestampView = (TextView) view.findViewById(R.id.textViewTimestamp);
            viewHolder.categorytextView = (TextView) view.findViewById(R.id.textViewCategory);
            viewHolder.usernameTextView = (TextView) view.findViewById(R.id.username_list_item);
            view.setTag(viewHolder);
        }

        // The holder comes from the tag that newView set. Recycled views keep their tag, so every
        // view that setting code skips keeps the previous row's state.
        final HolderView finalHolderView = (HolderView) view.getTag();
        finalHolderView.idPhoto = cursor.getString(cursor.getColumnIndex("id_photo"));
        finalHolderView.idActivity = cursor.getString(1);
        finalHolderView.idRowIdActivity = cursor.getString(0);

        String displayStreetName = cursor.getString(cursor.getColumnIndex("loc_street_name"));
        final String noLaporan = cursor.getString(cursor.getColumnIndex("no_laporan"));
        final String activityMaker = cursor.getString(cursor.getColumnIndex("creator_name"));

        final String rtName = cursor.getString(cursor.getColumnIndex("rt_name"));
        final String villageName = cursor.getString(cursor.getColumnIndex("village_name"));
        final String kecamatan = cursor.getString(cursor.getColumnIndex("district_name"));
        final String statusRes = cursor.getString(cursor.getColumnIndex("id_status_activity"));

        final String pictRes = cursor.getString(cursor.getColumnIndex("response_pict"));
        final String messageRes = cursor.getString(cursor.getColumnIndex("response_message"));
        final String claimRes = cursor.getString(cursor.getColumnIndex("response_by"));

        final String namePaslon = cursor.getString(cursor.getColumnIndex("nama_paslon"));
        String fotoPaslon = cursor.getString(cursor.getColumnIndex("foto_paslon"));

        final String parentCategory = cursor.getString(cursor.getColumnIndex("parent_Category"));

        final String categoryId = cursor.getString(cursor.getColumnIndex("id_category"));

//Klasifikasi
        final String statusLaporan = cursor.getString(cursor.getColumnIndex("status_laporan"));
        final String statusVerifikasiColor = cursor.getString(cursor.getColumnIndex("status_laporan_color"));

        final String deskripsi = cursor.getString(cursor.getColumnIndex("description_activity"));  ///untuk Mandatory desc
        final String judul = cursor.getString(cursor.getColumnIndex("caption_activity")); ////untuk judul sipokat
        final String locationTextDesc = cursor.getString(cursor.getColumnIndex("location_activity"));
        final String alasanVerifikasi = cursor.getString(cursor.getColumnIndex("status_alasan_verifikasi"));
        Log.d(TAG, "bindView alasan verifikasi " + alasanVerifikasi);

        Log.d("cekkk", "isiParenttt  " + parentCategory + "res gambarrr ");
        Log.d("cekkk" , "Dari List  Judul : " + judul + " | Deskripsi : "+ deskripsi );
        Log.d("cekkk" , "manadataaaaa namapaslon " + namePaslon + " fotopaslon " + fotoPaslon + " status : "+ statusRes + " Desc : "+ deskripsi );

        // INVISIBLE rather than GONE keeps the space for the label, so rows without nama_paslon
        // keep the same layout.
        if (namePaslon !=null){
            finalHolderView.tvPaslon.setVisibility(View.VISIBLE);
            finalHolderView.tvPaslon.setText(namePaslon);
        }else {
            finalHolderView.tvPaslon.setVisibility(View.INVISIBLE);

        }

        // "2" selects the progress icon and any other non-null value selects the done icon. A null
        // status leaves whatever icon the recycled view last showed.
        if (statusRes != null){
            if (statusRes.equalsIgnoreCase("2")){
                status = "progress";
                finalHolderView.ivStatusActivity.setBackgroundResource(R.drawable.btn_yellow_progress);
                finalHolderView.ivStatusActivity.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_yellow_progress));

            } else {
                status = "done";
                finalHolderView.ivStatusActivity.setBackgroundResource(R.drawable.btn_green_done);
                finalHolderView.ivStatusActivity.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_green_done));

            }
        }




        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for other text, which would abort the whole bind. A null color
        // hides the label.
        finalHolderView.textViewStatusLaporan.setText(statusLaporan);
        Log.d(TAG, "bindView cek isi color " + statusVerifikasiColor);
        if (statusVerifikasiColor != null)
        {
            finalHolderView.textViewStatusLaporan.setVisibility(View.VISIBLE);
            finalHolderView.textViewStatusLaporan.setBackgroundColor(Color.parseColor(statusVerifikasiColor));
            // When there is no reason, the listener is cleared rather than left alone. Otherwise a
            // recycled row would still open the previous row's reason dialog.
            if (alasanVerifikasi !=null && !alasanVerifikasi.equals(""))
            {
                finalHolderView.textViewStatusLaporan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built from the context passed to bindView and shows the
                        // captured reason text. OK just cancels it.
                        AlertDialog diaBox = new AlertDialog.Builder(context)
                                .setTitle("Alasan")
                                .setMessage(alasanVerifikasi)
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                });
            }
            else
                finalHolderView.textViewStatusLaporan.setOnClickListener(null);
        }
        else
            finalHolderView.textViewStatusLaporan.setVisibility(View.GONE);

        // A new listener is installed on each bind, so the dialog always gets this row's report
        // number, status, response picture, message and claimant.
        finalHolderView.ivStatusActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusActivityDialog statusActivityDialog = new StatusActivityDialog(mContext, noLaporan, statusRes, pictRes, messageRes, claimRes);
                // A transparent window background means only the dialog layout's own background is
                // drawn.
                statusActivityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                statusActivityDialog.show();
            }
        });

        // equals is called on this value directly, so is_draft_activity must never be null. Drafts
        // ("1") hide the status icon.
        final String statusDraft = cursor.getString(cursor.getColumnIndex("is_draft_activity"));

        if (statusDraft.equals("1")) {
            finalHolderView.ivStatusActivity.setVisibility(View.GONE);
        } else {
            finalHolderView.ivStatusActivity.setVisibility(View.VISIBLE);
        }


        // The location text is built only when both parts are non-null, non-empty and not the
        // literal text "null". For example, rt "05" and village "Alpha" give "RT 05, Alpha". In
        // any other case the row shows " - ".
        if (rtName != null && !rtName.equals("null") && !rtName.isEmpty() && villageName != null && !villageName.equals("null") && !villageName.isEmpty()) {
            displayStreetName = "RT " + rtName.replace("null", "") + ", " + villageName.replace("null", "");
            finalHolderView.streetNameView.setText(displayStreetName);
        } else finalHolderView.streetNameView.setText(" - ");


        // Unsent rows ("0") hide the check icon. Sent rows show the uploading icon if they are
        // still drafts and the checked icon otherwise. A null is_sent_activity throws here.
        int key_Sent = cursor.getColumnIndex("is_sent_activity");
        if (cursor.getString(key_Sent).equals("0")) {
            finalHolderView.iconCheck.setVisibility(View.INVISIBLE);
        }
        else {
            finalHolderView.iconCheck.setVisibility(View.VISIBLE);
            if(cursor.getString(cursor.getColumnIndex("is_draft_activity")).equals("1"))
                finalHolderView.iconCheck.setImageResource(R.drawable.ic_action_uploading);
            else finalHolderView.iconCheck.setImageResource(R.drawable.ic_action_cheked);
        }

        // type_media is optional. PHOTO hides the play icon and VIDEO shows it, while any other
        // value or a missing column keeps the recycled visibility.
        if (
                cursor.getColumnIndex("type_media") != -1 &&
                        cursor.getString(cursor.getColumnIndex("type_media")) != null
        ) {
            if (cursor.getString(cursor.getColumnIndex("type_media")).equals("PHOTO")) {
                finalHolderView.iconPlay.setVisibility(View.INVISIBLE);
            } else if (cursor.getString(cursor.getColumnIndex("type_media")).equals("VIDEO")) {
                finalHolderView.iconPlay.setVisibility(View.VISIBLE);
            }
        }

        /*-------------------------- glide --------------------------*/
        ImageView imgview = finalHolderView.coverView;
        final String pathUrl = cursor.getString(cursor.getColumnIndex("path_photo")) ;
        if (pathUrl != null) {
            try {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_no_image_sipokat); // default / placeholder image
                requestOptions.error(R.drawable.ic_no_image_sipokat); // error image

                Log.d(TAG, "bindView masuk sini dong" + pathUrl);

                // The local-path test comes first, so a URL that happens to contain "/storage/"
                // also takes this branch. Glide still receives the text unchanged.
                if (pathUrl.contains("/cache/") || pathUrl.contains("/storage/")) {
                    Log.d(TAG, "bindView masuk sini dong 1 " + pathUrl);
                    Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(pathUrl)
                            .into(imgview);
                } else {

                    if (pathUrl.toLowerCase().indexOf("http://".toLowerCase()) != -1 || pathUrl.toLowerCase().indexOf("https://".toLowerCase()) != -1) {
                        Log.d(TAG, "bindView masuk sini dong 2 " + pathUrl);
                        Glide.with(context)
                                .setDefaultRequestOptions(requestOptions)
                                .load(pathUrl)
                                .into(imgview);
                        System.out.println("I found the keyword");
                    } else {
                        Log.d(TAG, "bindView masuk sini dong 3 " + pathUrl);
                        // Exceptions here are only logged, and the placeholder or error drawable
                        // stays in place of the cover.
                        Glide.with(context)
                                .setDefaultRequestOptions(requestOptions)
                                .load(new IpGenerator(context).getIpMedia() + "/" + pathUrl)
                                .into(imgview);
                        System.out.println("not found");
                    }


                }

            } catch (Exception e) {
                Log.d(TAG, "bindView: isi errornya glide " + e.getMessage());
            }

        }

        /* ---------------------------- end glide ---------------------------*/
        finalHolderView.tvTotalVote = (TextView) view.findViewById(R.id.tv_total_vote);
        finalHolderView.tvTotalComment = (TextView) view.findViewById(R.id.tv_total_comment);
        finalHolderView.tvTotalView = (TextView) view.findViewById(R.id.tv_total_view);
        finalHolderView.tvTotalVote.setText(cursor.getString(cursor.getColumnIndex("total_vote")));
        finalHolderView.tvTotalComment.setText(cursor.getString(cursor.getColumnIndex("total_comment")));
        finalHolderView.tvTotalView.setText(cursor.getString(cursor.getColumnIndex("total_view")));
        finalHolderView.titleView.setText(cursor.getString(cursor.getColumnIndex("caption_activity")));

        System.out.println("JUDUL DI ALBUM CURSOR ADAPTER "+ cursor.getString(cursor.getColumnIndex("caption_activity")));

        String category_name = cursor.getString(cursor.getColumnIndex("caption_activity"));
        int key = cursor.getInt(cursor.getColumnIndex("_id"));
        finalHolderView.keyId = key;

        String nameStatus = cursor.getString(cursor.getColumnIndex("status_name"));
        String nameColor = cursor.getString(cursor.getColumnIndex("status_color"));



        finalHolderView.timestampView.setText("");
        System.out.println("DATENYA BRP SIH = " + cursor.getString(cursor.getColumnIndex("created_time_activity")));
        String string_time_stamp = cursor.getString(cursor.getColumnIndex("created_time_activity"));
        // created_time_activity holds seconds, and multiplying by 1000 turns them into
        // milliseconds, so "60" becomes 60000. A null or non-numeric value throws
        // NumberFormatException.
        long timestamp_ms = Long.parseLong(string_time_stamp) * 1000;
        String dateString = getDate(timestamp_ms);
        finalHolderView.timestampView.append(dateString);


        // With a parent the label reads "child - parent", for example "A - B". Without one it
        // shows only the category, and a null category hides the label.
        final String categoryName = cursor.getString(cursor.getColumnIndex("category_name"));
        if (categoryName != null) {
            finalHolderView.categorytextView.setVisibility(View.VISIBLE);
            if (parentCategory != null && !parentCategory.equals("") && !parentCategory.equals("null")) {
                finalHolderView.categorytextView.setText(categoryName + " - " + parentCategory);
            } else
                finalHolderView.categorytextView.setText(categoryName);   ////// UNTUK LETAK KATEGORYNYA
        } else finalHolderView.categorytextView.setVisibility(View.INVISIBLE);

        // This reads the same column as parentCategory. AddActivity gets this copy, and
        // DetailActivity gets the earlier one.
        final String parentcat = cursor.getString(cursor.getColumnIndex("parent_Category"));


        // This listener is also replaced on every bind, so the values it captured always belong to
        // the row now shown. idActivity is read from the holder when the click happens.
        finalHolderView.overlayView = view.findViewById(R.id.view_overlay_list_select);
        finalHolderView.overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d(TAG, "clicked " + finalHolderView.idActivity);
                Log.d(TAG, "onClick cek path bosque " + pictRes);
                String idActivity = finalHolderView.idActivity;


                // Drafts reopen in AddActivity with every field it needs to prefill an edit.
                // Finished reports open in DetailActivity with the report number, author and
                // verification status.
                if (statusDraft.equals("1")) {

                    Intent intent = new Intent(mContext, AddActivity.class);
                    intent.putExtra("id_activity", idActivity);
                    intent.putExtra("id_category", categoryId);
                    intent.putExtra("name_category", categoryName);
                    intent.putExtra("image_category", pictRes);
                    intent.putExtra("parent_name_category", parentcat);
                    intent.putExtra("nama_paslon", namePaslon);

                    intent.putExtra("caption_activity", judul);
                    intent.putExtra("streetname", locationTextDesc);

                    intent.putExtra("desc_activity", deskripsi);
                    intent.putExtra("kecamatan", kecamatan);
                    intent.putExtra("kelurahan", villageName);

                    intent.putExtra("statusRes", statusRes);
                    ///// dibutuhkan untuk data edit dan data draft
                    intent.putExtra("rt", rtName);

                    intent.putExtra("picpath", pathUrl);
                    intent.putExtra("key_draft", "3");
                    intent.putExtra("status_verifikasi_color", statusVerifikasiColor);

                    // Both branches use the same request code, so the fragment can refresh the
                    // list whichever screen closes.
                    framentAlbum.startActivityForResult(intent, RequestCode.REFRESH_LIST);

                } else {

                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("id_activity", idActivity);
                    intent.putExtra("id_category", categoryId);
                    intent.putExtra("name_category", categoryName);
                    intent.putExtra("image_category", pictRes);
                    intent.putExtra("statusRes", statusRes);
                    intent.putExtra("parent_name_category", parentCategory);
                    intent.putExtra("nama_paslon", namePaslon);
                    intent.putExtra("desc_activity", deskripsi);
                    intent.putExtra("nomor_laporan", noLaporan);
                    intent.putExtra("activityMaker",activityMaker);
                    intent.putExtra("status_verifikasi_color",statusVerifikasiColor);
                    intent.putExtra("status_verifikasi",statusLaporan);

                    framentAlbum.startActivityForResult(intent, RequestCode.REFRESH_LIST);

                }

            }
        });


        // The author label uses the string_me resource when created_by matches
        // MainActivity.sUsername after trimming. Otherwise it uses creator_name if that is
        // non-empty, and created_by if not.
        final String createdBy = cursor.getString(cursor.getColumnIndex("created_by_activity"));

        final String creatorName = cursor.getString(cursor.getColumnIndex("creator_name"));

        finalHolderView.activityMaker = creatorName;

        try {
            if (createdBy.trim().equals(MainActivity.sUsername.trim()))
                finalHolderView.usernameTextView.setText(mContext.getString(R.string.string_me));
            else if (creatorName.length() > 0)
                finalHolderView.usernameTextView.setText(creatorName);
            else
                finalHolderView.usernameTextView.setText(createdBy);
        } catch (Exception e) {
            // Any exception, such as a null createdBy, sUsername or creatorName, falls back to
            // showing created_by. If that is null too, the view keeps its previous text.
            if (createdBy != null) {
                finalHolderView.usernameTextView.setText(createdBy);
            }
        }


    } // end of onBIND


    /**
     * Sends the current and destination coordinates under fixed keys to the GET_DISTANCE_GOOGLE
     * endpoint. The default label stays visible until a response is parsed successfully.
     */
    public void getDistanceFromGoogle(
            String curLatitude, String curLongitude,
            String destLatitude, String destLongitude,
            final TextView tvDistance,
            final TextView tvDistanceDefault
    ) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CUR_LATITUDE", curLatitude);
        map.put("CUR_LONGITUDE", curLongitude);
        map.put("DESTINATION_LATITUDE", destLatitude);
        map.put("DESTINATION_LONGITUDE", destLongitude);

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GET respons GAG SIH INI 19.11.18 : " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    // The response is read as rows[0].elements[0].distance.text. An empty array or
                    // a missing key raises JSONException, which is only printed, so the default
                    // label stays.
                    JSONArray elementsArray = jsonObj.getJSONArray("rows");
                    JSONObject elements = elementsArray.getJSONObject(0);
                    String distance = elements.getJSONArray("elements").getJSONObject(0).getJSONObject("distance").getString("text");
                    // optString returns an empty string instead of throwing when "text" is absent
                    // on the row object. The value is only logged.
                    String elementss = elements.optString("text");
                    System.out.println(" DISTANCE AKHIR " + distance);
                    System.out.println(" Cek Elements AKHIR " + elementss);

                    tvDistance.setVisibility(View.VISIBLE);
                    tvDistanceDefault.setVisibility(View.GONE);

                    tvDistance.setText(distance);
                    Log.d(TAG, "Cek Elements AKHIR: " + elementss.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Network failures are only logged, which leaves the default label visible.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "error GET DISTANCE: " + error.toString());
            }
        };

        // The views are switched before the request is queued, so the default label shows while
        // the request is pending.
        tvDistance.setVisibility(View.GONE);
        tvDistanceDefault.setVisibility(View.VISIBLE);
        ApiRequest apiRequest = ApiRequest.instance(mContext, responseListener, errorListener, ApiRequest.APILIST.GET_DISTANCE_GOOGLE, map);
        VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
    }


    /**
     * Haversine formula on a sphere of radius 6371 km. Two points one degree of latitude apart on
     * the same meridian give dLat ≈ 0.017453 rad and a ≈ 7.615e-5, so c ≈ 0.017453 and the result
     * is ≈ 111.19 km.
     */
    public double CalculationByDistance(LatLng StartP, LatLng EndP) {
        final int Radius = 6371;// radius of earth in Km
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // The "####" pattern formats with no fraction digits, rounding half-even, so 111.19
        // becomes 111. The rounded values are only logged, and the method returns the unrounded
        // kilometres.
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = valueResult % 1000;
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.d("Radius Value", "" + valueResult + "   KM  " + kmInDec + " Meter   " + meterInDec);
        return Radius * c;
    }

    /**
     * Inflates the row layout and finds most child views once, storing them in a HolderView tag so
     * bindView can reuse them.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View v;
        Log.d(TAG, "newView: NEW VIEW CREATED");
        v = inflater.inflate(R.layout.list_view_content, null);
        final HolderView holderView = new HolderView();
        holderView.iconCheck = (ImageView) v.findViewById(R.id.ImageViewChecked);
        holderView.coverView = (ImageView) v.findViewById(R.id.imageViewContent);
        holderView.iconPlay = (ImageView) v.findViewById(R.id.imageViewPlayer);
        holderView.titleView = (TextView) v.findViewById(R.id.textViewTitle);
        holderView.textViewStatusLaporan = (TextView) v.findViewById(R.id.textViewStatusLaporan);
        holderView.streetNameView = (TextView) v.findViewById(R.id.tvStreetName);
        holderView.tvDistance = (TextView) v.findViewById(R.id.tvDistance);
        holderView.tvDistanceDefault = (TextView) v.findViewById(R.id.tvDistanceDefault);
        holderView.ivStatusActivity = (ImageView) v.findViewById(R.id.ivStatusActivity);
        holderView.tvTotalVote = (TextView) v.findViewById(R.id.tv_total_vote);
        holderView.tvTotalComment = (TextView) v.findViewById(R.id.tv_total_comment);
        holderView.tvTotalView = (TextView) v.findViewById(R.id.tv_total_view);
        holderView.tvPaslon = (TextView) v.findViewById(R.id.textViewPaslon);
        holderView.ivPaslon = (ImageView) v.findViewById(R.id.ImageViewPaslon);
        holderView.timestampView = (TextView) v.findViewById(R.id.textViewTimestamp);
        holderView.categorytextView = (TextView) v.findViewById(R.id.textViewCategory);
        holderView.usernameTextView = (TextView) v.findViewById(R.id.username_list_item);
        v.setTag(holderView);
        return v;
    }

    /**
     * Converts epoch milliseconds to text relative to the current time, at second resolution. A
     * time 90 seconds in the past reads "1 minute ago", and future times use the "in ..." form.
     */
    private String getDate(long time) {
        Date date = new Date(time);
        Log.d(TAG, date.toString());
        Long timeInMillis = Long.valueOf(time);

        String lastSeenTime = (String) DateUtils.getRelativeTimeSpanString(timeInMillis,
                new Date().getTime(),
                DateUtils.SECOND_IN_MILLIS);

        return lastSeenTime;
    }
}
