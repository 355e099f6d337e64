/*
 * Checks the URL a signed call builds: the session id joins the query, the call's own atoken
 * leaves the query but signs it, and a numeric r value is added. The test rebuilds the signature
 * from the parsed URL and compares it with the v parameter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.security.MessageDigest;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signature the server checks on a signed call. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    @Test
    public void aSignedUrlCarriesTheSessionAndSignsTheSortedParametersWithTheCallsOwnToken() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "7");
        params.put("name", "双 色");
        params.put("atoken", "T2");
        Uri url = Uri.parse(ApiManager.generateVerifiedUrl("http://localhost:8080/v6/user/follow", params, "S1", "T1"));

        assertEquals("/v6/user/follow", url.getPath());
        assertEquals("S1", url.getQueryParameter("sid"));
        assertEquals("双 色", url.getQueryParameter("name"));
        assertFalse(url.getQueryParameterNames().contains("atoken"));
        String r = url.getQueryParameter("r");
        assertTrue(r.matches("\\d+"));
        // keys in order, each followed by its URL-encoded value, then the atoken in place of the session token
        String signed = "name" + "%E5%8F%8C+%E8%89%B2" + "r" + r + "sidS1" + "user_id7" + "T2";
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))) {
            // Each byte becomes two uppercase hex digits, 32 characters in all; v must equal the
            // ten characters at indexes 7 through 16.
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.substring(7, 17), url.getQueryParameter("v"));
    }
}
