/*
 * Gson maps the JSON keys kota, kecamatan and desa onto these three fields, and any of them stays
 * null when its key is absent.
 */
package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAdmArea  implements Serializable
{

@SerializedName("kota")
@Expose
private String kota;
/**
 * This field is typed Object, as desa is, so Gson stores a String, a Double, a map, a list or null
 * here, and readers must check the type before casting.
 */
@SerializedName("kecamatan")
@Expose
private Object kecamatan;
@SerializedName("desa")
@Expose
private Object desa;
private final static long serialVersionUID = -4787538238060104699L;

public String getKota() {
return kota;
}

public void setKota(String kota) {
this.kota = kota;
}

public Object getKecamatan() {
return kecamatan;
}

public void setKecamatan(Object kecamatan) {
this.kecamatan = kecamatan;
}

public Object getDesa() {
return desa;
}

public void setDesa(Object desa) {
this.desa = desa;
}

}
