package i.c.e.s.a;

import android.content.Context;

import androidx.room.Room;

import com.elteren.aim.data.local.AimDatabase;

import app.data.session.environment.Environment;
import app.util.EnvironmentUtils;

/**
 * The app's own statics: the one database of the process and the "is live" check of an environment.
 */
public final class j_2 {
    public static final String DATABASE_NAME = "aim.db";

    private static AimDatabase database;

    private static Context databaseContext;

    private j_2() {
    }

    /**
     * True for the live server, false for the training one.
     */
    public static boolean e(Environment environment) {
        return EnvironmentUtils.isLive(environment);
    }

    /**
     * The database is built on first use from the application context and shared afterwards; a new
     * application (as each test under Robolectric has) gets its own.
     */
    public static synchronized AimDatabase f(Context context) {
        // Only the application context is kept, so no Activity is held by the static field.
        Context applicationContext = context.getApplicationContext();
        // The method is synchronized on the class, so two first callers cannot each build a
        // database.
        if (database == null || databaseContext != applicationContext) {
            // The earlier instance, if any, is replaced here without being closed.
            database = Room.databaseBuilder(applicationContext, AimDatabase.class, DATABASE_NAME).build();
            databaseContext = applicationContext;
        }
        return database;
    }
}
