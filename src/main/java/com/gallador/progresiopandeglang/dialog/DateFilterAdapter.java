/*
 * Feeds a list of date-filter labels from a plain string array and reports which row was tapped.
 * Each row's click passes its position to OnDateFilterListener. The row whose index equals the
 * chosen value gets a gray background, except at indexes 0 and 6.
 */
package com.gallador.progresiopandeglang.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gallador.progresiopandeglang.R;

public class DateFilterAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    private final int mResource;

    /**
     * Index of the current filter, fixed at construction and only read in getView.
     */
    int choosen;


    public interface OnDateFilterListener {
        void onDateFilterClicked(int item);
    }

    private OnDateFilterListener onDateFilterListener;
    private String[] dateFilterText;

    public DateFilterAdapter(Context context, int resource, String[] dateFilterText, OnDateFilterListener onDateFilterListener, int choosen) {
        // The superclass gets no items, so its own storage stays empty; getCount and getItem are
        // overridden to read dateFilterText instead.
        super(context, resource);

        this.onDateFilterListener = onDateFilterListener;
        this.dateFilterText = dateFilterText;

        mResource = resource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.choosen = choosen;
    }

    @Override
    public int getCount() {
        return dateFilterText.length;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return dateFilterText[position];
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // to reduce the number of row views that we have to dynamically create
        View row;
        if (view == null) {
            row = inflater.inflate(mResource, null);
        } else {
            row = view;
        }

        // A fresh listener is attached on every getView call, recycled rows included, so a row
        // always reports the position it now shows rather than the one it was created for.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("POSITION CLICKED "+ position);
                onDateFilterListener.onDateFilterClicked(position);
            }
        });

        TextView tv_date = row.findViewById(R.id.tv_date_filter);
        tv_date.setText(dateFilterText[position]);
        // With choosen 3, row 3 turns gray and every other row is transparent; with choosen 0 or
        // 6, no row is highlighted. The else branch also clears the gray from a recycled row that
        // was highlighted before.
        if(position == choosen && position != 0 && position != 6){
                tv_date.setBackgroundColor(getContext().getResources().getColor(R.color.gray_opaque));
                System.out.println("POSITION CHANGE " + choosen);
        }else{
            tv_date.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }

        return row;
    }
}
