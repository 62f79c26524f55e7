/*
 * Checks under Robolectric that the module built by the package resolves getAppVersion with the
 * app's version code and name.
 */
package com.melvanex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeInfoPackageTest {
    @Test
    public void getAppVersionResolvesCodeAndName() {
        var app = RuntimeEnvironment.getApplication();
        // Editing the shadow's mutable package info changes what the package manager reports, so
        // the values are set before the module is built and called.
        var info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 12;
        info.versionName = "1.2.0";
        NativeInfoModule module = (NativeInfoModule) new NativeInfoPackage()
                .createNativeModules(new ReactApplicationContext(app)).get(0);
        // A one-element array lets the resolve lambda store its value, since lambdas may only
        // capture effectively final locals.
        Object[] resolved = new Object[1];
        module.getAppVersion(new PromiseImpl(args -> resolved[0] = args[0], null));
        // With code 12 and name "1.2.0" the resolved string is the code followed by the name in
        // parentheses.
        assertEquals("12 (1.2.0)", resolved[0]);
    }
}
