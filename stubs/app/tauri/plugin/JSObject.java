/*
 * A JSONObject whose copies are built by reparsing another object's JSON text.
 */
package app.tauri.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the plugin framework's JSObject, which no registry serves: a JSONObject whose
 * getString gives null for a missing key instead of throwing.
 */
public class JSObject extends JSONObject {
    public static final Companion Companion = new Companion();

    public JSObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public String getString(String name) {
        return optString(name, null);
    }

    public static final class Companion {

        public JSObject fromJSONObject(JSONObject json) throws JSONException {
            return new JSObject(json.toString());
        }
    }
}
