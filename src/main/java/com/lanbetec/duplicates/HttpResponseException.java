/*
 * HTTP error whose message StringUtils.format builds from a "Response code: " prefix and the code,
 * kept with the request spec.
 */
package com.lanbetec.duplicates;

import java.util.Map;

public final class HttpResponseException extends HttpException {
  public HttpResponseException(int responseCode, Map headerFields, RequestSpec requestSpec, int type) {
  super(StringUtils.format("Response code: ", responseCode), requestSpec);
  }
 }
