/*
 * Stand-in for the SearchableSpinner library (com.toptoche.searchablespinner), which no registry
 * here serves: a plain spinner whose title becomes the prompt of its dialog; it has no search box.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String strTitle) {
        setPrompt(strTitle);
    }
}
