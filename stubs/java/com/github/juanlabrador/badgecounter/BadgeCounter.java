/*
 * Stand-in for the BadgeCounter library (com.github.juanlabrador:badgecounter), which no registry
 * here serves: it turns a menu item into an icon with a count bubble.
 */
package com.github.juanlabrador.badgecounter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The item's action view becomes a FrameLayout holding an ImageView (id android.R.id.icon) and the
 * count bubble, a TextView (id android.R.id.text1). The bubble's text is always the last count; the
 * bubble is hidden while the count is 0.
 */
public class BadgeCounter {

    /** Colors of the count bubble. */
    public enum BadgeColor {
        BLUE(0xFF2196F3);

        private final int argb;

        BadgeColor(int argb) {
            this.argb = argb;
        }
    }

    /**
     * Builds the badge for the item and shows count. A tap on it goes to the activity's
     * onOptionsItemSelected with this item.
     */
    public static void update(final Activity activity, final MenuItem menu, int icon,
                              BadgeColor color, int count) {
        FrameLayout layout = new FrameLayout(activity);
        int size = dp(activity, 48);
        layout.setLayoutParams(new ViewGroup.LayoutParams(size, size));

        ImageView image = new ImageView(activity);
        image.setId(android.R.id.icon);
        image.setImageResource(icon);
        image.setScaleType(ImageView.ScaleType.CENTER);
        layout.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        TextView badge = new TextView(activity);
        badge.setId(android.R.id.text1);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(activity, 16));
        badge.setPadding(dp(activity, 3), 0, dp(activity, 3), 0);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color.argb);
        bubble.setCornerRadius(dp(activity, 8));
        badge.setBackground(bubble);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 16), Gravity.TOP | Gravity.END);
        params.setMargins(0, dp(activity, 6), dp(activity, 6), 0);
        layout.addView(badge, params);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onOptionsItemSelected(menu);
            }
        });
        menu.setActionView(layout);
        update(menu, count);
    }

    /** Shows count on the badge that the other update built for this item. */
    public static void update(MenuItem menu, int count) {
        TextView badge = menu.getActionView().findViewById(android.R.id.text1);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
