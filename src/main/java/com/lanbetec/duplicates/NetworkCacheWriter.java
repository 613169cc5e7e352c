/*
 * Stores downloaded animation data in a lottie_network_cache folder under the app cache directory.
 * writeToCache takes the temporary file name from cacheFileName and gets the folder from
 * getNetworkCacheDir. It then copies the stream in 1 KB chunks and closes the output and then the
 * input, even when copying fails.
 */
package com.lanbetec.duplicates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NetworkCacheWriter {
  
 public final CacheDirSource dirSource;

 public NetworkCacheWriter(CacheDirSource ctx) {
 dirSource = ctx;
 }

 public final File getNetworkCacheDir() {
 CacheDirSource src = dirSource;
 CacheContext ctx = (CacheContext) src;
 File cache = new File(ctx.context.getCacheDir(), "lottie_network_cache");
 // A plain file at the folder path is deleted first, so that mkdirs can create the directory
 // there.
 if (cache.isFile()) {
 cache.delete();
 }
 if (!cache.exists()) {
 cache.mkdirs();
 }
 return cache;
 }

 public static String cacheFileName(String url, CacheKey key, boolean isTemp) {
 StringBuilder sb = StringUtils.newBuilder("lottie_cache_");
 String safeUrl = url.replaceAll("\\W+", "");
 sb.append(safeUrl);
 String extension;
 if (isTemp) {
 extension = "." + "temp" + key.extension;
 } else {
 extension = key.extension;
 }
 return sb.append(extension).toString();
 }

 public File writeToCache(String url, InputStream is, CacheKey format) throws IOException {
 String fileName = cacheFileName(url, format, true);
 File outputFile = new File(getNetworkCacheDir(), fileName);
 try {
 FileOutputStream fos = new FileOutputStream(outputFile);
 try {
 int read;
 byte[] buffer = new byte[1024];
 while ((read = is.read(buffer)) != -1) {
 fos.write(buffer, 0, read);
 }
 fos.flush();
 } finally {
 fos.close();
 }
 } finally {
 is.close();
 }
 return outputFile;
 }
}
