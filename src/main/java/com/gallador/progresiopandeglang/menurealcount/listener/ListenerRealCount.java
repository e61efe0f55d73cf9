/*
 * Single-method callback interface that passes an ArrayList of PaslonReal objects to its
 * implementer.
 */
package com.gallador.progresiopandeglang.menurealcount.listener;

import com.gallador.progresiopandeglang.menurealcount.model.PaslonReal;

import java.util.ArrayList;

public interface ListenerRealCount {
    void onSubmitRealCount(ArrayList<PaslonReal> listRealCount);
}
