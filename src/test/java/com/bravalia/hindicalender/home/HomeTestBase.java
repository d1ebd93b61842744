package com.bravalia.hindicalender.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.CalTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.StubBackend;

/** The home tests' set-up: fresh preferences, an empty database, the backend stand-in, and the home screen's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field field = PreferenceUtills.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        CalTestSupport.setUp(app);
        Constants.BASE_URL = StubBackend.start();
    }

    /** Closes the windows still open, such as tutorial tips, so that none is laid out in the next test. */
    @After
    public void closeWindows() {
        android.view.WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected HomeActivity start(Intent intent) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return activity;
    }

    protected HomeActivity start() {
        return start(new Intent(app, HomeActivity.class));
    }
}
