/*
 * Stand-in for the ReadMoreTextView library (com.borjabravo:readmoretextview), which no registry
 * here serves: a plain TextView that always shows its whole text.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
