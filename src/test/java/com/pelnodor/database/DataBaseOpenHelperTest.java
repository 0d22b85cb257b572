/*
 * Tests the local login lookup: one imported user row is stored with addUserArrayData, and
 * getUserAuthentication must find it only when id, password and user type all match.
 */
package com.pelnodor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.pelnodor.beans.User_array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseOpenHelperTest {

    @Test
    public void loginLookupFindsAnImportedUserAndRefusesAWrongPassword() {
        DataBaseOpenHelper db = new DataBaseOpenHelper(RuntimeEnvironment.getApplication());
        User_array row = new User_array();
        row.setBatch_id(7101);
        row.setUser_type("user");
        row.setUserid("cand6101");
        row.setU_password("pw6101");
        row.setUid("6101");
        row.setName("Asha");
        row.setPaper_set_id(8101);
        row.setPaper_type_id(1);
        row.setPaper_status("0");
        db.addUserArrayData(row);

        User_array found = db.getUserAuthentication("cand6101", "pw6101", "user");
        assertEquals("6101", found.getUid());
        assertEquals(7101, found.getBatch_id());
        assertEquals("0", found.getPaper_status());
        // A failed lookup returns a User_array with no uid rather than null, so a wrong password
        // or a wrong type shows as getUid() returning null.
        assertNull(db.getUserAuthentication("cand6101", "wrong", "user").getUid());
        assertNull(db.getUserAuthentication("cand6101", "pw6101", "assessor").getUid());
    }
}
