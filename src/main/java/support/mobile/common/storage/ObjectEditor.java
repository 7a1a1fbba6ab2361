/*
 * Wraps a SharedPreferences.Editor so that objects are stored as Java-serialized, Base64-encoded
 * strings, which PreferenceStore.getObject reads back. Calls chain, and nothing is written until
 * apply.
 */
package support.mobile.common.storage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectEditor {

    private final SharedPreferences.Editor editor;

    ObjectEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public ObjectEditor putObject(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // An object that can't be serialized throws here, before anything is put under the
            // key.
            throw new IllegalArgumentException("Can not serialize " + key, e);
        }
        editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        return this;
    }

    public ObjectEditor clear() {
        editor.clear();
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
