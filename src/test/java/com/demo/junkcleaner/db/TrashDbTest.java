/*
 * Robolectric tests for CreateTable's import of the trash rules database and for TrashDB reading
 * it back. importDatabase starts an import, then alternately idles the main looper and sleeps
 * until the callback sets a result, for at most 500 rounds of 10 ms. The first test checks the
 * copied rows, and the second checks that an existing file is left as it is.
 */
package com.demo.junkcleaner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.demo.junkcleaner.entity.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TrashDbTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the callback's flag. If no callback arrives in time, result stays null and unboxing
     * it throws, which fails the test.
     */
    private boolean importDatabase() throws InterruptedException {
        final AtomicReference<Boolean> result = new AtomicReference<>();
        CreateTable createTable = new CreateTable(context);
        createTable.setImportResultListener(new CreateTable.ImportDBCallback() {
            public void importDataResult(boolean isSuccess) {
                result.set(isSuccess);
            }
        });
        createTable.imporDatabase(false);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            // Idling runs callbacks posted to the main thread, and the sleep gives other threads
            // time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void importCopiesTheTrashRulesAndTrashDbListsTheirRows() throws Exception {
        assertTrue(importDatabase());
        File db = CreateTable.getDatabasePath(context);
        // The database is a file directly in the app's data directory, named trash-db.db.
        assertEquals(new File(context.getApplicationInfo().dataDir, "trash-db.db"), db);
        TrashDB.init(db.getPath(), null);
        List<Cache> rows = TrashDB.getCacheAll();
        // The expected values come from the bundled rules; the index checks rely on getCacheAll
        // returning rows in a stable order.
        assertEquals(3, rows.size());
        assertEquals("com.android.browser", rows.get(0).getPkgname());
        assertEquals("/DCIM/.thumbnails", rows.get(1).getPath());
        assertEquals(Integer.valueOf(1), rows.get(2).getReg());
    }

    @Test
    public void importKeepsADatabaseThatIsAlreadyThere() throws Exception {
        File db = CreateTable.getDatabasePath(context);
        // A stub file written first represents an earlier import.
        try (FileWriter writer = new FileWriter(db)) {
            writer.write("kept");
        }
        assertTrue(importDatabase());
        // The import still reports success but must leave the stub's bytes unchanged.
        assertEquals("kept", new String(Files.readAllBytes(db.toPath()), "UTF-8"));
    }
}
