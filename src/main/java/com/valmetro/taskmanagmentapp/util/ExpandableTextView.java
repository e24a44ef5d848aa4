package com.valmetro.taskmanagmentapp.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows text longer than TRIM_LENGTH characters cut, with a "See More" link,
 * and the whole text with a "See Less" link once that is tapped. The full text is kept, so each
 * tap switches between the two.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 150;
    private static final String SEE_MORE = "See More";
    private static final String SEE_LESS = "See Less";

    private CharSequence fullText;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every setText ends here. New text starts collapsed.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text == null ? "" : text;
        expanded = false;
        showText(type);
    }

    private void showText(BufferType type) {
        if (fullText.length() <= TRIM_LENGTH) {
            super.setText(fullText, type);
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String link;
        if (expanded) {
            ssb.append(fullText).append(" ");
            link = SEE_LESS;
        } else {
            ssb.append(fullText.subSequence(0, TRIM_LENGTH)).append(".. ");
            link = SEE_MORE;
        }
        int start = ssb.length();
        ssb.append(link);
        ssb.setSpan(new MySpannable(false) {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                showText(BufferType.SPANNABLE);
            }
        }, start, ssb.length(), 0);
        if (getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(ssb, BufferType.SPANNABLE);
    }
}
