/*
 * Builds the login screen from the package's launch intent and prints its visible texts by walking
 * the view tree with print. Checks that launching opens AgentLoginActivity, that the type
 * spinner's second entry is Assessor and that the version line is shown.
 */
package com.pelnodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelnodor.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and prints what the login screen shows (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        StubServer.start();
        // Resolves the activity the manifest marks as launcher, as a device launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelnodor.app");
        assertEquals(AgentLoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(AgentLoginActivity.class, launch).setup().get();
        StringBuilder shown = new StringBuilder();
        print(login.findViewById(android.R.id.content), shown);
        System.out.println("Login screen shows:" + shown);
        Spinner type = (Spinner) login.findViewById(R.id.spi_type);
        // Position 1 of the type spinner; position 0 is the entry LoginTest shows is refused with
        // "Please select type."
        assertEquals("Assessor", type.getItemAtPosition(1));
        assertTrue(shown.toString().contains("Version : 1.1.7"));
    }

    /**
     * Walks the tree depth-first, appending one indented line per visible Spinner or TextView. A
     * view that is not VISIBLE is skipped together with all its children.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof Spinner) out.append("\n  [").append(((Spinner) view).getSelectedItem()).append(" v]");
        else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in brackets. For example, an empty box hinted Password
            // prints [Password].
            out.append("\n  ").append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        // A Spinner is also a ViewGroup, so its child views are printed after its selected item.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
    }
}
