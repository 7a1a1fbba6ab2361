package support.mobile.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.elvatix.adunion.context.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Serialized objects in the app's SharedPreferences of one name.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore open(String name) {
        return new PreferenceStore(AppInfo.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * The stored object, or defaultValue when the key is absent or its value can't be read.
     */
    public Object getObject(String key, Object defaultValue) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public ObjectEditor edit() {
        return new ObjectEditor(preferences.edit());
    }
}
