/*
 * Checks that launching shows the main layout with the first tab selected and station rows loaded,
 * and that clicking the second tab selects it and sets Start.state to 6.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startsWithItsMainScreenAndTabsSwitchState() {
        launch();
        assertNotNull(start.findViewById(0x7f08001f));
        assertTrue(start.tabs[0].isSelected());
        waitFor(() -> rows().contains("Jazz"));
        start.tabs[1].performClick();
        assertEquals(6, Start.state);
        assertTrue(start.tabs[1].isSelected());
    }
}
