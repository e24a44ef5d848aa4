/*
 * Stand-in for the ViewBinding interface of the androidx view-binding library
 * (androidx.databinding:viewbinding), which no registry here serves: the generated binding
 * classes of this project implement it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {

    /** The outermost view of the layout. */
    @NonNull
    View getRoot();
}
