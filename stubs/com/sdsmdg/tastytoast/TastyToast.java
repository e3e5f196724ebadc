/*
 * Stand-in for the TastyToast library, which no registry here serves: only what the app calls.
 */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the message as a plain toast; the type only names the style the library would draw.
 */
public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int DEFAULT = 5;

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
