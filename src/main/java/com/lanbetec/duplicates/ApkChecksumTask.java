/*
 * Collects an APK checksum signal for the running app's package and copies a cached result into
 * the shared message builder. collectSignal locks a per-package slot from the static CACHE and
 * recomputes only when the cached token is unusable. Recomputing picks a version from the flag
 * checks, optionally gets a certificate-based checksum through PackageManager.requestChecksums,
 * may fall back to the stored checksum, and calls the reflective collectorMethod. The resulting
 * token, count, tag, note and extra are then written into builder under builder's own lock.
 * getCertChecksum blocks on a ResultFuture that ChecksumsListener completes, and getStoredChecksum
 * blocks on SignalState.loadFuture.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class ApkChecksumTask extends SignalTaskBase {

    // Cache parsed checksum
    public static final ResultCache CACHE = new ResultCache();

    public final Context context;

    public ApkChecksumTask(
            SignalContext signalContext,
            SignalSettings settings,
            int priority,
            Context context) {
        super(signalContext, "", "", settings, priority, 27);
        this.context = context;
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        // Locking on the slot returned for this package serializes the check-and-compute, so
        // callers that receive the same slot run at most one computation at a time.
        AtomicReference<SignalResult> gCache = CACHE.forPackage(context.getPackageName());
        SignalResult result;
        synchronized (gCache) {
            SignalResult lastRefreshed = gCache.get();
            // A cached result is reused unless it is null or its token is null, empty or equal to
            // the literal checked here; in those cases the whole computation runs again and
            // overwrites the slot.
            if (lastRefreshed == null || HexUtil.isNullOrEmpty(lastRefreshed.token)
                    || lastRefreshed.token.equals("")
                    || lastRefreshed.token.equals(
                    "0000000000000000000000000000000000000000000000000000000000000000")) {

                // The version reaches the collector only as the boolean attestationVersion == 3,
                // and it also selects the fallback case below.
                int attestationVersion;
                if (!HexUtil.isNullOrEmpty(null)) {
                    attestationVersion = 5;
                } else if ((!HexUtil.isNullOrEmpty(null) ? Boolean.FALSE : Boolean.FALSE) && SignalState.enabled) {
                    attestationVersion = 4;
                } else {
                    attestationVersion = 3;
                }

                // Unboxed below without a null check, so this flag must be registered with a
                // non-null Boolean.
                final Boolean useStoredChecksum =
                        (Boolean) FlagRegistry.INSTANCE.flags.get(AdsSettings.USE_STORED_CHECKSUM);

                // The certificate checksum is requested only when this flag is true; the cast and
                // unboxing also need a non-null Boolean.
                String apkCert = (Boolean) FlagRegistry.INSTANCE.flags.get(AdsSettings.CERT_CHECKSUM_ENABLED)
                        ? getCertChecksum() : null;

                // The stored checksum replaces the certificate checksum only when the
                // stored-checksum flag and SignalState.enabled both hold and the certificate
                // checksum came back null or empty, for example on API 30 and below, where
                // getCertChecksum skips the request.
                if (useStoredChecksum.booleanValue() && SignalState.enabled
                        && HexUtil.isNullOrEmpty(apkCert)) {
                    apkCert = getStoredChecksum();
                }

                // Static reflective call with a null receiver; reflection exceptions propagate out
                // of collectSignal before gCache.set runs, so the slot keeps its previous value.
                String xsi = (String) collectorMethod.invoke(
                        null, context, attestationVersion == 3, apkCert);

                SignalResult highRefresh = new SignalResult(xsi);

                // The version is decremented before the switch: a starting version of 4 reaches
                // case 3, which replaces an empty token with the stored checksum when one exists;
                // a starting version of 3 becomes 2, matches no case, and the empty result is
                // cached as it is.
                if (HexUtil.isNullOrEmpty(highRefresh.token)
                        || highRefresh.token.equals("")) {
                    // Fallback
                    switch (--attestationVersion) {
                        case 4:
                            throw null;
                        case 3:
                            String certChecksum = getStoredChecksum();
                            if (!HexUtil.isNullOrEmpty(certChecksum))
                                highRefresh.token = certChecksum;
                            break;
                    }
                }
                // Stored even when the token is still empty, so the next call fails the validity
                // check above and recomputes.
                gCache.set(highRefresh);
            }
            // Read back under the lock, so result is whatever this caller or another caller last
            // stored in the slot.
            result = gCache.get();
        }

        // Each setter below follows the same guard: if the builder is marked built, copyOnWrite
        // runs and the flag is cleared, so only the first of the five setters can trigger a copy.
        synchronized (builder) {
            if (result != null) {
                ProtoBuilder tokenBuilder = this.builder;
                String token = result.token;
                if (tokenBuilder.built) {
                    tokenBuilder.copyOnWrite();
                    tokenBuilder.built = false;
                }
                SignalMessage.setToken((SignalMessage) tokenBuilder.message, token);

                ProtoBuilder countBuilder = this.builder;
                long count = result.count;
                if (countBuilder.built) {
                    countBuilder.copyOnWrite();
                    countBuilder.built = false;
                }
                SignalMessage.setCount((SignalMessage) countBuilder.message, count);

                ProtoBuilder tagBuilder = this.builder;
                String tag = result.tag;
                if (tagBuilder.built) {
                    tagBuilder.copyOnWrite();
                    tagBuilder.built = false;
                }
                SignalMessage.setTag((SignalMessage) tagBuilder.message, tag);

                ProtoBuilder noteBuilder = this.builder;
                String note = result.note;
                if (noteBuilder.built) {
                    noteBuilder.copyOnWrite();
                    noteBuilder.built = false;
                }
                SignalMessage.setNote((SignalMessage) noteBuilder.message, note);

                ProtoBuilder extraBuilder = this.builder;
                String extra = result.extra;
                if (extraBuilder.built) {
                    extraBuilder.copyOnWrite();
                    extraBuilder.built = false;
                }
                SignalMessage.setExtra((SignalMessage) extraBuilder.message, extra);
            }
        }
    }

    /**
     * Returns the hex checksum that PackageManager reports for this package, with the listed
     * certificates passed as trusted installers, or null when the request is skipped or any caught
     * exception occurs.
     */
    public final String getCertChecksum() {
        String checksum = null;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("");

            // The flag value is decoded by HexUtil into the bytes that the certificate factory
            // parses.
            byte[] releaseCertBytes =
                    HexUtil.decode((String) FlagRegistry.INSTANCE.flags.get(AdsSettings.RELEASE_CERT));

            ArrayList<Certificate> certificatesList = new ArrayList<>();
            certificatesList.add(
                    certFactory.generateCertificate(
                            new ByteArrayInputStream(releaseCertBytes)));

            // Builds other than user builds also pass the debug certificate.
            if (!Build.TYPE.equals("user")) {
                byte[] debugCertBytes =
                        HexUtil.decode((String) FlagRegistry.INSTANCE.flags.get(AdsSettings.DEBUG_CERT));
                certificatesList.add(
                        certFactory.generateCertificate(
                                new ByteArrayInputStream(debugCertBytes)));
            }

            String packageName = context.getPackageName();
            ExecutorService executor = SignalState.executor;

            // PackageManager.requestChecksums exists only from API 31, which is why the SDK_INT
            // check comes first.
            if (Build.VERSION.SDK_INT > 30 || Build.VERSION.CODENAME.equals("")) {
                ResultFuture callback = new ResultFuture();
                // false means split APKs are not included, so only the base APK's checksums are
                // requested.
                context.getPackageManager().requestChecksums(
                        packageName,
                        false,
                        8,
                        certificatesList,
                        new ChecksumsListener(callback)
                );
                // Blocks until ChecksumsListener completes the future; the listener completes it
                // with null when no checksum of the requested type is reported.
                checksum = (String) callback.get();
            }
        }
        catch (PackageManager.NameNotFoundException |
                ExecutionException |
                InterruptedException |
                CertificateException |
                NoClassDefFoundError e) {
        }
        // Still null when the request was skipped or any of the caught exceptions or errors
        // occurred.
        return checksum;
    }

    /**
     * Waits for any pending load in SignalState before reading the stored message, so it can
     * block; interruption or a failed load returns null, as does a message without a checksum.
     */
    public final String getStoredChecksum() {
        try {
            Future loadFuture = SignalState.loadFuture;
            if (loadFuture != null) {
                loadFuture.get();
            }
            SignalMessage storedMessage = SignalState.storedMessage;
            if (storedMessage != null && storedMessage.hasChecksum()) {
                return storedMessage.getChecksum();
            }
        } catch (InterruptedException | ExecutionException e) {
        }
        return null;
    }
}
