/*
 * Collects shared string constants used across the app: key names for one-time feature flags and
 * for draw-notification and shake-to-generate settings, plus Turkish messages shown to the user
 * when draw results cannot be downloaded or a connection times out.
 */
package com.jalronix.loto.utils;

public class Constants {

    public static final String KEY_SHOWN_BARCODE_PROMPT_BEFORE = "SHOWN_BARCODE_PROMPT_BEFORE";

    /**
     * The key's value differs from the constant's name, so any lookup must go through this
     * constant and not through a literal built from the name.
     */
    public static final String KEY_IS_SHAKE_FEATURE_SHOWN = "SHAKE_FEATURE_SHOWN_BEFORE";

    public static final String KEY_IS_CEKILIS_BILDIRIMI_FEATURE_SHOWN = "KEY_IS_CEKILIS_BILDIRIMI_FEATURE_SHOWN";

    public static final String KEY_IS_CEKILIS_BILDIRIMLERI_ILK_DEFA_SET_EDILDI_MI = "KEY_IS_CEKILIS_BILDIRIMLERI_ILK_DEFA_SET_EDILDI_MI";

    public static final String KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI = "KEY_SETTINGS_CEKILIS_BILDIRIM_SAATI";

    /**
     * These three values drop the KEY_ prefix that their constant names carry.
     */
    public static final String KEY_SETTINGS_SHAKE_KOLON_SAYISI = "SETTINGS_SHAKE_KOLON_SAYISI";
    public static final String KEY_SETTINGS_SHAKE_LOTOTURU_ID = "SETTINGS_SHAKE_LOTOTURU_ID";
    public static final String KEY_SETTINGS_SHAKE_TO_GENERATE = "SETTINGS_SHAKE_TO_GENERATE";


    // errors
    public static final String ERROR_DOWNLOAD_MAIN_FRAGMENT = "Bazı lotolara ait çekiliş sonuçları indirilemedi.\n"
            + "\nSonuçlar Milli Piyango tarafından henüz yayınlanmamış olabilir ya da kamu kurumundan / yurt dışından bağlandığınız için bahis siteleri engellenmiş olabilir.\n"
            + "\nLütfen daha sonra ya da başka bir bağlantı ile (4G gibi) tekrar deneyin.";

    /**
     * This is one paragraph, unlike the message above, which puts blank lines in with \n.
     */
    public static final String ERROR_CEKILIS_SONUC_DOWNLOAD = "Çekiliş sonucuna ulaşılamadı. Anlık bir hata oluşmuş, Internet bağlantınız bahis sitelerini engellemiş ya da çekiliş henüz gerçekleşmemiş olabilir. Lütfen daha sonra tekrar deneyin.";

    public static final String ERROR_TIMEOUT = "Bağlantı hatası oluştu. Yurt dışından ya da kamu kurum Internet'inden bağlanıyorsanız bahis sitelerine erişiminiz engellenmiş olabilir. Lütfen farklı bir bağlantı kullanarak tekrar deneyin.";

}
