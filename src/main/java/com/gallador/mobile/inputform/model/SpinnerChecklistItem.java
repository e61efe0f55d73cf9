/*
 * Node of a checklist tree: each item has an id, display text, optional child items and a flag for
 * whether its children are shown. Equality and hashing use only the text, so two items with the
 * same text but different ids or children count as the same.
 */
package com.gallador.mobile.inputform.model;

import java.util.List;

public class SpinnerChecklistItem {
    /**
     * -1 stays as the id when the no-argument or text-only constructor is used.
     */
    private long id = -1;
    private String text;
    private List<SpinnerChecklistItem> child;
    private boolean isChildVisible = false;

    public SpinnerChecklistItem() {

    }

    public SpinnerChecklistItem(long id, String text, List<SpinnerChecklistItem> child) {
        this.id = id;
        this.text = text;
        this.child = child;
    }

    public SpinnerChecklistItem(String text) {
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<SpinnerChecklistItem> getChild() {
        return child;
    }

    public void setChild(List<SpinnerChecklistItem> child) {
        this.child = child;
    }

    public boolean isChildVisible() {
        return isChildVisible;
    }

    public void setChildVisible(boolean isChildVisible) {
        this.isChildVisible = isChildVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpinnerChecklistItem))
            return false;

        SpinnerChecklistItem obj = (SpinnerChecklistItem) o;
        // The text is dereferenced directly, so items compared through this method need non-null
        // text.
        return text.equals(obj.text);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }
    @Override
    public String toString() {
        // Returns the bare text, so string conversion of an item shows its label.
        return text;
    }
}
