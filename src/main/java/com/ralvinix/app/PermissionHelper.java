/*
 * Reports whether every listed permission is granted, stopping at the first that is not; an empty
 * array yields true without checking context for null.
 */
package com.ralvinix.app;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Objects;

import permission.Checks;

public final class PermissionHelper {

	public static boolean hasPermissions(Context context, String[] permissions) {
		for (String p : permissions) {
			Objects.requireNonNull(context);
			if (Checks.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
