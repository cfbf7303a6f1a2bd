/*
 * Hosts the app's main screen: a bottom app bar with menu, a scan button and one fragment
 * container. Barcode scans and the coupon-saving screen report back through onActivityResult,
 * which only records the outcome in fields. onResume then acts on those fields: it routes a
 * scanned barcode to the right fragment or shows the coupon list after a generated coupon was
 * saved. While resumed, a shake detector can draw a random coupon through NumberGenerator and
 * offer it in a dialog; onPause stops the detector.
 */
package com.jalronix.loto.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.jalronix.loto.database.entity.kupon.Kolon;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.entity.kupon.Sayi;
import com.jalronix.loto.databinding.ActivityMainBinding;
import com.jalronix.loto.fragment.KuponTaraFragment;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.fragment.LotoFragment;
import com.jalronix.loto.fragment.MainFragment;
import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.FirebaseUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.seismic.ShakeDetector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;

public class MainActivity extends LotoActivity implements ShakeDetector.Listener {

    /**
     * Request code for KuponYeniActivity; onActivityResult matches it to learn that a generated
     * coupon was saved.
     */
    private static final int GENERATED_TO_YENI_KUPON_REQUEST_CODE = 148;

    public ActivityMainBinding binding;

    private final boolean DEBUG_SCANNED_IMAGE = false;

    //Barkod çıktısıyla birlikte, fotoğraf da okutulduysa aşağıda base64 halinde tutar.
    private String scannedImage = null;
    /**
     * Set by startBarcodeScan and read in onResume, where only "KUPON_EKLE" sends the barcode to
     * KuponlarFragment.
     */
    private String scanInitiator;

    /**
     * Created on first tap of the navigation icon and reused for later taps.
     */
    private BottomSheetDialogFragment bottomFragment;
    private SensorManager sensorManager = null;
    private ShakeDetector shakeDetector = null;
    private final NumberGenerator numberGenerator = new NumberGenerator();
    /**
     * Set in onActivityResult and cleared in onResume, which then shows the coupon list.
     */
    private boolean couponGenerated = false;

    /**
     * Tag of the fragment on screen; replaceFragment compares it with the new fragment's tag and
     * onResume uses it to route barcodes.
     */
    public String activeFragment = null;
    /**
     * Non-null only between a successful scan result and the next onResume, which consumes it and
     * resets it to null.
     */
    private String barcodeResponse = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bottomAppBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.lotoColorBottomAppBarIconColor), PorterDuff.Mode.SRC_ATOP);
        binding.bottomAppBar.getMenu().getItem(0).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorBottomAppBarIconColor), PorterDuff.Mode.SRC_ATOP);
        binding.bottomAppBar.getMenu().getItem(1).getIcon().setColorFilter(getResources().getColor(R.color.lotoColorBottomAppBarIconColor), PorterDuff.Mode.SRC_ATOP);

        // After this call the bar's navigation icon reports as android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(binding.bottomAppBar);

        //Push bildirimden gelindiyse, kuponu tarama ekranına aktar.
        Kupon basiliKupon = (Kupon) getIntent().getSerializableExtra("BILDIRIMDEN_GELIYORUM_BASILI_KUPON");

        // A coupon from the notification opens the scan screen with that coupon and its own
        // barcode; otherwise the home fragment is shown.
        replaceFragment(basiliKupon == null ? new MainFragment() : KuponTaraFragment.newInstance(basiliKupon, basiliKupon.barkod, null, null, null));

        binding.fabKuponTara.setOnClickListener(view -> kuponTaraClicked());
    }

    /**
     * With no active fragment the replace is not added to the back stack. With a different tag it
     * is added, so Back returns to the previous screen. With the same tag nothing happens, which
     * stops duplicate entries for the screen already shown.
     */
    public void replaceFragment(LotoFragment fragment) {
        if (this.activeFragment == null) getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment, fragment.getCustomTag()).commit();
        else if (!this.activeFragment.equals(fragment.getCustomTag())) getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment, fragment.getCustomTag()).addToBackStack(fragment.getCustomTag()).commit();
    }

    /**
     * Shows the barcode notice on first use only; the scanner starts now or after the user
     * accepts.
     */
    public void startBarcodeScan(String initiator) {
        this.scanInitiator = initiator;

        SharedPreferences sharedPreferences = LotoApplication.getInstance().getSharedPrefsLoto();
        if (sharedPreferences.getBoolean("SHOWN_BARCODE_PROMPT_BEFORE", false)) {
            runZxing();
        } else {
            // Non-cancelable, so the user must pick one button. "Devam" saves the shown flag, logs
            // the choice and starts the scanner. "Geri Dön" logs and closes without scanning, so
            // the notice appears again next time.
            AlertDialog dialog = LotoComponents.createDialog(
                    this, null, "Uyarı",
                    "Barkodunuz, kupon sonucunu kontrol edebilmek için resmi websitesi olan www.millipiyangoonline.com'a gönderilmektedir ve başka bir amaçla kullanılmamaktadır. İkramiye ödemesi için resmi bayilere kuponun aslını ibraz etmeniz gerekmektedir.\n\nBu bilgiler dahilinde barkodunuzu okutmak ve bu uyarıyı bir daha görmemek için lütfen DEVAM'a basınız.",
                    "Devam", (di, i) -> {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("SHOWN_BARCODE_PROMPT_BEFORE", true);
                        editor.apply();

                        FirebaseUtils.logKuponTaraFragmentUyariDialogClicks("devam");
                        runZxing();
                    },"Geri Dön", (di, i) -> {
                        FirebaseUtils.logKuponTaraFragmentUyariDialogClicks("iptal");
                        di.dismiss();
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * The result comes back through onActivityResult, not as a return value here.
     */
    private void runZxing() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false);
        // Only Data Matrix codes are accepted, matching the prompt that asks for the code printed
        // at the bottom of the coupon.
        integrator.setDesiredBarcodeFormats("DATA_MATRIX");
        integrator.setPrompt("Lütfen kuponun altında bulunan karekodu okutunuz.");

        integrator.initiateScan();
    }

    private void setScannedImage(Intent intent) {
        try {
            String imagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
            File imageFile = new File(imagePath);
            String absolutePath = imageFile.getAbsolutePath();
            Bitmap b = BitmapFactory.decodeFile(absolutePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 10, stream);
            byte[] byteArray = stream.toByteArray();
            scannedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when the request code is not the scanner's. A cancelled scan gives a result
        // with null contents, which falls to the later branches.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanResult != null && scanResult.getContents() != null) {
            barcodeResponse = scanResult.getContents();
        } else if (requestCode == GENERATED_TO_YENI_KUPON_REQUEST_CODE && resultCode == RESULT_OK) {
            couponGenerated = true;
        } else {
            // Other results go to the superclass, which passes them on to fragments.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    void kuponTaraClicked() {
        FirebaseUtils.logMainNavigationClicks("Kupon Tara FAB");
        startBarcodeScan("KUPON_TARA");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A barcode takes precedence over a saved generated coupon. If both are pending,
        // couponGenerated stays true and is handled on a later resume.
        if (barcodeResponse != null) {
            // An open scan or scan-result screen rechecks the new barcode in place. The coupon
            // list receives it only when the scan began from its add action. Any other case opens
            // a fresh scan screen.
            if (activeFragment.equals("KuponTaraFragment") || activeFragment.equals("KuponTaramaSonucFragment")) {
                ((KuponTaraFragment ) getSupportFragmentManager().findFragmentByTag("KuponTaraFragment")).kuponKontrolEt(null, barcodeResponse, null, null, scannedImage);
            } else if (activeFragment.equals("KuponlarFragment") && scanInitiator.equals("KUPON_EKLE")) {
                ((KuponlarFragment) getSupportFragmentManager().findFragmentByTag("KuponlarFragment")).onBasiliKuponBarcodeScanned(barcodeResponse);
            } else {
                replaceFragment(KuponTaraFragment.newInstance(null, barcodeResponse, null, null, scannedImage));
            }
            // Cleared so the same barcode is not processed again on the next resume.
            barcodeResponse = null;
        } else if (couponGenerated) {
            couponGenerated = false;
            replaceFragment(KuponlarFragment.newInstance(null));
        }

        // The shake setting defaults to on when it has never been saved.
        if (LotoApplication.getInstance().getSharedPrefsLoto().getBoolean("SETTINGS_SHAKE_TO_GENERATE", true)) {
            // The sensor manager and detector are created once and restarted on each resume,
            // pairing with the stop in onPause.
            if (sensorManager == null) sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

            if (shakeDetector == null) shakeDetector = new ShakeDetector(this);

            shakeDetector.start(sensorManager, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bottom_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Created lazily and kept, so later taps reuse the same bottom sheet.
            if (bottomFragment == null) bottomFragment = new BottomNavigationFragment();
            bottomFragment.show(getSupportFragmentManager(), bottomFragment.getTag());
            return true;
        } else if (item.getItemId() == R.id.navigation_anasayfa_button) {
            FirebaseUtils.logMainNavigationClicks("Ana Sayfa");
            replaceFragment(new MainFragment());
            return true;
        } else if (item.getItemId() == R.id.navigation_ayarlar_button) {
            FirebaseUtils.logMainNavigationClicks("Ayarlar");
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when the shake setting was off at every resume so far.
        if (shakeDetector != null) shakeDetector.stop();
    }

    @Override
    public void hearShake() {
        try {
            // Skips shakes while a generated-coupon dialog is open, so repeated shakes do not
            // stack dialogs.
            if (!numberGenerator.uretilenKuponDialogAcikMi) {
                Kupon generatedKupon = numberGenerator.generateCoupon();
                numberGenerator.showDialog(this, generatedKupon);
            }
        } catch(Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Holds the open-dialog flag between shakes, so one instance is kept for the activity's
     * lifetime.
     */
    static class NumberGenerator {
        public boolean uretilenKuponDialogAcikMi = false;
        private SharedPreferences sharedPrefs = LotoApplication.getInstance().getSharedPrefsLoto();

        public Kupon generateCoupon() {
            // Falls back to the first known lottery type id when none is saved.
            LotoYeni yeniLotoTuru = LotoFactory.getLotoTuruById(sharedPrefs.getString("SETTINGS_SHAKE_LOTOTURU_ID", LotoFactory.lotolarIds[0].toString()));
            // Defaults to 4 columns.
            int kolonSayisi = sharedPrefs.getInt("SETTINGS_SHAKE_KOLON_SAYISI", 4);

            Kupon generatedKupon = new Kupon();
            generatedKupon.lotoTuru = yeniLotoTuru;

            Random random = new Random();

            for (int j = 0; j < kolonSayisi; j++) {
                Kolon generatedKolon = new Kolon();

                // Each column draws getKacSayiSecilmeli distinct numbers from 1 to
                // getKacSayidanSecilmeli. The loop ends only while the count to pick is at most
                // the range.
                for (int k = 0; k < yeniLotoTuru.getKacSayiSecilmeli(); k++) {
                    int r;

                    // Rejection sampling: nextInt(n) + 1 gives 1..n, and a value already in the
                    // column is redrawn. For example, picking 6 of 49, a second 17 is discarded
                    // and drawn again.
                    do {
                        r = random.nextInt(yeniLotoTuru.getKacSayidanSecilmeli()) + 1;
                    } while (generatedKolon.sayiKolondaVarMi(r));

                    generatedKolon.sayiEkle(r);
                }

                // Extra and superstar numbers come from their own ranges and are not checked
                // against the column's main numbers.
                if (yeniLotoTuru.hasEkstraSayiOynanan()) generatedKolon.oynananEkstraSayi = new Sayi(random.nextInt(yeniLotoTuru.getKacSayidanSecilmeliEkstra()) + 1);
                if (yeniLotoTuru.hasSuperStar()) generatedKolon.oynananSuperstar = new Sayi(random.nextInt(yeniLotoTuru.getKacSayidanSecilmeliSuperStar()) + 1);

                generatedKupon.kolonlar.add(generatedKolon);
            }

            FirebaseUtils.logShakes(yeniLotoTuru.getId());
            return generatedKupon;
        }

        /**
         * Shows the generated coupon's numbers with two actions: close, or add it to the user's
         * coupons.
         */
        public void showDialog(MainActivity activity, Kupon sanaGenerated) {
            // Set before showing; each button resets it, and the dialog is non-cancelable, so the
            // flag cannot stay true after the dialog closes.
            uretilenKuponDialogAcikMi = true;
            AlertDialog alertDialog = LotoComponents.createDialog(
                    activity, null,
                    sanaGenerated.lotoTuru.getNiceName() + " Üretilen Sayılar",
                    sanaGenerated.toNiceString(),
                    "Kapat", (di, i) -> {
                        uretilenKuponDialogAcikMi = false;
                        di.dismiss();
                    }, "Kuponlarıma Ekle", (di, i) -> {
                        // Opens the new-coupon screen pre-filled and marked as generated. A
                        // RESULT_OK there sets couponGenerated, and the next onResume shows the
                        // coupon list.
                        Intent intent = new Intent(activity, KuponYeniActivity.class);
                        intent.putExtra("KUPON", sanaGenerated);
                        intent.putExtra("GENERATED", true);
                        uretilenKuponDialogAcikMi = false;
                        activity.startActivityForResult(intent, GENERATED_TO_YENI_KUPON_REQUEST_CODE);
                    });
            alertDialog.setCancelable(false);
            alertDialog.show();

            // The message view exists only after show(), so the centering must follow it.
            TextView message = alertDialog.findViewById(android.R.id.message);
            message.setGravity(Gravity.CENTER);
        }
    }
}
