/*
 * Fetches JSON documents over HTTP and turns them into model objects. Each public getter builds a
 * URL from TelnoVanConfig and passes it, with a parser, to jsonGet. jsonGet runs a blocking GET on
 * the shared OkHttpClient and returns absent for a non-2xx status or for a parse failure reported
 * as APITranslateException. Network IOExceptions go up to the caller.
 */
package com.telnovan.android.measurement.common;

import com.google.common.base.Optional;
import com.google.gson.JsonParseException;
import com.telnovan.android.config.TelnoVanConfig;
import com.telnovan.android.config.PreferencesDotJsonResponse;
import com.telnovan.android.measurement.model.SupportedVersionInfo;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import parser.ResponseParser;

/**
 * This is more of an HTTP client than
 * an API, but within the context of
 * this app, the naming works.
 */
public final class TelnoVanAPI {
  private static final OkHttpClient CLIENT = new OkHttpClient();

  /**
   * Passes the response text straight to PreferencesDotJsonResponse.parse, with no exception
   * translation.
   */
  private static final ResponseParser SHIRT_CONFIG_FN = PreferencesDotJsonResponse::parse;

  /**
   * Wraps JsonParseException in APITranslateException, so a malformed version file becomes an
   * absent result instead of an error.
   */
  private static final ResponseParser SUPPORTED_VERSION_INFO_FN = json -> {
    try {
      return SupportedVersionInfo.parse(json);
    } catch (JsonParseException e) {
      throw new APITranslateException(e);
    }
  };

  private TelnoVanAPI() {
  }

  public static Optional<PreferencesDotJsonResponse> getShirtConfig() throws IOException {
    return jsonGet(getShirtConfigUrl(), SHIRT_CONFIG_FN);
  }

  private static String getShirtConfigUrl() {
    return TelnoVanConfig.getPreferencesDotJsonUrl();
  }

  private static String getSupportedVersionInfoUrl() {
    return TelnoVanConfig.getBaseCdnUrl() + "config/acceptable_versions.json";
  }

  public static Optional<SupportedVersionInfo> getSupportedVersions() throws IOException {
    return jsonGet(getSupportedVersionInfoUrl(), SUPPORTED_VERSION_INFO_FN);
  }

  /**
   * Minimal API interface to do HTTP GETs.
   *
   * @param fn transform the entity returned successfully by the server into
   *           a POJO.
   */
  private static <T> Optional<T> jsonGet(String url, ResponseParser<T> fn) throws IOException {
    Request request = new Request.Builder().url(url).get().build();
    Response response = CLIENT.newCall(request).execute();
    int c = response.code();
    // Only 200 to 299 count as success. For example, 304 returns absent, but 204 goes on to parse
    // its body.
    if (200 > c || 300 <= c) {
      response.body().close();
      return Optional.absent();
    }
    String content = response.body().string();
    try {
      // If the parser returns null, requireNonNull throws NullPointerException to the caller
      // instead of returning absent.
      return Optional.of(Objects.requireNonNull(fn.parse(content)));
    } catch (APITranslateException e) {
      return Optional.absent();
    }
  }

  public static class APITranslateException extends Exception {
    public APITranslateException(Throwable throwable) {
      super(throwable);
    }
  }
}
