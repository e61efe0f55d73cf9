/*
 * Lists survey entries in a RecyclerView, showing each item's actor and time. A tap opens
 * EditSurveyActivity through the owning fragment for result, passing the username, the edit flag
 * and the whole item as Gson JSON.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menusurvey.DataSurveyItem;
import com.gallador.progresiopandeglang.menusurvey.EditSurveyActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ListSurveyAdapter extends RecyclerView.Adapter<ListSurveyAdapter.SurveyViewHolder> {

    List<DataSurveyItem> listItem = new ArrayList<>();
    boolean canEdit = false;
    Fragment fragment;
    String username;

    public ListSurveyAdapter(List<DataSurveyItem> listItem, boolean canEdit, Fragment f, String username){
        this.listItem = listItem;
        this.canEdit = canEdit;
        this.fragment = f;
        this.username = username;
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // to the row.
        return new SurveyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, null));
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder holder, int position) {
        holder.bind(listItem.get(position));
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder   implements View.OnClickListener {

        TextView surveyName, surveyWaktu;
        LinearLayout container;

        DataSurveyItem item;

        public SurveyViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.surveyContainer);
            surveyName = itemView.findViewById(R.id.surveyJudul);
            surveyWaktu = itemView.findViewById(R.id.surveyWaktu);
        }

        /**
         * Called on every rebind, so the holder's item always matches its current position; the
         * click handler reads it at tap time.
         */
        private void bind(DataSurveyItem i){
            item = i;
            surveyName.setText(item.getActor());
            surveyWaktu.setText(item.getWaktu());

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(view.getContext(), EditSurveyActivity.class);
            i.putExtra("username", username);
            i.putExtra("can_edit", canEdit);
            // The item is sent as a JSON string rather than as a Parcelable, so the receiving
            // activity must parse it back with Gson.
            i.putExtra("data_survey", new Gson().toJson(item));
            // The result comes back to the fragment's onActivityResult under request code 6969.
            fragment.startActivityForResult(i, 6969);
        }
    }
}
