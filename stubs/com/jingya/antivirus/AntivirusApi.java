package com.jingya.antivirus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the antivirus SDK's report service (not served by any registry). Reports come
 * from a local JSON file whose path is the system property {@value #REPORTS_PROPERTY}:
 * <pre>{"&lt;sha1&gt;": {"scans": {"&lt;engine&gt;": {"detected": true, "result": "&lt;name&gt;"}}}}</pre>
 * A listed hash is answered with response code 1 and its engines, any other hash (or no file
 * set) with response code 0. The file is read on an I/O thread and the observer is called there.
 */
public class AntivirusApi {

    public static final String REPORTS_PROPERTY = "jingya.antivirus.reports";

    private static final AntivirusApi INSTANCE = new AntivirusApi();

    public static AntivirusApi getInstance() {
        return INSTANCE;
    }

    public void getReport(final String sha1, SingleObserver<List<VirusResult>> observer) {
        Single.fromCallable(new Callable<List<VirusResult>>() {
            @Override
            public List<VirusResult> call() throws Exception {
                VirusResult result = readReports().get(sha1);
                if (result == null) {
                    result = new VirusResult();
                    result.verbose_msg = "Resource not found";
                } else {
                    result.response_code = 1;
                    result.verbose_msg = "Scan finished";
                }
                result.resource = sha1;
                return Collections.singletonList(result);
            }
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private static Map<String, VirusResult> readReports() throws Exception {
        String path = System.getProperty(REPORTS_PROPERTY);
        if (path == null) {
            return new HashMap<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Map<String, VirusResult> reports = new Gson().fromJson(reader,
                    new TypeToken<Map<String, VirusResult>>() { }.getType());
            return reports == null ? new HashMap<String, VirusResult>() : reports;
        }
    }
}
