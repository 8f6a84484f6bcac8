// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
package com.ssjjsy.net;

import android.os.Bundle;

public interface SsjjsyDialogListener {
	void onComplete(Bundle bundle);
	void onError(DialogError error);
	void onSsjjsyException(SsjjsyException exception);
	void onCancel();
}
