/*
 * Full-screen, untitled dialog that lists date-filter labels through DateFilterAdapter. It passes
 * the caller's listener and chosen index straight to the adapter. The dialog never dismisses
 * itself on a pick, so the code holding it must decide what happens after the listener gets a
 * position.
 */
package com.gallador.progresiopandeglang.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gallador.progresiopandeglang.R;

public class DateFilterDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String[] dateFilterText;
    private int choosenDate;

    private RadioGroup radioDateGroup;
    private RadioButton radioDateButton;


    private DateFilterAdapter.OnDateFilterListener onDateFilterListener;

    public DateFilterDialog(Context context, DateFilterAdapter.OnDateFilterListener onDateFilterListener, String[] dateFilterText, int choosenDate )
    {
        super(context, R.style.full_screen_dialog);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        mContext = context;
        this.onDateFilterListener = onDateFilterListener;
        this.dateFilterText = dateFilterText;
        this.choosenDate = choosenDate;
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_filter);

        ListView lv_date = findViewById(R.id.list_view_date);
        // Row clicks go from each row to the caller's listener without passing through this
        // dialog. The row layout must contain tv_date_filter, which the adapter looks up in each
        // row.
        lv_date.setAdapter(new DateFilterAdapter(mContext, R.layout.adapter_dialog_date_item, dateFilterText, this.onDateFilterListener, choosenDate));

    }


    @Override
    public void onClick(View view) {

    }
}
