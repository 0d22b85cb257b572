// Stand-in for the old support library's AlertDialog: its Builder is android.app.AlertDialog's.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

	public static class Builder extends android.app.AlertDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
