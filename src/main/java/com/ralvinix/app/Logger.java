/*
 * Builds log tags: no prefixes gives Tauri, otherwise Tauri/ followed by the prefixes joined with
 * slashes, e.g. Tauri/a/b.
 */
package com.ralvinix.app;

import android.text.TextUtils;

public final class Logger {

  public static final class Companion {

    public static String buildTag(String... tagPrefixes) {
      return tagPrefixes.length == 0 ? "Tauri" : "Tauri/" + TextUtils.join("/", tagPrefixes);
    }
  }
}
