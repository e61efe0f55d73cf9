/*
 * Receives the item a user taps: KategoriAdapter reports the Category, PaslonAdapter the Datum.
 */
package com.gallador.progresiopandeglang.menuaddactivity;

import com.gallador.api.retrofit.model.modelLogin.modelKategori.Category;
import com.gallador.api.retrofit.model.modelLogin.modelPaslon.Datum;

public interface AddActivityListener {
    void onClickKategori(Category category);

    void onClickPaslon(Datum datum);
}
