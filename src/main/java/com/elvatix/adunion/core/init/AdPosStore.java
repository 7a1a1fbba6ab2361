/*
 * Persists AdPosition objects in the adpos preference store under the same type_id keys as the
 * in-memory map, giving findAdPos a fallback.
 */
package com.elvatix.adunion.core.init;

import com.elvatix.adunion.core.model.AdPosition;

import support.mobile.common.storage.ObjectEditor;
import support.mobile.common.storage.PreferenceStore;

class AdPosStore {
    public static AdPosition loadAdPos(String key) {
        // Returns null when nothing is stored under the key.
        return (AdPosition) PreferenceStore.open("adpos").getObject(key, null);
    }

    public static void clearAll() {
        ObjectEditor editor = PreferenceStore.open("adpos").edit();
        editor.clear().apply();
    }

    public static void saveAdPos(String key, AdPosition value) {
        // Null positions are skipped rather than written.
        if (value == null) {
            return;
        }
        ObjectEditor editor = PreferenceStore.open("adpos").edit();
        editor.putObject(key, value);
        editor.apply();
    }

}
