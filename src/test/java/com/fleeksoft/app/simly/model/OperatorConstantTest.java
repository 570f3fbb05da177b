/*
 * Pins the USSD codes, helpline numbers, SMS format and colours that OperatorConstant returns for
 * each operator key. keys and codes are parallel arrays: row i of codes holds the six expected
 * values for keys[i], in the same order as found.
 */
package com.fleeksoft.app.simly.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperatorConstantTest {

    @Test
    public void eachOperatorHasItsCodesAndAnUnknownKeyHasNone() {
        // Keys match exactly. The capitalised variant, one lower-case key without codes, and the
        // empty key all give empty strings in all six columns.
        String[] keys = {"telenor", "zong", "jazz", "warid", "ufone", "Zong", "mobilink", ""};
        String[][] codes = {
                // balance, advance, helpline, own number, transfer 03001234567 x 50, add card 1234
                {"*444#", "*0#", "345", "*8888#", "*1*1*03001234567*50#", "*555*1234#"},
                {"*222#", "*911#", "310", "*100*1#", "*828*03001234567*50#", "*101*1234#"},
                {"*111#", "*112#", "111", "*99#", "*100*03001234567*50#", "*123*1234#"},
                {"*111#", "*112#", "321", "*321*8*1*3#", "B 03001234567 50", "*123*1234#"},
                {"*124#", "*456#", "333", "*780*3#", "*828*03001234567*50#", "*123*1234#"},
                {"", "", "", "", "", ""},
                {"", "", "", "", "", ""},
                {"", "", "", "", "", ""},
        };
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            String[] found = {
                    OperatorConstant.getBalanceCheckUssdByOperator(key),
                    OperatorConstant.getAdvanceBalanceUssdByOperator(key),
                    OperatorConstant.getHelplineByOperator(key),
                    OperatorConstant.getSimNumberCheckUssdByOperator(key),
                    OperatorConstant.getBalanceTransferFormatByOperator(key, "03001234567", 50),
                    OperatorConstant.getAddBalanceUssdByOperator(key, "1234"),
            };
            for (int c = 0; c < found.length; c++) {
                // The message names the failing key and column, so a wrong transfer format for the
                // fifth key reports as key " #4".
                assertEquals(key + " #" + c, codes[i][c], found[c]);
            }
        }
        // The capitalised key has no logo (-1). The key without codes still has a primary colour.
        assertEquals(-1, OperatorConstant.getLogoByOperator("Zong"));
        assertEquals(Color.parseColor("#fff000"), OperatorConstant.getPrimaryColorByOperator("mobilink"));
        assertEquals(Color.parseColor("#8DC63F"), OperatorConstant.getPrimaryColorByOperator("zong"));
    }
}
