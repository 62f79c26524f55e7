/*
 * Exposes the installed app's version to JavaScript as the React Native module "NativeInfo":
 * getAppVersion looks up this app's own package info and either resolves or rejects the given
 * promise.
 */
package com.melvanex;

import android.content.pm.PackageInfo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = NativeInfoModule.NAME)
public class NativeInfoModule extends ReactContextBaseJavaModule {
    public static final String NAME = "NativeInfo";
    private final ReactApplicationContext reactContext;

    public NativeInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getAppVersion(Promise promise) {
        try {
            PackageInfo packageInfo = this.reactContext.getPackageManager().getPackageInfo(this.reactContext.getPackageName(), 0);
            String version = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // Version code comes first and the version name follows in parentheses, so code 42
            // with name "1.3.0" resolves as "42 (1.3.0)".
            promise.resolve(Integer.toString(versionCode) + " (" + version + ")");
        } catch (Exception e) {
            // The rejection's code string carries the exception text.
            promise.reject("Failed to get App version - " + e.toString(), e);
        }
    }
}
