package org.torvivan.phone;

import android.widget.TextView;

import org.junit.Test;

/**
 * Not part of the test suite: the README's start command. Starts the app in its host with the
 * stand-ins and prints what the main screen shows.
 */
public class Launch extends AppTest {

    @Test
    public void mainScreen() {
        launch();
        // Any adapter will do; the screen is printed whatever the list holds.
        waitFor(() -> start.getListAdapter() != null);
        StringBuilder screen = new StringBuilder("\n== main screen ==\n");
        for (android.view.View tab : start.tabs) {
            // The selected tab is shown in brackets.
            screen.append(tab.isSelected() ? "[" + ((TextView) tab).getText() + "] " : ((TextView) tab).getText() + " ");
        }
        System.out.println(screen.append("\n").append(rows()));
    }
}
