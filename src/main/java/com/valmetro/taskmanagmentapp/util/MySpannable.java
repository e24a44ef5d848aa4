package com.valmetro.taskmanagmentapp.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable link in the link colour, underlined or not. The click action comes from the
 * subclass.
 */
public abstract class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);
        ds.setColor(ds.linkColor);
    }
}
