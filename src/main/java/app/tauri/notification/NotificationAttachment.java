/*
 * Holds one notification attachment's id, url and options, and the companion reads a list of them
 * from a notification's "attachments" JSON array. A missing or unreadable array gives an empty
 * list, and entries that are not JSON objects are skipped. For each object entry the id and url
 * strings are copied, and options is set only when it reads as a JSON object.
 */
package app.tauri.notification;

import app.tauri.plugin.JSObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAttachment {
    public static final Companion Companion = new Companion(null);
    private String id;
    private JSONObject options;
    private String url;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<NotificationAttachment> getAttachments(JSObject notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
            ArrayList<NotificationAttachment> attachments = new ArrayList<>();
            // Stays null when the key is absent or not an array, which leaves the returned list
            // empty.
            JSONArray array = null;
            try {
                array = notification.getJSONArray("attachments");
            } catch (Exception ignored) {
            }
            if (array != null) {
                int length = array.length();
                for (int index = 0; index < length; index++) {
                    NotificationAttachment attachment = new NotificationAttachment();
                    JSONObject item = null;
                    try {
                        item = array.getJSONObject(index);
                    } catch (JSONException ignored) {
                    }
                    if (item != null) {
                        JSObject itemObject = null;
                        try {
                            itemObject = JSObject.Companion.fromJSONObject(item);
                        } catch (JSONException ignored) {
                        }
                        // Throws if the conversion above failed, ending the whole read instead of
                        // skipping this entry.
                        Intrinsics.checkNotNull(itemObject);
                        attachment.setId(itemObject.getString("id"));
                        attachment.setUrl(itemObject.getString("url"));
                        // A missing or non-object options value leaves options null, and the
                        // attachment is still added.
                        try {
                            attachment.setOptions(itemObject.getJSONObject("options"));
                        } catch (JSONException ignored) {
                        }
                        attachments.add(attachment);
                    }
                }
            }
            return attachments;
        }
    }

    public final String getId() {
        return this.id;
    }

    public final JSONObject getOptions() {
        return this.options;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setOptions(JSONObject jSONObject) {
        this.options = jSONObject;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
