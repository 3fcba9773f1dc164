package com.mirenor.byday.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import de.greenrobot.dao.AbstractDao;

@RunWith(RobolectricTestRunner.class)
public class DaoStoreTest {

    private static final Class<?>[] ENTITIES = {User.class, Attachment.class, House.class, Infrastructure.class,
            Company.class, Space.class, Coupon.class, Order.class};

    /** Each plain field gets its own value, so a column bound or read in another slot shows. */
    private static Object fill(Object entity, int seed) throws Exception {
        int n = seed;
        for (Field f : entity.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            n++;
            if (f.getType() == Long.class) {
                f.set(entity, 1000L + n);
            } else if (f.getType() == Integer.class) {
                f.set(entity, n);
            } else if (f.getType() == Double.class) {
                f.set(entity, n + 0.5);
            } else if (f.getType() == String.class) {
                f.set(entity, "v" + n);
            }
        }
        return entity;
    }

    private static void assertSameFields(Object expected, Object actual) throws Exception {
        assertNotSame(expected, actual);
        for (Field f : expected.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            if (!Modifier.isStatic(f.getModifiers()) && f.getType().getName().startsWith("java.lang.")) {
                assertEquals(expected.getClass().getSimpleName() + "." + f.getName(), f.get(expected), f.get(actual));
            }
        }
    }

    @Test
    public void helperCreatesEveryTableAndEachEntityIsStoredAndLoadedBack() throws Exception {
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "store.db", null)
                .getWritableDatabase();
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        DaoMaster master = new DaoMaster(db);
        DaoSession writer = master.newSession();
        DaoSession reader = master.newSession();
        for (int i = 0; i < ENTITIES.length; i++) {
            AbstractDao<Object, Long> dao = (AbstractDao<Object, Long>) writer.getDao(ENTITIES[i]);
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
            Object first = fill(ENTITIES[i].getDeclaredConstructor().newInstance(), i * 100);
            Object second = fill(ENTITIES[i].getDeclaredConstructor().newInstance(), i * 100 + 50);
            long key = writer.insert(first);
            writer.insert(second);
            assertSameFields(first, reader.load(ENTITIES[i], key));
            assertEquals(2, reader.loadAll(ENTITIES[i]).size());
        }
    }
}
