/*
 * Provides the steps the tests share, in the order they use them. Write the data file, then start
 * the activity, since setup runs the start-up with whatever the file holds. Then move the pager to
 * a tab and fetch that tab's fragment.
 */
package com.jalnovik.ideal.imc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/** What the tests share: the app's data file, its start, and its tabs. */
final class Pantallas {

    private Pantallas() {
    }

    static File datos() {
        // The file is data.txt in the application's files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.txt");
    }

    static void escribirDatos(String... lineas) throws IOException {
        // Creates or replaces the file with one line for each argument.
        Files.write(datos().toPath(), Arrays.asList(lineas));
    }

    static MainActivity iniciar() {
        // setup takes the activity through creation to a visible, resumed state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T pestana(MainActivity activity, int posicion, Class<T> tipo) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(posicion);
        // Idling lets the pager attach the fragment for the new position before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tipo.isInstance(fragment)) {
                return tipo.cast(fragment);
            }
        }
        // No attached fragment has the requested type.
        throw new AssertionError("no " + tipo.getSimpleName());
    }
}
