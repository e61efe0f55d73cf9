/*
 * Backs one cell of the grid picker; its title, icon address, icon background colour and selection
 * highlight all come from a SpinnerGridItem. A click only forwards that item to the
 * SpinnerPopupListener, which handles the choice. The static binding adapters load the icon with
 * Glide over a coloured background and tint the selected card.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.SpinnerGridItem;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;
import com.gallador.mobile.inputform.util.ApiAddressConfig;

public class InputSpinnerGridItemViewModel extends BaseObservable {

    private Fragment fragment;
    private SpinnerGridItem isi;
    private boolean isSelected = false;
    private SpinnerPopupListener spinnerPopupListener;

    public InputSpinnerGridItemViewModel(Fragment fragment, SpinnerGridItem isi, boolean isSelected,
                                         SpinnerPopupListener spinnerPopupListener) {
        this.fragment = fragment;
        this.isi = isi;
        this.isSelected = isSelected;
        this.spinnerPopupListener = spinnerPopupListener;
    }

    public String getTitle() {
        return isi.getText();
    }

    /**
     * Absolute http or https addresses pass through unchanged. Any other text is treated as a path
     * under the configured API address, so "img/a.png" becomes that address followed by
     * "/img/a.png". A null icon yields null, which the binding adapter turns into an empty image.
     */
    public String getIconUrl() {
        return (isi.getIcon() != null) ?
                ((isi.getIcon().contains("http://") || isi.getIcon().contains("https://")) ?
                        isi.getIcon() :
                        ApiAddressConfig.getApiAddressGet(fragment.getContext())+ "/" + isi.getIcon()) :
                null ;
    }

    public String getIconBg() {
        // A null or empty colour falls back to black.
        return (isi.getColor() != null && !isi.getColor().equals("")) ?
                isi.getColor() : "#000000";
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void onItemClick() {
        if (spinnerPopupListener != null)
            spinnerPopupListener.onItemSelected(isi);
    }


    @BindingAdapter(value={"spinnerGridIconUrl", "spinnerGridIconBg"})
    public static void setSpinnerGridIcon(final ImageView view, String url, String bg) {

        // This switch is global: it turns on vector support from resources for the whole app, not
        // only for this view.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if (url != null && !url.equals(""))
            Glide.with(view.getContext())
                    .load(url)
                    .into(view);
        else
            view.setImageDrawable(null);

        final GradientDrawable iconDraw = new GradientDrawable();

        // An unparsable colour is ignored, so binding does not throw and the background drawable
        // is left with no colour set.
        try {
            iconDraw.setColor(Color.parseColor(bg));
        }
        catch (Exception e) {
        }
        view.setBackground(iconDraw);
    }

    @BindingAdapter("spinnerGridItemBackground")
    public static void setBackground(final CardView frameLayout, boolean isSelected) {
        // The selected card gets the primary dark colour and every other card is white.
        if (isSelected)
            frameLayout.setBackgroundColor(ContextCompat.getColor(frameLayout.getContext(),
                    R.color.colorPrimaryDark));
        else
            frameLayout.setBackgroundColor(Color.WHITE);
    }
}
