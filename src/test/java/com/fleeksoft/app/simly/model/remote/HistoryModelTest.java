/*
 * Checks the HTML display text HistoryModel builds for each history type. Names and amounts are
 * shown in bold, and the SIM number is shown starting from 1.
 */
package com.fleeksoft.app.simly.model.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryModelTest {

    @Test
    public void displayTextOfEachType() {
        // A float price of 11f prints as "Rs. 11.0", while the transfer amount string "50" prints
        // unchanged.
        assertEquals("Activated <b>Daily Call</b> (Rs. 11.0) on SIM 1 mobilink",
                HistoryModel.newPackageActivated("Daily Call", "mobilink", 11f, "day", 1).getDisplayText());
        HistoryModel deactivated = HistoryModel.newPackageDeActivated("Daily Call", "zong", 11f);
        // setSimSlot(1) shows as SIM 2, so slots count from 0 and are displayed plus one.
        // Factories given no slot show SIM 1.
        deactivated.setSimSlot(1);
        assertEquals("Deactivated <b>Daily Call</b> (Rs. 11.0) on SIM 2 zong", deactivated.getDisplayText());
        assertEquals("Transferred <b>Rs. 50</b> to Ali (03001234567) from SIM 1 ufone",
                HistoryModel.newBalanceTrasfer("Ali", "03001234567", "50", "ufone").getDisplayText());
        assertEquals("Credit added to SIM <b>1 telenor</b>",
                HistoryModel.newBalanceAdded("Ali", "03001234567", "100", "telenor").getDisplayText());
        // A type that matches none of the cases gives an empty display text.
        HistoryModel other = new HistoryModel();
        other.setType("other");
        assertEquals("", other.getDisplayText());
    }
}
