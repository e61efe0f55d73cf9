/*
 * Holds one map marker for the Google Maps clustering library: a fixed position, title and
 * snippet, plus a photo path, a photo resource int, a color int and an id. The clustering library
 * reads the item through getPosition, getTitle and getSnippet. The short constructor leaves the
 * seven extra string fields null; the long one fills them, and each of them can also be changed
 * later through its setter. mImageView is never set by a constructor and stays null until
 * setImageView is called.
 */
package com.gallador.progresiopandeglang.model;

import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MarkerItem implements ClusterItem {
    public final String title;
    public final String snippet;
    public final String pathPhoto;
    public final int profilePhoto;
    public final int colorInt;
    /**
     * Final and private, so the position given to the constructor is the one getPosition always
     * reports.
     */
    private final LatLng mPosition;
    public final String idActivity;
    /**
     * Public and mutable, so callers can set it directly as well as through setImageView.
     */
    public ImageView mImageView;
    /**
     * Only these fields and mImageView can change after construction; all other data fields are
     * final.
     */
    private String typeLaporan, id_category, name_category, image_category, parent_category, name_paslon, name_partai;

    /**
     * Leaves typeLaporan through name_partai null, so their getters return null until a setter
     * runs.
     */
    public MarkerItem(String idActivity, LatLng position, String title, String snippet, int profilePhoto, String pathPhoto, int color) {
        this.title = title;
        this.snippet = snippet;
        this.pathPhoto = pathPhoto;
        this.colorInt = color;
        this.profilePhoto = profilePhoto;
        mPosition = position;
        this.idActivity = idActivity;
    }

    public MarkerItem(String idActivity, LatLng position, String title, String snippet, int profilePhoto, String pathPhoto, int color, String typeLaporan, String id_category, String name_category, String image_category, String parent_category, String name_paslon, String name_partai) {
        this.title = title;
        this.snippet = snippet;
        this.pathPhoto = pathPhoto;
        this.colorInt = color;
        this.profilePhoto = profilePhoto;
        mPosition = position;
        this.idActivity = idActivity;
        this.typeLaporan = typeLaporan;
        this.id_category = id_category;
        this.name_category = name_category;
        this.image_category = image_category;
        this.parent_category = parent_category;
        this.name_paslon = name_paslon;
        this.name_partai = name_partai;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    /**
     * Converts the stored int to decimal text, so an ARGB color such as 0xFFFF0000 comes back as
     * "-65536", not as hex.
     */
    public String getColorInfo() {
        return String.valueOf(colorInt);
    }

    public void setImageView(ImageView mImageView) {
        this.mImageView = mImageView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public String getIdActivity() {
        return idActivity;
    }

    public String getTypeLaporan() {
        return typeLaporan;
    }

    public void setTypeLaporan(String typeLaporan) {
        this.typeLaporan = typeLaporan;
    }

    public String getId_category() {
        return id_category;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public String getName_category() {
        return name_category;
    }

    public void setName_category(String name_category) {
        this.name_category = name_category;
    }

    public String getImage_category() {
        return image_category;
    }

    public void setImage_category(String image_category) {
        this.image_category = image_category;
    }

    public String getParent_category() {
        return parent_category;
    }

    public void setParent_category(String parent_category) {
        this.parent_category = parent_category;
    }

    public String getName_paslon() {
        return name_paslon;
    }

    public void setName_paslon(String name_paslon) {
        this.name_paslon = name_paslon;
    }

    public String getName_partai() {
        return name_partai;
    }

    public void setName_partai(String name_partai) {
        this.name_partai = name_partai;
    }
}
