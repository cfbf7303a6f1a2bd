package com.jalronix.loto.activity;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.jalronix.loto.database.LotoDatabase;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.network.NetworkUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric uses this in place of LotoApplication, once for each test. Each test is a new start
 * of the app: work that an earlier test in the same JVM left running is ended (its network calls
 * fail at once), process-wide singletons are cleared, and the
 * manifest's content provider, which initialises WorkManager, is started as a phone starts it
 * before Application.onCreate.
 */
public class TestLotoApplication extends LotoApplication {
    @Override
    public void onCreate() {
        WorkManagerImpl earlier = WorkManagerImpl.getInstance();
        if (earlier != null) {
            ExecutorService executor = (ExecutorService) earlier.getConfiguration().getExecutor();
            executor.shutdownNow();
            try {
                executor.awaitTermination(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            setStatic(AppInitializer.class, "sInstance", null);
            setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
            setStatic(WorkManagerImpl.class, "sDelegatedInstance", null);
            setStatic(LotoDatabase.class, "instance", null);
            setStatic(NetworkUtils.class, "MP_CEKILIS_SONUCU_CACHE", null);
            setStatic(KuponlarFragment.class, "tarihiGecmisKuponlarKontrolEdildiMi", false);
            for (String cache : new String[]{"CACHE_RESPONSES", "CACHE_CEKILIS_SONUCLARI"}) {
                Field field = NetworkUtils.class.getDeclaredField(cache);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // As on a phone, the app's process carries its package name: WorkManager runs work only there.
        getApplicationInfo().processName = getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalronix.loto.androidx-startup");
        super.onCreate();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
