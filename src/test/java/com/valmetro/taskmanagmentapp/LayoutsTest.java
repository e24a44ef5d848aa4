/*
 * Inflates every generated binding class in the app's databinding source folder, using an inflater
 * from a started MainActivity. Each class is loaded by its file name and its static inflate method
 * is called through reflection. The test checks that every binding yields a root view and that the
 * number of classes matches a fixed count.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** Every layout inflates through its binding class, so no screen lacks a view it binds. */
public class LayoutsTest extends AppTestBase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater comes from a fully set up activity, so each layout inflates with that
        // activity as its context.
        LayoutInflater inflater = LayoutInflater.from(
                Robolectric.buildActivity(MainActivity.class).setup().get());
        // Each file in this folder counts as one binding class, and the path resolves against the
        // test run's working directory.
        File[] sources = new File("src/main/java/com/valmetro/taskmanagmentapp/databinding").listFiles();
        int count = 0;
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> type = Class.forName("com.valmetro.taskmanagmentapp.databinding." + name);
            // Every binding class has a static inflate(LayoutInflater), so it is invoked with a
            // null target.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            count++;
        }
        // Pins the number of bindings, so adding or removing a layout means changing 43 here.
        assertEquals(43, count);
    }
}
