/*
 * Fetches lottery data over HTTP with OkHttp and parses draw results through the custom Gson
 * deserializers. The three request helpers each build a fresh client with a 5 s connect and 10 s
 * read timeout, and return the body as a string whatever the status code. downloadCekilisSonucu
 * tries a GET twice, then a POST to a second service, then validates and caches the result.
 * downloadMPEnSonCakilisSonucu tries a GET twice and keeps the first parsed result. The static
 * maps and field act as process-wide caches that nothing here clears.
 */
package com.jalronix.loto.network;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuMPAnaEkran;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoYeni;
import com.jalronix.loto.lotoyeni.MilliPiyango;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtils {

    /**
     * Base64-encoded fallback endpoint, decoded with Utils.decB64 when the fallback URL is built.
     */
    private static final String LOTOTR_ORG_FUNC_URL = "aHR0cHM6Ly91cy1jZW50cmFsMS1sb3RvLXR1cmtpeWUuY2xvdWRmdW5jdGlvbnMubmV0L2dldERyYXdEZXRhaWw=";

    /**
     * Response bodies keyed by exact URL. Entries are added only by sendHTTPRequest calls with
     * useCache set that get a 200 status.
     */
    private static final Map<String, String> CACHE_RESPONSES = new HashMap<String, String>();
    /**
     * Validated draw results, keyed by the id-number-year key built in downloadCekilisSonucu.
     */
    private static final Map<String, CekilisSonucuYeni> CACHE_CEKILIS_SONUCLARI = new HashMap<String, CekilisSonucuYeni>();
    /**
     * Once a parse succeeds, this holds the result for the rest of the process.
     */
    private static CekilisSonucuMPAnaEkran MP_CEKILIS_SONUCU_CACHE = null;

    public static String sendHTTPRequest(String url, boolean useCache) throws Exception {
        if (useCache && CACHE_RESPONSES.get(url) != null) {
            return CACHE_RESPONSES.get(url);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        // The body can be read only once, so it is stored first and then returned from the map.
        // Non-200 bodies are returned but not stored, so the next call asks the server again.
        if (useCache && response.code() == HttpURLConnection.HTTP_OK) {
            CACHE_RESPONSES.put(url, response.body().string());
            return CACHE_RESPONSES.get(url);
        }

        return response.body().string();
    }

    /**
     * Params are flattened name/value pairs: ("a", "1", "b", "2") posts a=1&b=2, with both taken
     * as already URL-encoded. An odd count runs past the array end and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String sendPOSTRequest(String url, String... params) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; ) {
                // Java evaluates arguments left to right, so the first i++ reads the name and the
                // second reads the value.
                formBuilder.addEncoded(params[i++], params[i++]);
            }
        }

        Request request = new Request
                .Builder()
                .url(url)
                .post(formBuilder.build())
                .build();

        return FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
    }

    /**
     * Posts an empty form with fixed accept-type and referer headers to the given URL.
     */
    public static String sendPOSTRequestForLotoTurkiyeWebsite(String url) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();


        Request request = new Request
                .Builder()
                .url(url)
                .addHeader("accept-type", "type/lt")
                .addHeader("referer", "https://lototurkiye.org")
                .post(new FormBody.Builder().build())
                .build();

        return FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
    }

    public static CekilisSonucuYeni downloadCekilisSonucu(LotoYeni loto, final int cekilisNo, final int yil) throws Exception {
        //Aynı çekiliş sonuçlarına loto için arka arkaya istek atılmasını önlemek için yapıldı
        String cacheKey = loto.getId() + cekilisNo + "-" + yil;
        // The key joins id, draw number, a dash and the year: id "L", draw 12 and year 2016 give
        // "L12-2016".
        CekilisSonucuYeni cachedCekilisSonucu = CACHE_CEKILIS_SONUCLARI.get(cacheKey);
        if (cachedCekilisSonucu != null) {
            return cachedCekilisSonucu;
        }

        // The deserializer needs the game id to set lotoTuru and to decide on prize scaling.
        Gson customJsonParser = (new GsonBuilder()).registerTypeAdapter(CekilisSonucuYeni.class, new CekilisSonucuDeserializer(loto.getId())).create();
        CekilisSonucuYeni cekilisSonucuYeni = null;
        // response is declared outside the tries so that the failure logs carry the last body
        // received.
        String url = loto.getMPCekilisSonucURL(cekilisNo, yil), response = null;

        try {
            // useCache is false, so each attempt goes to the network.
            response = NetworkUtils.sendHTTPRequest(url, false);
            cekilisSonucuYeni = customJsonParser.fromJson(response, CekilisSonucuYeni.class);
            // An empty body parses to null; it goes to the retry like any other failure.
            if (cekilisSonucuYeni == null) throw new Exception("sonuc null geldi");
        } catch (Exception ex1) {
            try { //tekrar dene
                response = NetworkUtils.sendHTTPRequest(url, false);
                cekilisSonucuYeni = customJsonParser.fromJson(response, CekilisSonucuYeni.class);
                if (cekilisSonucuYeni == null) throw new Exception("sonuc null geldi");
            } catch (Exception ex2) { //o da bozulduysa - lototurkiye.org dan sonuç çekeceğiz
                // The fallback URL passes the game id, draw number and year as query parameters.
                String urlLototurkiyeOrg = Utils.decB64(LOTOTR_ORG_FUNC_URL) + "?loto=" + loto.getId() + "&no=" + cekilisNo + "&year=" + yil;
                try {
                    response = NetworkUtils.sendPOSTRequestForLotoTurkiyeWebsite(urlLototurkiyeOrg);
                    cekilisSonucuYeni = customJsonParser.fromJson(response, CekilisSonucuYeni.class);
                    if (cekilisSonucuYeni == null) throw new Exception("lototurkiyeorgdan sonuc null geldi");
                } catch (Exception ex3) { //bu da çalışmadıysa hata olarak log atıp hatayı fırlatacağız
                    // All three failures are logged together, and then ex3 is rethrown so callers
                    // see the last one.
                    FirebaseCrashlytics.getInstance().log(urlLototurkiyeOrg + " | " + response);
                    ExceptionUtils.logException(new Exception(url + " - " + response + " - Ex1: " + ex1.toString() + " - Ex2: " + ex2.toString() + " - Ex3: " + ex3.toString()));
                    throw ex3;
                }
            }
        }

        // Results for games other than MilliPiyango that have no drawn numbers are rejected and
        // not cached.
        if (cekilisSonucuYeni.lotoTuru instanceof MilliPiyango == false && (cekilisSonucuYeni.cikanSayilar == null || cekilisSonucuYeni.cikanSayilar.isEmpty())) {
            throw new Exception("HATALI ÇEKİLİŞ SONUCU - " + response);
        }

        // Only checked results are cached, so any failure leaves no entry and the next call
        // fetches again.
        CACHE_CEKILIS_SONUCLARI.put(cacheKey, cekilisSonucuYeni);
        return cekilisSonucuYeni;
    }

    /**
     * There is no fallback service here. Once a parse succeeds, later calls return the cached
     * object without a request. An empty body parses to null, which is returned and leaves the
     * cache empty.
     */
    public static CekilisSonucuMPAnaEkran downloadMPEnSonCakilisSonucu() throws Exception {
        if (MP_CEKILIS_SONUCU_CACHE != null) {
            return MP_CEKILIS_SONUCU_CACHE;
        }

        Gson customJsonParser = (new GsonBuilder()).registerTypeAdapter(CekilisSonucuMPAnaEkran.class, new CekilisSonucuMPAnaEkranDeserializer()).create();
        String response = null;
        try {
            response = NetworkUtils.sendHTTPRequest(Utils.decB64("aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvZHJhd3NibG9jay5taWxseXBpeWFuZ28uanNvbg=="), false);
            MP_CEKILIS_SONUCU_CACHE = customJsonParser.fromJson(response, CekilisSonucuMPAnaEkran.class);
        } catch (Exception ex) {
            try { //tekrar dene
                response = NetworkUtils.sendHTTPRequest(Utils.decB64("aHR0cHM6Ly93d3cubWlsbGlwaXlhbmdvb25saW5lLmNvbS9zaXNhbHNhbnMvZHJhd3NibG9jay5taWxseXBpeWFuZ28uanNvbg=="), false);
                MP_CEKILIS_SONUCU_CACHE = customJsonParser.fromJson(response, CekilisSonucuMPAnaEkran.class);
            } catch (Exception ex2) { //o da bozulduysa hata olarak log atıp hatayı fırlatacağız
                // The last response body becomes the logged message, with ex2 as the cause.
                ExceptionUtils.logException(new Exception(response, ex2));
                throw ex2;
            }
        }

        return MP_CEKILIS_SONUCU_CACHE;
    }

}
