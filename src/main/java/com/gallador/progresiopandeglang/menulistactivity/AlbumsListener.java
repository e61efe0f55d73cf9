/*
 * Callback that receives two report counts: those still in process and the total.
 */
package com.gallador.progresiopandeglang.menulistactivity;

public interface AlbumsListener {

    public void jumlahLaporan(int numberOfLaporanProses, int numberOfLaporan);
}
