package com.belremex.africa.lite;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * The application as the phone starts it (Robolectric picks this class up for BackNesne): the
 * phone creates the manifest's content providers before the application, which Robolectric does
 * not do by itself.
 */
public class TestBackNesne extends BackNesne {
    @Override
    public void onCreate() {
        Phone.startOfProcess();
        resetProcessLifecycle();
        ProviderInfo info = new ProviderInfo();
        info.authority = getPackageName() + ".lifecycle-process";
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create(info);
        super.onCreate();
    }

    /** ProcessLifecycleOwner is one per process; a new test is a new process. */
    private static void resetProcessLifecycle() {
        try {
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            set(owner, "mRegistry", new LifecycleRegistry(owner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
