/*
 * Single-method callback that hands one PilihTps object to its implementer.
 */
package com.gallador.progresiopandeglang.menurealcount.listener;

import com.gallador.progresiopandeglang.menurealcount.model.PilihTps;

public interface ListenerTps {
    void onDeleteTps(PilihTps pilihTps);
}
