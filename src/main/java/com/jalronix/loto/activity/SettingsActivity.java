/*
 * Shows the app's settings screen and keeps its preference widgets in step with the app's shared
 * preferences. The activity applies the stored theme before inflating its layout, sets up the
 * toolbar, and on every resume puts a fresh SettingsFragment into R.id.settings. The fragment
 * reads each stored value into its widget, and each change listener writes the new value back with
 * apply() and updates the summary. Changing the theme or the shake lottery type recreates the
 * activity, which rebuilds the fragment from the saved values. Changing the notification time or a
 * lottery's switch also cancels or schedules notification workers through WorkerUtils and logs the
 * choice to Firebase.
 */
package com.jalronix.loto.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.databinding.ActivitySettingsBinding;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.OnNumara;
import com.jalronix.loto.lotoyeni.SansTopu;
import com.jalronix.loto.lotoyeni.SayisalLotoCilgin;
import com.jalronix.loto.lotoyeni.SuperLoto;
import com.jalronix.loto.utils.FirebaseUtils;
import com.jalronix.loto.utils.NotificationUtils;
import com.jalronix.loto.worker.WorkerUtils;

public class SettingsActivity extends AppCompatActivity {

    /**
     * View binding created in onCreate; it supplies the root view and the toolbar.
     */
    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Being set manually to be able to change from settings. Theme is light by default.
        String theme = LotoApplication.getInstance().getSharedPrefsLoto().getString("SETTINGS_THEME", "Açık Renk");
        // Any stored value other than exactly "Açık Renk" selects night mode. This runs before the
        // layout is inflated.
        AppCompatDelegate.setDefaultNightMode(theme.equals("Açık Renk") ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.toolbarSettings);
        // getSupportActionBar() returns the bar only after setSupportActionBar above, so these two
        // lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Makes the toolbar's up arrow act like the system back button.
        binding.toolbarSettings.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        // Using replace instead of add means each resume swaps in a new fragment rather than
        // stacking one more. The new fragment re-reads every setting, including whether the
        // notification channel is enabled.
        super.onResume();

        // Add a PreferenceFragmentCompat to the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
    }

    /**
     * Preference screen whose widgets mirror keys in the app's shared preferences. Each listener
     * returns true, so the widget accepts the new value after the listener has stored it.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Taken from the LotoApplication singleton in the constructor, so that instance must exist
         * before the fragment is created.
         */
        private SharedPreferences sharedPrefs;

        /**
         * Notification time as an "HH:mm" string. The constructor's "22:00" is replaced by the
         * stored value in onCreatePreferences, and the time list's listener compares against it to
         * skip unchanged picks.
         */
        private String bildirimSaati;

        public SettingsFragment() {
            super();
            sharedPrefs = LotoApplication.getInstance().getSharedPrefsLoto();
            bildirimSaati = "22:00";
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Every findPreference call below looks up a key from this XML. The lists check for
            // null and are skipped if their key is missing.
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // The same styled label serves as the cancel button of every list dialog on this
            // screen.
            Spanned negativeButtonText = Html.fromHtml("<strong><font color=\"#168bcf\">İptal</font></strong>");

            // Theme Settings
            String theme = sharedPrefs.getString("SETTINGS_THEME", "Açık Renk");

            ListPreference listThemes = findPreference("settings_theme");
            if (listThemes != null) {
                listThemes.setSummary(theme);
                listThemes.setValue(theme);
                listThemes.setNegativeButtonText(negativeButtonText);
                listThemes.setOnPreferenceChangeListener(
                        (preference, newValue) -> {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putString("SETTINGS_THEME", String.valueOf(newValue));
                            editor.apply();
                            listThemes.setSummary(String.valueOf(newValue));

                            // Set theme of the app
                            AppCompatDelegate.setDefaultNightMode(theme.equals("Açık Renk") ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
                            // Recreating reruns the activity's onCreate, which reads
                            // SETTINGS_THEME again and applies the night mode from the saved
                            // value.
                            getActivity().recreate();

                            return true;
                        }
                );
            }

            // Shake to Generate Settings
            String shakeLototuruId = sharedPrefs.getString("SETTINGS_SHAKE_LOTOTURU_ID", LotoFactory.lotolarIds[0].toString());
            // With no stored choice, the first id in LotoFactory.lotolarIds is used. This type
            // also fixes how many column options are built further down.
            LotoYeni shakeLototuru = LotoFactory.getLotoTuruById(shakeLototuruId);

            ListPreference listShakeLototuru = findPreference("settings_shake_lototuru");
            if (listShakeLototuru != null) {
                listShakeLototuru.setEntries(LotoFactory.lotolarNiceNames);
                // Entries and entry values pair by index, so the stored value is a lottery id
                // while the dialog shows its nice name.
                listShakeLototuru.setEntryValues(LotoFactory.lotolarIds);
                listShakeLototuru.setValue(shakeLototuruId);
                listShakeLototuru.setSummary(shakeLototuru.getNiceName());
                listShakeLototuru.setNegativeButtonText(negativeButtonText);
                listShakeLototuru.setOnPreferenceChangeListener(
                        (preference, newValue) -> {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putString("SETTINGS_SHAKE_LOTOTURU_ID", String.valueOf(newValue));
                            // A stored column count above the new type's maximum comes down to it.
                            LotoYeni secilenLoto = LotoFactory.getLotoTuruById(String.valueOf(newValue));
                            int maksimumKolonSayisi = secilenLoto.getMaksimumKolonSayisi();
                            // With no count stored the count is read as 4. For example, a new
                            // maximum of 3 writes 3, while a maximum of 8 writes nothing and the
                            // default of 4 still applies.
                            if (sharedPrefs.getInt("SETTINGS_SHAKE_KOLON_SAYISI", 4) > maksimumKolonSayisi)
                                editor.putInt("SETTINGS_SHAKE_KOLON_SAYISI", maksimumKolonSayisi);
                            // One apply() commits the type and the clamped count together.
                            editor.apply();
                            listShakeLototuru.setSummary(secilenLoto.getNiceName());
                            // Recreating rebuilds the column list for the new type's maximum.
                            getActivity().recreate();

                            return true;
                        }
                );
            }

            int shakeKolonSayisi = sharedPrefs.getInt("SETTINGS_SHAKE_KOLON_SAYISI", 4);
            ListPreference listShakeKolonSayisi = findPreference("settings_shake_kolon_sayisi");
            if (listShakeKolonSayisi != null) {
                // The options are "1" up to the maximum of the type read when the fragment was
                // built; for example, a maximum of 5 gives "1".."5". Changing the type recreates
                // the activity so this array is rebuilt.
                CharSequence[] entriesAndEntryValues = new CharSequence[shakeLototuru.getMaksimumKolonSayisi()];
                for (int i = 0; i < entriesAndEntryValues.length; i++) {
                    entriesAndEntryValues[i] = String.valueOf(i+1);
                }
                listShakeKolonSayisi.setEntries(entriesAndEntryValues);
                listShakeKolonSayisi.setEntryValues(entriesAndEntryValues);
                // The count is stored as an int but the list works with strings, so it is
                // converted here and parsed back in the listener.
                listShakeKolonSayisi.setValue(String.valueOf(shakeKolonSayisi));
                listShakeKolonSayisi.setSummary(String.valueOf(shakeKolonSayisi));
                listShakeKolonSayisi.setNegativeButtonText(negativeButtonText);
                listShakeKolonSayisi.setOnPreferenceChangeListener(
                        (preference, newValue) -> {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            // Parsing cannot fail for values picked from this list, since every
                            // entry value was built from an int above.
                            editor.putInt("SETTINGS_SHAKE_KOLON_SAYISI", Integer.parseInt(String.valueOf(newValue)));
                            editor.apply();
                            listShakeKolonSayisi.setSummary(String.valueOf(newValue));

                            return true;
                        }
                );
            }

            // Shaking to generate is on by default when nothing is stored.
            boolean shakeToGenerate = sharedPrefs.getBoolean("SETTINGS_SHAKE_TO_GENERATE", true);
            SwitchPreference prefShakeToGenerate = findPreference("settings_shake_generate");
            if (prefShakeToGenerate != null) {
                // The type and column-count lists are usable only while shaking is on. The switch
                // listener toggles them again whenever the switch changes.
                listShakeKolonSayisi.setEnabled(shakeToGenerate);
                listShakeLototuru.setEnabled(shakeToGenerate);
                prefShakeToGenerate.setChecked(shakeToGenerate);
                prefShakeToGenerate.setOnPreferenceChangeListener(
                        (preference, newValue) -> {
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            editor.putBoolean("SETTINGS_SHAKE_TO_GENERATE", (Boolean) newValue);
                            editor.apply();

                            listShakeKolonSayisi.setEnabled((Boolean) newValue);
                            listShakeLototuru.setEnabled((Boolean) newValue);

                            return true;
                        }
                );
            }

            // Initialize bildirimSaati
            bildirimSaati = sharedPrefs.getString("KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI", "22:00");

            // Saat secmek icin liste
            ListPreference listHours = findPreference("settings_bildirim_saati");
            if (listHours != null) {
                // Six fixed half-hour times from 21:00 to 23:30, turned into the CharSequence
                // array ListPreference expects.
                CharSequence[] entriesAndEntryValues = ListBackport.listOf("21:00", "21:30","22:00", "22:30", "23:00", "23:30").toArray(new CharSequence[0]);
                listHours.setEntries(entriesAndEntryValues);
                listHours.setEntryValues(entriesAndEntryValues);
                listHours.setValue(bildirimSaati);
                listHours.setSummary(bildirimSaati);
                listHours.setNegativeButtonText(negativeButtonText);
                listHours.setOnPreferenceChangeListener(
                        (preference, newValue) -> {

                            // Picking the time already stored does nothing: no save, no
                            // rescheduling and no analytics event.
                            if (!bildirimSaati.equals(newValue)) {
                                // Eger yeni deger eskisiyle ayni degilse devam et.

                                bildirimSaati = (String) newValue;

                                // Kullanici, bildirim alacagi saati degistirdi, ayari kaydet
                                SharedPreferences.Editor editor = sharedPrefs.edit();
                                editor.putString("KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI", bildirimSaati);
                                editor.apply();
                                listHours.setSummary(bildirimSaati);

                                // Onceki tum workerlari kaldir, yenilerini olustur
                                WorkerUtils.cancelAllNotificationCekilisSonuclari();
                                // All draw-result workers are cancelled first. Then a worker is
                                // created for each lottery whose active flag is stored as true, so
                                // every remaining worker uses the new time.
                                LotoFactory.lotolar.stream().forEach(lotoTuru -> {
                                    if (sharedPrefs.getBoolean(lotoTuru.getPrefKeyNotificationActive(), false)) {
                                        WorkerUtils.setNotificationWorkersCekilis(lotoTuru, bildirimSaati);
                                    }
                                });

                                // Firebase Analytics
                                FirebaseUtils.logSettingsBildirimSaat(bildirimSaati);
                            }

                            return true;
                        }
                );
            }

            // Hangi Loto icin bildirim alinacagini secmek icin ayar listesi

            SwitchPreference prefBildirimSayisalLoto = initializeCekilisBildirimSettings(SayisalLotoCilgin.getInstance(), "settings_bildirim_sayisal_loto");

            SwitchPreference prefBildirimSuperLoto = initializeCekilisBildirimSettings(SuperLoto.getInstance(), "settings_bildirim_super_loto");

            SwitchPreference prefBildirimOnNumara = initializeCekilisBildirimSettings(OnNumara.getInstance(), "settings_bildirim_on_numara");

            SwitchPreference prefBildirimSansTopu = initializeCekilisBildirimSettings(SansTopu.getInstance(), "settings_bildirim_sans_topu");

            Preference prefBildirimKapali = findPreference("settings_bildirim_kapali");
            if (prefBildirimKapali != null) {
                // Because this runs each time the fragment is rebuilt on resume, returning from
                // the system notification settings updates which items are shown.
                if (NotificationUtils.isNotificationChannelCekilisSonuclariEnabled()) {
                    // Active
                    prefBildirimKapali.setVisible(false);
                    listHours.setVisible(true);
                    prefBildirimSayisalLoto.setVisible(true);
                    prefBildirimSuperLoto.setVisible(true);
                    prefBildirimOnNumara.setVisible(true);
                    prefBildirimSansTopu.setVisible(true);
                } else {
                    // Inactive
                    prefBildirimKapali.setVisible(true);
                    // With the channel off, the time list and the four lottery switches are
                    // hidden, and only the notice item stays visible.
                    listHours.setVisible(false);
                    prefBildirimSayisalLoto.setVisible(false);
                    prefBildirimSuperLoto.setVisible(false);
                    prefBildirimOnNumara.setVisible(false);
                    prefBildirimSansTopu.setVisible(false);

                    // The notice item reacts to a tap only in this branch. Its dialog's "Evet"
                    // button opens the system notification settings for this app.
                    prefBildirimKapali.setOnPreferenceClickListener(preference -> {
                        LotoComponents.createDialog(getActivity(), null, "Bildirim Ayarları",
                                        "Bildirimler telefon ayarlarından kapatılmış gözüküyor. Çekilişler sonuçlandığında haber alabilmek için \"Çekiliş Sonuçları\" bildirimlerini aktif hale getirmelisiniz.\n\nAyarlara gitmek ister misiniz?",
                                        "Evet",
                                        (dialog, which) -> NotificationUtils.openNotificationSettings(getActivity()),
                                        null, null)
                                .show();

                        return true;
                    });
                }
            }
        }

        // Helper method
        private SwitchPreference initializeCekilisBildirimSettings(LotoYeni lototuru, String key) {
            // The result is used without a null check, so each key passed in must exist in
            // R.xml.preferences.
            SwitchPreference prefBildirim = findPreference(key);
            // A lottery's switch is off unless its active flag is stored as true.
            prefBildirim.setChecked(sharedPrefs.getBoolean(lototuru.getPrefKeyNotificationActive(), false));
            prefBildirim.setOnPreferenceChangeListener(
                    (preference, isChecked) -> {
                        // The decision compares the stored flag, not the switch's previous state.
                        // Only the off→on and on→off transitions act; any other case applies an
                        // empty edit.
                        boolean isNotificationActive = sharedPrefs.getBoolean(lototuru.getPrefKeyNotificationActive(), false);

                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        if (!isNotificationActive && (Boolean) isChecked) {
                            // Loto icin bildirim aktif degildi, ancak kullanici artik bildirim alacak. Ayarlari kaydet, yeni worker yarat.
                            WorkerUtils.setNotificationWorkersCekilis(lototuru, bildirimSaati);
                            // The new worker uses bildirimSaati, the time last loaded or chosen in
                            // the time list.
                            editor.putBoolean(lototuru.getPrefKeyNotificationActive(), true);

                            // Firebase Analytics
                            FirebaseUtils.logSettingsBildirimLoto(lototuru.getId(), true);
                        } else if (isNotificationActive && !(Boolean) isChecked) {
                            // Bu loto icin artik bildirim istenmiyor. Ayarlari kaldir,  worker'i iptal et.
                            WorkerUtils.cancelNotificationWorkerByTag(lototuru.getId());
                            // Removing the key has the same effect as storing false, because every
                            // read of this flag defaults to false.
                            editor.remove(lototuru.getPrefKeyNotificationActive());

                            // Firebase Analytics
                            FirebaseUtils.logSettingsBildirimLoto(lototuru.getId(), false);
                        }
                        editor.apply();

                        return true;
                    }
            );

            // Returned so onCreatePreferences can set its visibility from the notification channel
            // state.
            return prefBildirim;
        }

    }
}
