/*
 * Builds the "byday" directory path on external storage once, when the class loads.
 */
package app.config;

import android.os.Environment;

public class AppStorage {
	@SuppressWarnings("deprecation")
	public static final String appDirectory = Environment
			.getExternalStorageDirectory() + "/byday";
}
