/*
 * Gson fills each field from the JSON key in its @SerializedName and leaves null any key the JSON
 * omits. The getters and setters only read and write those fields, with no checks.
 */
package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paslon  implements Serializable
{

@SerializedName("no_urut")
@Expose
private String noUrut;
@SerializedName("nama_status")
@Expose
private String namaStatus;
@SerializedName("foto_paslon")
@Expose
private String fotoPaslon;
/**
 * Because the class is Serializable, writing a Paslon also writes this nested object to the
 * stream, so Partai must be Serializable as well or the write fails.
 */
@SerializedName("partai")
@Expose
private Partai partai;
@SerializedName("id")
@Expose
private String id;
private final static long serialVersionUID = -4710920509551706460L;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getNoUrut() {
return noUrut;
}

public void setNoUrut(String noUrut) {
this.noUrut = noUrut;
}

public String getNamaStatus() {
return namaStatus;
}

public void setNamaStatus(String namaStatus) {
this.namaStatus = namaStatus;
}

public String getFotoPaslon() {
return fotoPaslon;
}

public void setFotoPaslon(String fotoPaslon) {
this.fotoPaslon = fotoPaslon;
}

public Partai getPartai() {
return partai;
}

public void setPartai(Partai partai) {
this.partai = partai;
}

}
