/*
 * Captures an activity's screen, leaving out any views passed in, and hands the result to the
 * system share chooser. The captured bitmap is cropped and stamped with the app logo, then written
 * as a PNG to a fixed cache file. That file is exposed through a FileProvider URI. Both steps run
 * inside a TaskRunner job while a progress dialog is shown, and a toast reports failure.
 */
package com.jalronix.loto.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalronix.loto.R;
import com.jalronix.loto.components.LotoComponents;
import com.tarek360.instacapture.Instacapture;
import com.tarek360.instacapture.listener.SimpleScreenCapturingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {

    /**
     * ekran görüntüsünü paylaşır
     */
    public static void shareScreenshot(Activity activity, View... ignoredViews) {
        Instacapture.INSTANCE.capture(activity, new SimpleScreenCapturingListener() {
            @Override
            public void onCaptureComplete(Bitmap bitmap) {
                new TaskRunner().executeAsync(
                        () -> {
                            // Saving and sharing use the same file name and folder, so the share
                            // reads exactly the file just written, and each new share overwrites
                            // the previous image.
                            saveImageToShare(activity, prepareImageToShare(activity, bitmap), "image.png", "images");
                            return shareImage(activity, "image.png", "images");
                        }, new TaskRunner.Callback<Boolean>() {
                            // Assigned in onBeforeStart, so onComplete relies on that callback
                            // having run first.
                            ProgressDialog progressDialog;
                            @Override
                            public void onBeforeStart() {
                                progressDialog = LotoComponents.showProgressDialog(activity, "Kupon, paylaşım için hazırlanıyor...", true);
                            }

                            @Override
                            public void onComplete(Boolean result) {
                                progressDialog.dismiss();
                                // A null result is treated like false; both show the failure
                                // toast.
                                if (result == null || !result) {
                                    Toast.makeText(activity, "Beklenmedik hata sebebiyle kuponunuz paylaşılamadı :(", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }, ignoredViews);
    }

    /**
     *
     * screenshot'ın üstünden status bar'ı keser ve altına logoyu ekler.
     *
     */
    private static Bitmap prepareImageToShare(Activity activity, Bitmap rawBitmap) {
        // 1- Status bar'ı keser.
        Bitmap croppedBitmap = Bitmap.createBitmap(rawBitmap, 0, Utils.dpToPixel(activity.getResources(), 50), rawBitmap.getWidth(), rawBitmap.getHeight() - Utils.dpToPixel(activity.getResources(), 50));
        // The output has exactly the cropped size, so the logo strip drawn below covers the bottom
        // of the screenshot and does not extend it.
        Bitmap result = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(), croppedBitmap.getConfig());
        // 2- logoyu ekler
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
        int logoHiMax = Utils.dpToPixel(activity.getResources(), 100);// px
        // The scale factor brings the logo to 100 dp tall, and the width uses the same factor to
        // keep the aspect ratio. At density 2.0, an 800x400 px logo gets a ratio of 200/400 = 0.5
        // and becomes 400x200.
        double ratioLogo = ((double) logoHiMax / logo.getHeight());
        Bitmap logoScaled = Bitmap.createScaledBitmap(logo, (int) (logo.getWidth() *  ratioLogo), logoHiMax, true);
        Bitmap logoBackground = Bitmap.createBitmap(croppedBitmap.getWidth(), logoHiMax, Bitmap.Config.RGB_565);
        logoBackground.eraseColor(activity.getResources().getColor(R.color.lotoColorBackground));

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(croppedBitmap, 0f, 0f, null);
        // logo yatayda ortalanır
        int dx = (croppedBitmap.getWidth() - logoScaled.getWidth())/2;
        // The strip and the logo share the same top y, the cropped height minus the logo height.
        // With a 1080x1900 crop and the 400x200 logo above, both start at y 1700, and dx is (1080
        // - 400) / 2 = 340.
        canvas.drawBitmap(logoBackground, 0f, croppedBitmap.getHeight() - logoHiMax, null);
        canvas.drawBitmap(logoScaled, dx, croppedBitmap.getHeight() - logoHiMax, null);

        return result;
    }

    private static void saveImageToShare(Activity activity, Bitmap bitmapImage, String imageName, String imagePath) throws IOException {
        File cachePath = new File(activity.getCacheDir(), imagePath);
        cachePath.mkdirs(); // don't forget to make the directory
        FileOutputStream stream = new FileOutputStream(cachePath + "/" + imageName);
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
    }

    private static boolean shareImage(Activity activity, String imageName, String imagePath) {
        File imagePathF = new File(activity.getCacheDir(), imagePath);
        File imageF = new File(imagePathF, imageName);
        // The authority string must match the FileProvider declared for the app, and the file's
        // folder must be one that provider exposes; otherwise getUriForFile throws instead of
        // returning null.
        Uri imageUri = FileProvider.getUriForFile(activity, "com.jalronix.loto.fileprovider", imageF);
        if (imageUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Temp permission for receiving app to read this file
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the file extension.
            shareIntent.setDataAndType(imageUri, activity.getContentResolver().getType(imageUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            activity.startActivity(Intent.createChooser(shareIntent, "Uygulama seçiniz"));
            return true;
        }
        return false;
    }

}
