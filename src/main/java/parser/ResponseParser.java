package parser;

import com.telnovan.android.measurement.common.TelnoVanAPI.APITranslateException;

/**
 * Turns the body of a successful response into an object; TelnoVanAPI.jsonGet maps a thrown
 * APITranslateException to absent.
 */
public interface ResponseParser<T> {
  T parse(String json) throws APITranslateException;
}
