/*
 * Parses sample replies of the token and IMEI-check endpoints with Gson, then checks each reply's
 * success flag and the access token, message or error description it exposes.
 */
package com.fleeksoft.app.simly.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token and IMEI-check replies of PTA's service succeed unless they carry an error. */
@RunWith(RobolectricTestRunner.class)
public class DirbsRepliesTest {

    @Test
    public void repliesSucceedUnlessTheyCarryAnError() {
        Gson gson = new Gson();
        // A normal token grant has no error field, so it is expected to report success and expose
        // its access token.
        TokenResponse token = gson.fromJson(
                "{\"access_token\":\"abc\",\"token_type\":\"bearer\",\"expires_in\":3600,\"scope\":\"imei_check\"}", TokenResponse.class);
        assertTrue(token.isSuccess());
        assertEquals("abc", token.getAccessToken());
        // An error field holding an empty string is expected to count as no error at all.
        assertTrue(gson.fromJson("{\"error\":\"\"}", TokenResponse.class).isSuccess());
        TokenResponse refused = gson.fromJson(
                "{\"error\":\"unsupported_grant_type\",\"error_description\":\"Only client_credentials\"}", TokenResponse.class);
        assertFalse(refused.isSuccess());
        assertEquals("Only client_credentials", refused.getErrorDescription());

        // The compliant IMEI reply carries a message and a status but no error field, so it is
        // expected to succeed.
        PTAResponse compliant = gson.fromJson("{\"message\":\"IMEI is compliant\",\"status\":\"compliant\"}", PTAResponse.class);
        assertTrue(compliant.isSuccess());
        assertEquals("IMEI is compliant", compliant.getMessage());
        PTAResponse invalid = gson.fromJson(
                "{\"error\":\"invalid_imei\",\"error_description\":\"IMEI 1 is not valid\"}", PTAResponse.class);
        assertFalse(invalid.isSuccess());
        assertEquals("IMEI 1 is not valid", invalid.getErrorDescription());
    }
}
