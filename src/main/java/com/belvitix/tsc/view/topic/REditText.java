/*
 * Keeps each unit as an ObjectSpan over its text, with the span carrying the TopicObject.
 * insertObject adds the text and span. onSelectionChanged moves a caret that lands inside a span
 * to the span's end. UnitWatcher deletes whole units: beforeTextChanged records the spans an edit
 * will cut into, and afterTextChanged deletes what is left of each and then tells the listener.
 * The fixing flag is shared by insertObject and the watcher and keeps the watcher out of the
 * editor's own edits.
 */
package com.belvitix.tsc.view.topic;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.belvitix.tsc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An editor where an inserted #topic# or @user (with the space after it) is one unit: it is
 * coloured, the cursor cannot stop inside it, and deleting any part of it deletes all of it and
 * reports the removal.
 */
public class REditText extends AppCompatEditText {

    public interface RObjectsRemoveListener {
        void onObjectRemoved(int type, String text);
    }

    /** Marks one unit's range in the text. */
    private static class ObjectSpan extends ForegroundColorSpan {
        final TopicObject object;

        ObjectSpan(TopicObject object, int color) {
            super(color);
            this.object = object;
        }
    }

    private RObjectsRemoveListener mRObjectsRemoveListener;
    /**
     * Spans cut by the pending edit; filled in beforeTextChanged and emptied in afterTextChanged
     * of the same change.
     */
    private final List<ObjectSpan> touched = new ArrayList<>();
    /**
     * True while this class edits the text itself, so the watcher neither records nor expands
     * those edits.
     */
    private boolean fixing;

    public REditText(Context context) {
        super(context);
        addTextChangedListener(new UnitWatcher());
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new UnitWatcher());
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new UnitWatcher());
    }

    public void setmRObjectsRemoveListener(RObjectsRemoveListener listener) {
        mRObjectsRemoveListener = listener;
    }

    /** Inserts the unit and a space at the cursor; the cursor ends after them. */
    public void insertObject(TopicObject object) {
        Editable text = getText();
        if (object == null || text == null) {
            return;
        }
        String unit = object.display() + " ";
        // Taking the smaller end inserts before a selection rather than replacing it; a negative
        // selection becomes 0.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        fixing = true;
        text.insert(start, unit);
        fixing = false;
        // EXCLUSIVE_EXCLUSIVE keeps text typed just before or after the unit out of its span. E.g.
        // inserting "#a# " at 3 covers 3 to 7 and leaves the cursor at 7.
        text.setSpan(new ObjectSpan(object, ContextCompat.getColor(getContext(), R.color.orgTopic)),
                start, start + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + unit.length());
    }

    /** The units in the text, in text order. */
    public List<TopicObject> getObjects() {
        List<TopicObject> objects = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return objects;
        }
        ObjectSpan[] spans = text.getSpans(0, text.length(), ObjectSpan.class);
        // getSpans promises no order, so the spans are sorted by their start.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (ObjectSpan span : spans) {
            objects.add(span.object);
        }
        return objects;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // Only a bare caret is moved; a range selection is left alone.
        if (text == null || selStart != selEnd) {
            return;
        }
        for (ObjectSpan span : text.getSpans(selStart, selEnd, ObjectSpan.class)) {
            int end = text.getSpanEnd(span);
            // The check is strict, so a caret at either edge stays put; e.g. with a span from 3 to
            // 7, a caret at 5 jumps to 7.
            if (selStart > text.getSpanStart(span) && selStart < end) {
                setSelection(end);
                return;
            }
        }
    }

    private class UnitWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // A pure insertion (count 0) removes nothing, so it cuts no unit.
            if (fixing || count == 0 || !(s instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) s;
            for (ObjectSpan span : spanned.getSpans(start, start + count, ObjectSpan.class)) {
                // Only spans the change really cuts into, not ones it merely touches at an edge.
                if (spanned.getSpanStart(span) < start + count && spanned.getSpanEnd(span) > start) {
                    touched.add(span);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (fixing || touched.isEmpty()) {
                return;
            }
            // The list is copied and cleared before the deletes below, and fixing makes the
            // watcher ignore them.
            List<ObjectSpan> removed = new ArrayList<>(touched);
            touched.clear();
            fixing = true;
            for (ObjectSpan span : removed) {
                // Positions are read from the text after the edit. E.g. if one character of a 3 to
                // 7 span is deleted, the span now runs 3 to 6, and that remainder is deleted.
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                // A span whose text the edit removed completely is empty or no longer attached
                // (start -1), so there is nothing left to delete.
                if (start >= 0 && end > start) {
                    s.delete(start, end);
                }
            }
            fixing = false;
            // The listener is called only after all deletes are done, once per unit, with its type
            // and displayed text.
            if (mRObjectsRemoveListener != null) {
                for (ObjectSpan span : removed) {
                    mRObjectsRemoveListener.onObjectRemoved(span.object.getType(), span.object.display());
                }
            }
        }
    }
}
