/*
 * Collects a report about one activity, made of a report type chosen from a radio group and a
 * free-text message, and sends it to the server through ApiRequest on the shared Volley queue. A
 * click on the send text first checks that the message is not empty and that a type is chosen. If
 * either is missing, it shows a toast and the dialog stays open; otherwise it maps the chosen
 * radio button to a type code and posts. The progress overlay appears when the request starts, and
 * the success listener hides it and closes the dialog whatever the response holds.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.ApiRequest;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * dialog report activity
 */
public class ReportActivityDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String idActivity;
    private String username;
    private EditText edMessage;
    private RadioGroup radioGroupReport;
    private RelativeLayout progressBarReport;
    private String reportString;

    /**
     * idActivity and username are stored as given and later sent as id_act and username. onCreate
     * must run before any click, because the click handler reads the views that onCreate looks up.
     */
    public ReportActivityDialog(Context context, String idActivity, String username ) {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.mContext = context;
        this.idActivity = idActivity;
        this.username = username;
    }

    /**
     * The null check covers calls made before onCreate has found the overlay view. VISIBLE and
     * GONE are the only two states used.
     */
    private void showProgress(boolean isOn) {
        if (progressBarReport != null) {
            if (isOn)
                progressBarReport.setVisibility(View.VISIBLE);
            else
                progressBarReport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_act);
        progressBarReport = (RelativeLayout)findViewById(R.id.progress_bar_report_act);
        radioGroupReport = (RadioGroup)findViewById(R.id.radio_group_report);
        edMessage = (EditText)findViewById(R.id.edit_text_message_report);

        findViewById(R.id.text_send_report)
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send text is registered with this listener, so this id check is the single
        // branch that runs.
        if(v.getId()== R.id.text_send_report){
            String isiReportTxt = "";
            // An empty message is checked first, so a user missing both inputs sees only the
            // message hint. Text made only of whitespace passes, because only an exact empty
            // string is rejected.
            if(edMessage.getText().toString().equals("")){
                Toast.makeText(mContext,mContext.getString(R.string.report_fill_message),Toast.LENGTH_SHORT).show();
            }else if(radioGroupReport.getCheckedRadioButtonId() == -1){
                Toast.makeText(mContext,mContext.getString(R.string.report_choose_type),Toast.LENGTH_SHORT).show();
            }else{
                // Maps the checked button to the type code that is sent: spam is 1, wrong location
                // is 2 and wrong picture is 3. A checked id that matches none of the cases leaves
                // the empty string set above as the type.
                switch(radioGroupReport.getCheckedRadioButtonId()){
                    case R.id.wrongPictureButton:
                        isiReportTxt = "3";

                        break;
                    case R.id.spamButton:
                        isiReportTxt = "1";
                        break;

                    case R.id.wrongLocationButton:
                        isiReportTxt = "2";
                        break;
                }

                sendReportVolley(idActivity,username,isiReportTxt,edMessage.getText().toString());
            }
        }

    }

    /**
     * Builds the four form fields, shows the overlay and queues the request. The result arrives
     * later on the listeners, so this method returns before the report has been sent.
     */
    private void sendReportVolley(String idAct,String userName,String isiReport,String isiTextReport){
        LinkedList<String> list = new LinkedList<>();

        showProgress(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("id_act",idAct);
        params.put("username", userName);
        params.put("type",isiReport);
        params.put("report",isiTextReport);

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a success field that is true gives the confirmation toast. A false value
                // does nothing, and a missing field or an unparseable body only prints a stack
                // trace. In every case the finally block hides the overlay and dismisses.
                try {
                    JSONObject jsonObject= new JSONObject(response);

                    try{
                        if(jsonObject.getBoolean("success")){
                            Toast.makeText(mContext,mContext.getString(R.string.report_end_report),Toast.LENGTH_SHORT).show();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    showProgress(false);

                    dismiss();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are logged and the user is told by a toast. The dialog closes either
                // way.
                Log.d("REPORT", "error : "+error.toString());
                // Every kind of VolleyError shows the same connection time-out text.
                Toast.makeText(mContext, mContext.getString(R.string.connection_time_out), Toast.LENGTH_SHORT).show();

                dismiss();
            }
        };

        // REPORT_ACT tells ApiRequest which call to make. The params map is local, so it goes
        // along with the listeners and is not touched again here.
        ApiRequest apiRequest = ApiRequest.instance(mContext, successListener,
                errorListener, ApiRequest.APILIST.REPORT_ACT, params);
        VolleyUtil.getInstance(mContext).addToRequestQueue(apiRequest);
    }
}
