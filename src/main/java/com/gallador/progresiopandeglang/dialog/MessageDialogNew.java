/*
 * Full-screen detail view for a broadcast Message, adding category names, an attached photo or
 * document, an external link, and a button that opens AddActivity prefilled from the message.
 * onCreate marks the message read, resolves the category names, reads stored area values, and then
 * picks a display for urlImage by its extension. Images load through Glide. Documents are either
 * downloaded through DownloadManager or opened in a viewer app. A receiver registered in onCreate
 * matches download-complete broadcasts against resultDownload, and is removed in cancel() or by
 * the add-report button.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.model.Message;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menuaddactivity.AddActivity;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageDialogNew extends Dialog implements View.OnTouchListener {

    private Context context;
    private Message msg;
    private SQLiteDatabase db;

    private TextView
            senderTV,
            subjectTV,
            bidangTV,
            subbidangTV,
            contentTV,
            textViewLink2,
            textViewImage,
            textFileName,
            timeTV;

    private ImageView ivFoto;
    private ImageButton fileDownloadBtn;
    private TableRow tableRowLink;
    private TableRow tableRowImage;

    /**
     * Maps each DownloadManager request id to the relative path the file is saved under. Entries
     * are added on enqueue and read by onComplete, and nothing removes them.
     */
    private Map<Long, String> resultDownload = new LinkedHashMap<>();

    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Broadcasts for downloads this dialog did not enqueue carry ids that are not in
            // resultDownload, so they fall through with only a log line.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", "" + downloadId);
            if(resultDownload.containsKey(downloadId)) {
                Log.e("INSIDE", "" + downloadId);
                // The stored value looks like "Download/<app name>/report.pdf", and its last
                // segment "report.pdf" replaces the "downloading" label.
                String filename = Uri.parse(resultDownload.get(downloadId)).getLastPathSegment();
                textFileName.setText(filename);
                // Only the icon changes; the button's click handler checks isFile() on every tap,
                // so the next tap opens the file instead of downloading it again.
                Glide.with(ctxt).load(R.drawable.ic_insert_drive_file).into(fileDownloadBtn);
                // A fixed notification id means a later completed download replaces the earlier
                // notification instead of adding another.
                showNotif("Download completed", 433);
                Toast.makeText(ctxt, "Success download file to " + resultDownload.get(downloadId), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Category names looked up in onCreate and later forwarded to AddActivity.
     */
    String bidang, subbidang;

    /**
     * Captured in onCreate so the add-report click handler can forward them as extras.
     */
    String judulLaporan, kecamatan, kelurahan, rt, urlImage, link;
    private CategoryContract mCategoryContract;


    SharedPreferences sharedP;
    // Declare Variables
    SharedPreferences.Editor shareEdit;

    /**
     * Same file name and keys as in MessageDialog; the three area values are read in onCreate and
     * forwarded to AddActivity.
     */
    public static final String PREF = "Keypref";
    public static final String KEY_KEC = "kec";
    public static final String KEY_KEL = "kel";
    public static final String KEY_RT = "rt";

    private LinearLayout AddLaporMD, BackIntruksiMD;

    public MessageDialogNew(Context context, Message msg)
    {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        this.context = context;
        this.msg = msg;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(true);
        setContentView(R.layout.dialog_detail_message_lubuklinggau);
        // The receiver is removed by unregisterReceiver in cancel() or before the add-report dismiss().
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        sharedP = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Creating Editor to store values to SharedPreferences
        shareEdit = sharedP.edit();

        // update on_read status
        BroadcastMessageContract messageContract = new BroadcastMessageContract();
        db = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts()).getWritableDatabase();
        // Writes the read flag before any view is filled, using the writable database that the
        // category lookups below also use.
        messageContract.updateIsRead(db, msg.getId());

        mCategoryContract = new CategoryContract();

        senderTV = findViewById(R.id.message_sender_TV);
        ivFoto = findViewById(R.id.ivImageFoto);
        textViewLink2 = findViewById(R.id.textViewLink2);
        tableRowImage = findViewById(R.id.tableRowImage);
        tableRowLink = findViewById(R.id.tableRowLink);
        subjectTV = findViewById(R.id.message_subject_TV);
        contentTV = findViewById(R.id.message_content_TV);
        bidangTV = findViewById(R.id.message_bid_TV);
        subbidangTV = findViewById(R.id.message_subbid_TV);
        contentTV.setMovementMethod(new ScrollingMovementMethod());
        timeTV = findViewById(R.id.message_time_TV);

        AddLaporMD = findViewById(R.id.btnAddLapor);
        BackIntruksiMD = findViewById(R.id.btnBackIntruksi);

        textViewImage = findViewById(R.id.textViewImage);
        textFileName = findViewById(R.id.textFileName);
        fileDownloadBtn = findViewById(R.id.ibFileButton);


        // Both ids go through getBidangById, so the sub-category name comes from the same lookup
        // as the category.
        bidang = mCategoryContract.getBidangById(db, msg.getId_bidang());
        subbidang = mCategoryContract.getBidangById(db, msg.getId_sub_bidang());

        judulLaporan = msg.getSubject();
        link = msg.getLink();
        urlImage = msg.getUrlImage();
        Log.d("isi image", "onCreate url image : " + urlImage + ", link : " + msg.getSubject());

        // Each value falls back to an empty string when it was never saved, and is sent to
        // AddActivity as ins_kec, ins_kel and ins_rt.
        kecamatan = sharedP.getString(KEY_KEC, "");
        kelurahan = sharedP.getString(KEY_KEL, "");
        rt = sharedP.getString(KEY_RT, "");
        Log.d("DIALOG", "onCreate: " + kecamatan);

        // initView needs AddLaporMD and BackIntruksiMD from the lookups above, otherwise it
        // throws; its click handlers read the message fields only when clicked.
        initView();

        // The extension of the last path segment picks the branch: "up/a.png" goes to the photo,
        // "up/b.pdf" to the document row, and "up/c.txt" or an empty value hides both the photo
        // and the row.
        if (urlImage != null && !urlImage.equals("")){
            final String filename = Uri.parse(urlImage).getLastPathSegment();
            if(isValidateImg(filename)){
                textViewImage.setText("Foto");
                Log.d("cek", "onCreate masuk image sini ngga  "   + new IpGenerator(context).getIp() +"/"+ urlImage  );
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.no_image);
                requestOptions.error(R.drawable.no_image);
                // The URL is the host from IpGenerator plus "/" plus urlImage; the placeholder and
                // the error image are both no_image, so a failed load looks like an image not yet
                // loaded.
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(
                        new IpGenerator(context).getIp() +"/"+ urlImage
                ).into(ivFoto);
            }else if(isValidateFile(filename)){
                /*
                    filename : namafile
                    fullpathDownlad : download folder
                 */
                final String fullpathDownload = Environment.DIRECTORY_DOWNLOADS + "/" + context.getString(R.string.app_name) + "/" + filename;
                // fullpathDownload is relative, and resolving it under public external storage
                // points at the same place the download request below writes to, so this check
                // finds a file that finished downloading earlier.
                File fileDownload = Environment.getExternalStoragePublicDirectory(fullpathDownload);
                textViewImage.setText("File");

                // A file already on disk shows its name and a file icon; otherwise a prompt and a
                // download icon are shown.
                if(fileDownload.isFile()){
                    textFileName.setText(filename);
                    Glide.with(context).load(R.drawable.ic_insert_drive_file).into(fileDownloadBtn);
                }else{
                    textFileName.setText("Klik gambar untuk mengunduh");
                    Glide.with(context).load(R.drawable.ic_file_download).into(fileDownloadBtn);
                }
                textFileName.setVisibility(View.VISIBLE);
                // This lookup returns the same view as the field, so the listener set below is on
                // the button whose icon onComplete later swaps.
                ImageButton fileDownloadBtn = findViewById(R.id.ibFileButton);
                fileDownloadBtn.setVisibility(View.VISIBLE);

                final File finalFileDownload = fileDownload;
                final String pathFullFile = new IpGenerator(context).getIp()+"/"+urlImage;
                fileDownloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // File existence is checked at click time, not from the value onCreate
                        // saw: a missing file is downloaded, and an existing one is opened.
                        if(!finalFileDownload.isFile()){
                            Uri uri = Uri.parse(pathFullFile);
                            // Downloads run over Wi-Fi or mobile data but not while roaming, show
                            // a system notification while running, and save to the same relative
                            // path as fullpathDownload.
                            DownloadManager.Request req = new DownloadManager.Request(uri)
                                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                    .setAllowedOverRoaming(false)
                                    .setTitle(filename)
                                    .setDescription(filename)
                                    .setVisibleInDownloadsUi(true)
                                    .setNotificationVisibility(
                                            DownloadManager.Request.VISIBILITY_VISIBLE)
                                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getString(R.string.app_name)+"/"+filename);
                            textFileName.setText("Mengunduh . . .");
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                            long networkRequestId = downloadManager.enqueue(req);
                            // Recording the id lets onComplete recognise this download; each tap
                            // while the file is still missing enqueues another request with a new
                            // id.
                            resultDownload.put(networkRequestId, fullpathDownload);
                            Log.d("Download", "onClick: "+networkRequestId);
                        }else{
                            // The authority is the package name plus ".provider" and must match a
                            // provider in the manifest, otherwise getUriForFile throws; the
                            // read-grant flag lets the viewer app read the content URI.
                            Uri uri= FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", finalFileDownload);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            String extensionOpenFile = "";
                            // Matching uses contains on the whole path, so ".xlsx" matches ".xls"
                            // and gets the older MIME type. ".docx" is tested before ".doc".
                            if(fullpathDownload.contains(".docx")) {
                                // Word document
                                intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                                extensionOpenFile = "msword";
                            } else if(fullpathDownload.contains(".doc")) {
                                // Word document
                                intent.setDataAndType(uri, "application/msword");
                                extensionOpenFile = "msword";
                            } else if(fullpathDownload.contains(".pdf")) {
                                // PDF file
                                intent.setDataAndType(uri, "application/pdf");
                                extensionOpenFile = "pdf";
                            } else if(fullpathDownload.contains(".xls") || fullpathDownload.contains(".xlsx")) {
                                // Excel file
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                extensionOpenFile = "vnd.ms-excel";
                            }

                            // A name like "notespdf" passes isValidateFile but contains none of
                            // the dotted extensions, so it reaches this toast instead of starting
                            // an activity.
                            if(extensionOpenFile.isEmpty()){
                                Toast.makeText(context, "Gagal Membuka File. File tidak mendukung", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // startActivity throws when no installed app handles the MIME type;
                            // the catch shows the extension group that failed instead of crashing.
                            try{
                                context.startActivity(intent);
                            }catch (Exception e){
                                Log.w("Open File Failed", "onClick: failed open file",e );
                                Toast.makeText(context, "Gagal Membuka File. Tidak terdapat aplikasi yang mendukung ekstensi: "+extensionOpenFile, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

                // The document case hides the photo view and shows the row holding the file name
                // and button.
                ivFoto.setVisibility(View.GONE);
                tableRowImage.setVisibility(View.VISIBLE);
            }else{
                ivFoto.setVisibility(View.GONE);
                tableRowImage.setVisibility(View.GONE);
            }
        }else {
            ivFoto.setVisibility(View.GONE);
            tableRowImage.setVisibility(View.GONE);
        }

        // The link row appears only for a non-empty link; tapping it opens the link with
        // ACTION_VIEW, and a missing handler is only logged.
        if (link != null && !link.equals("")){
            tableRowLink.setVisibility(View.VISIBLE);
            textViewLink2.setText(link);
            textViewLink2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("Open Link Failed", "onClick: failed open link", e);
                    }
                }
            });
        }else {
            tableRowLink.setVisibility(View.GONE);
        }

        senderTV.setText(msg.getSender());
        subjectTV.setText(msg.getSubject());
        contentTV.setText(msg.getContent());
        bidangTV.setText(bidang);
        subbidangTV.setText(subbidang);

        // Same seconds-to-milliseconds conversion as MessageDialog, and the same failure on a
        // non-numeric timestamp.
        String time = getDate(Long.parseLong(msg.getTimestamp())*1000);
        timeTV.setText(time);

    }



    /**
     * Returns a relative phrase against the current time at one-second resolution, such as "3
     * hours ago".
     */
    private String getDate(long time) {
        CharSequence ago = DateUtils.getRelativeTimeSpanString(time, new Date().getTime()
                , DateUtils.SECOND_IN_MILLIS);
        return String.valueOf(ago);
    }

    @Override
    public void cancel() {
        // cancel() runs for the back key and outside touches, and it is one of the two exits that
        // remove the receiver registered in onCreate; a plain dismiss() does not come through
        // here.
        context.unregisterReceiver(onComplete);
        super.cancel();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    private void initView(){


        // On a cancelable dialog onBackPressed calls cancel(), so this button also removes the
        // download receiver.
        BackIntruksiMD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The extras carry the message fields and area values captured in onCreate. The receiver
        // is removed by hand before dismiss() because dismiss() does not pass through cancel().
        AddLaporMD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddActivity.class);
                intent.putExtra("judul_laporan", judulLaporan);
                intent.putExtra("bidang", bidang);
                intent.putExtra("subbidang", subbidang);
                intent.putExtra("link", link);
                intent.putExtra("url_image", urlImage);
                intent.putExtra("keyinstruksi", "1");
                intent.putExtra("ins_kec", kecamatan);
                intent.putExtra("ins_kel", kelurahan);
                intent.putExtra("ins_rt", rt);
                context.startActivity(intent);

                context.unregisterReceiver(onComplete);
                dismiss();
            }
        });


    }

    /**
     * Posts a high-priority, auto-cancelling notification with the app name as its title. From
     * Android O on, a notification must belong to a channel, so the channel named in the builder
     * is created first; creating it again with the same id does not add a second channel.
     */
    private void showNotif(String message, int NOTIFICATION_ID){

        String NOTIFICATION_CHANNEL_ID = context.getPackageName()+".MY_CHANNEL";
        String notificationChannelName = context.getPackageName()+".MYCHANNEL";

        NotificationCompat.Builder NotifBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /*
        ** Checking for Build Version >= Oreo, we need to create Notification Channel
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel nChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(nChannel);
        }

        Notification n = NotifBuilder.build();


        nm.notify(NOTIFICATION_ID, n);
    }

    /**
     * A plain suffix match with no dot and case-sensitive: "a.docx" and "a_pdf" pass, while
     * "a.doc" and "a.PDF" do not.
     */
    private static boolean isValidateFile(String name) {
        String[] fileExtension = {"docx", "pdf", "xls", "xlsx"};
        for (int i = 0; i < fileExtension.length; i++) {
            if(name.endsWith(fileExtension[i])){
                return true;
            }
        }

        return false;
    }

    /**
     * Same suffix rule for images: "p.jpeg" passes but "p.JPG" does not. It is tested before
     * isValidateFile, and the two suffix lists do not overlap.
     */
    private static boolean isValidateImg(String name) {
        String[] fileExtension = {"jpg", "jpeg", "png"};
        for (int i = 0; i < fileExtension.length; i++) {
            if(name.endsWith(fileExtension[i])){
                return true;
            }
        }

        return false;
    }

    private static boolean validateExt(Pattern pattern, String name) {
        Matcher matcher = pattern.matcher(name);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }


}
