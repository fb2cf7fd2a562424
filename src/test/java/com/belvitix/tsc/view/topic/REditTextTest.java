package com.belvitix.tsc.view.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class REditTextTest {

    private static TopicObject object(int type, String text, String prefix) {
        TopicObject object = new TopicObject();
        object.setType(type);
        object.setText(text);
        object.setPrefix(prefix);
        return object;
    }

    @Test
    public void oneBackspaceRemovesTheWholeTopicAndReportsIt() {
        REditText editor = new REditText(ApplicationProvider.getApplicationContext());
        List<String> removed = new ArrayList<>();
        editor.setmRObjectsRemoveListener((type, text) -> removed.add(type + ":" + text));
        editor.setText("出发 ");
        editor.setSelection(editor.getText().length());
        editor.insertObject(object(1, "旅行", "#"));
        editor.insertObject(object(2, "小明", "@"));
        assertEquals("出发 #旅行# @小明 ", editor.getText().toString());
        assertEquals(2, editor.getObjects().size());

        InputConnection ime = editor.onCreateInputConnection(new EditorInfo());
        ime.deleteSurroundingText(1, 0);
        assertEquals("出发 #旅行# ", editor.getText().toString());
        ime.deleteSurroundingText(1, 0);
        assertEquals("出发 ", editor.getText().toString());
        assertEquals(List.of("2:@小明", "1:#旅行#"), removed);
        assertTrue(editor.getObjects().isEmpty());
    }

    @Test
    public void theCursorCannotStopInsideATopic() {
        REditText editor = new REditText(ApplicationProvider.getApplicationContext());
        editor.insertObject(object(1, "旅行", "#"));
        editor.setSelection(2);
        assertEquals("#旅行# ".length(), editor.getSelectionStart());
    }
}
