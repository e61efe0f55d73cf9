package com.gallador.mobile.inputform.model;

/**
 * Callback pair told when a checklist item is selected or unselected.
 */
public interface SpinnerChecklistListener {
    public void onItemSelected(SpinnerChecklistItem item);
    public void onItemUnSelected(SpinnerChecklistItem item);
}
