/*
 * Renders each item of an ArrayAdapter as text in textview_spinner_item, inside the layout passed
 * to the constructor, tinted with the accent colour. Only getView is overridden, so drop-down rows
 * come from ArrayAdapter's own handling.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallador.progresiopandeglang.R;

import java.util.List;

public class CustomAdapter extends ArrayAdapter {

    private final int mResource;
    private final LayoutInflater inflater;

    public CustomAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);

        mResource = resource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call instead of reusing convertView.
        View view = inflater.inflate(mResource, null);

        TextView spinner_txt = (TextView) view.findViewById(R.id.textview_spinner_item);
        // Items must be Strings, because getItem's result is cast directly.
        spinner_txt.setText((String) getItem(position));
        spinner_txt.setTextColor(getContext().getResources().getColor(R.color.accent_material_light));

        return view;
    }
}
