/*
 * Checks what the app stores on its first and second launch against the ServerTest server. The
 * first test reads the SecurityKey row and the synced Items, Category, Tables and Floors rows once
 * startApp has reached LoginActivity. The second launches again through Host and compares item row
 * ids before and after, showing that the second sync asks only for newer rows and adds no repeats.
 * Sync completes in the background, so counts are polled with Host.waitFor.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.orm.query.Select;
import com.zalnoto.icaptain.Activities.LoginActivity;
import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.Floors;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.SecurityKey;
import com.zalnoto.icaptain.Models.Tables;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FirstStartTest extends ServerTest {

    @Test
    public void firstStartStoresAKeyAndTheDataThenOpensLogin() {
        Activity login = startApp();
        assertEquals(LoginActivity.class, login.getClass());
        SecurityKey key = SecurityKey.first(SecurityKey.class);
        assertNotNull(key.Token);
        assertEquals("visitor", key.mode);
        // The GUID kept in the local row is the one posted as "key" in the SecurityKey call.
        assertEquals(key.GUID, server.lastForm("SecurityKey").get("key"));
        Host.waitFor(() -> Items.count(Items.class) == 6 && Category.count(Category.class) == 4 && Tables.count(Tables.class) == 6);
        assertEquals(2, Floors.count(Floors.class));
        assertEquals(1, Tables.getByNo(Tables.class, "102").IsBusy);
        assertEquals("Lamb kabsa", Items.getByNo(Items.class, "4").Name);
    }

    @Test
    public void secondStartAsksOnlyForNewerRowsAndStoresNoRepeats() {
        startApp();
        Host.waitFor(() -> Items.count(Items.class) == 6 && Category.count(Category.class) == 4);
        // Row ids, not just counts, are compared: rows deleted and inserted again would keep the
        // count but receive new ids.
        List<Long> ids = itemIds();

        Host.launch();
        // Advances the main looper three seconds of virtual time before polling for the second
        // round of sync requests.
        Host.passTime(3000);
        // Each table sends its own newest stored LastUpdate as MaxDate, so items and categories
        // send different stamps.
        Host.waitFor(() -> "20240302081000".equals(server.lastForm("Items").get("MaxDate"))
                && "20240302080000".equals(server.lastForm("Categories").get("MaxDate")));
        settle();
        assertEquals(ids, itemIds());
        assertEquals(4, Category.count(Category.class));
        assertEquals(LoginActivity.class, Host.next().getClass());
    }

    /**
     * Ordering by No makes the two lists comparable element by element.
     */
    private static List<Long> itemIds() {
        List<Long> ids = new ArrayList<>();
        for (Items item : Select.from(Items.class).orderBy("No").list()) ids.add(item.getId());
        return ids;
    }
}
