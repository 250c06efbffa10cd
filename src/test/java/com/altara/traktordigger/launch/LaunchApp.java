package com.altara.traktordigger.launch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Command-line launcher (not part of the test suite: surefire skips nested classes and this
 * name does not match *Test). It drives RobolectricTestRunner through JUnitCore, so the sandbox,
 * the manifest/resources from test_config.properties and robolectric.properties are set up exactly
 * as in the tests, then starts the MAIN/LAUNCHER activity and prints its screen.
 */
public final class LaunchApp {

    public static void main(String[] args) {
        // Runs only Boot.launch through RobolectricTestRunner, so the sandbox is built exactly as
        // for the tests.
        Result result = new JUnitCore().run(Request.method(Boot.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 1 when the launch threw or failed, after the traces have been printed to
        // stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The one "test" that boots Robolectric; run only via main(). */
    @RunWith(RobolectricTestRunner.class)
    public static class Boot {
        @Test
        public void launch() throws Exception {
            // The screenshot path comes from the launch.screenshot system property. When it is
            // unset, no image is written.
            ScreenDump.launchAndPrint(System.out, System.getProperty("launch.screenshot"));
        }
    }
}
