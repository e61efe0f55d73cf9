/*
 * Shows the state of one report in an untitled dialog: its number, a coloured status label, an
 * optional picture, a comment and who is handling it. Every value arrives as a string in the
 * constructor and is read only in onCreate. There, a value that is null, empty or the literal text
 * "null" counts as absent. An absent status shows as waiting, and every other absent value hides
 * its view. The picture is loaded through Glide from a local path or from the address that
 * IpGenerator gives, with one shared placeholder.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

//kelas Dialog untuk status aktivitas
public class StatusActivityDialog extends Dialog{

    Context mContext;
    String noLaporan;
    String status;
    String pict;
    String message;
    String claimBy;

    //construktor Level 6 parameter
    public StatusActivityDialog(Context context, String noLaporan, String status, String pict, String message, String claimBy) {
        // Uses the plain Dialog constructor without the full-screen style, so this dialog keeps
        // the theme's default window.
        super(context);

        mContext = context;
        this.noLaporan = noLaporan;
        this.status = status;
        this.pict = pict;
        this.message = message;
        this.claimBy = claimBy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_status_activity);

        TextView noLaporanView = (TextView) findViewById(R.id.tv_dialog_no_laporan);
        TextView statusView = (TextView) findViewById(R.id.tv_dialog_status);
        ImageView pictView = (ImageView) findViewById(R.id.niv_dialog_pict);
        TextView commentView = (TextView) findViewById(R.id.tv_dialog_comment);
        TextView claimByView = (TextView) findViewById(R.id.tv_dialog_claimby);


        //set No laporan
        if(noLaporan == null || noLaporan.equals("") || this.noLaporan.equals("null")){
            noLaporanView.setVisibility(View.GONE);
        }else{
            // For example, noLaporan "42" is displayed as "No : 42".
            noLaporanView.setText("No : "+noLaporan);
        }

        //set status
        if(status == null || status.equals("") || this.status.equals("null")){
            // The status field is reused to hold the display text. An absent code shows the same
            // red waiting label as code "1".
            status = mContext.getString(R.string.string_lbl_waiting);
            statusView.setBackgroundResource(R.drawable.btn_red_waiting);
            statusView.setText(status);
        }else{
            // Code "1" is waiting (red) and "2" is in progress (yellow). Any other non-empty
            // value, such as "3" or "x", falls through to done (green).
            if(this.status.equals("1")){
                status = mContext.getString(R.string.string_lbl_waiting);
                statusView.setBackgroundResource(R.drawable.btn_red_waiting);
            }else if(this.status.equals("2")){
                status = mContext.getString(R.string.string_lbl_in_progress);
                statusView.setBackgroundResource(R.drawable.btn_yellow_progress);
            }else{
                status = mContext.getString(R.string.string_lbl_done);
                statusView.setBackgroundResource(R.drawable.btn_green_done);
            }
            statusView.setText(status);
        }
        // Padding is set after the background, because setBackgroundResource can replace the
        // view's padding with the drawable's own.
        statusView.setPadding(15,10,15,10);

        //SET PICTURE
        if(pict == null || pict.equals("") || this.pict.equals("null")){
            System.out.println("ISI PICK STATUS GONE");

            pictView.setVisibility(View.GONE);
        }else{

            System.out.println("ISI PICK STATUS " +new IpGenerator(mContext).getIp()+"/"+pict);
            pictView.setVisibility(View.VISIBLE);

            // The same drawable shows while loading and on failure, so a broken link looks the
            // same as an image that is still loading.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.content_picture_mid)
                    .error(R.drawable.content_picture_mid);


                //path lokal dimuat langsung, selain itu dari server
                if (pict.contains("/cache/") || pict.contains("/storage/")){
                    Log.d("ke sinidanggg", "sini mah ga masuk yah? "+pict);
                    // Any pict that contains /cache/ or /storage/ anywhere is passed to Glide as
                    // given, with nothing prepended.
                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(pict)
                            .into(pictView);

                }else{
                    Log.d("mana", "masuk sini dong isinya yah "+new IpGenerator(mContext).getIp()+"/"+pict);
                    // For example, pict "uploads/a.jpg" becomes the IpGenerator address, then a
                    // slash, then uploads/a.jpg.
                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(new IpGenerator(mContext).getIp()+"/"+pict)
                            .into(pictView);
                }


        }

        //Set Comment
        if(message == null || message.equals("") || this.message.equals("null")){
            commentView.setVisibility(View.GONE);
        }else{
            commentView.setText(this.message);
        }

        //set By Claim Atau Belum
        if(claimBy == null || claimBy.equals("") || this.claimBy.equals("null")){
            claimByView.setVisibility(View.GONE);
        }else{
            // The fixed Indonesian prefix comes first, so claimBy "team A" reads "Sedang diproses
            // oleh team A".
            claimByView.setText("Sedang diproses oleh "+this.claimBy);
        }

        // This is the only view in the layout wired to close the dialog; back presses and taps
        // outside follow the Dialog defaults.
        findViewById(R.id.dissmissDialog)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

    }
}
