/*
 * Callback for an activity result: request code, result code and returned Intent.
 */
package com.evrarel.sanguotang;

import android.content.Intent;

public interface ActivityResultListener {
    public void onActivityResult(int requestCode, int resultCode, Intent intent);
}
