/*
 * Starts rewarded ad requests. loadAd checks the ad unit and any running request, optionally opens
 * a trace session, fills the shared request builder, and asks valueSource to generate a result
 * with createRequest as the factory for request components. The resulting PendingResult is kept in
 * pending, which blocks new requests until it is done, and a listener on it runs LoadCallback on
 * the executor.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class RewardedAdLoader implements AdLoader {
    public final AdConfigSource configSource;
    public final ValueSource valueSource;
    public final Context context;
    public final Executor executor;
    public final AdServiceProvider adServiceProvider;
    public final SessionData2 sessionData;
    @GuardedBy("this")
	public final RequestConfigBuilder requestBuilder;
    public final SignalsFactory signalsFactory;

    /**
     * Result of the latest request; null before the first one.
     */
    @GuardedBy("this")
    public PendingResult pending;

    public RewardedAdLoader(
            Context context,
            Executor executor,
            AdServiceProvider adServiceProvider,
            ValueSource valueSource,
            AdConfigSource configSource,
            RequestConfigBuilder requestBuilder,
            SignalsFactory signalsFactory) {
        this.context = context;
        this.executor = executor;
        this.adServiceProvider = adServiceProvider;
        this.valueSource = valueSource;
        this.configSource = configSource;
        this.requestBuilder = requestBuilder;
        this.signalsFactory = signalsFactory;
        this.sessionData = adServiceProvider.session();
    }

    /** Requests a rewarded ad; returns false when no request was started. */
    @Override
    public final boolean loadAd(AdRequestInfo adRequest,
                                    String adUnitId,
                                    final RewardedLoadCallback rewardedAdLoadCallback,
                                    LoadFlowCallback adLoadFlowCallback) {

        // A missing ad unit is reported through InvalidAdUnitTask on the executor, and no request
        // starts.
        if (adUnitId == null) {
            AdLog.d("Ad unit ID should not be null for rewarded video ad.");
            executor.execute(new InvalidAdUnitTask(this));
            return false;
        }

        // A request that is still running blocks a new one.
        PendingResult pendingResult = this.pending;
        // Only an unfinished request blocks; a finished one is replaced below.
        if (pendingResult != null) {
            if (!pendingResult.isDone()) {
                return false;
            }
        }

        SessionWrapper sessionWrapper;
        // A trace session exists only when the trace flag is on and valueSource has a component;
        // otherwise LoadCallback receives null.
        if (((Boolean) TraceFlags.enabled.get()).booleanValue() && (valueSource.component() != null)) {
            sessionWrapper = (SessionWrapper) ((AdComponent) valueSource.component()).traceProvider.get();
            sessionWrapper.setType(5);
            sessionWrapper.setRequestSource(adRequest.requestSource);
        } else {
            sessionWrapper = null;
        }

		CommonUtils.applyTestMode(this.context, adRequest.testMode);
        // Settings are enabled only when both the global test flag and the request ask for test
        // mode.
        if (((Boolean) AdsSettings.instance.flags.get(AdsFlags.testModeFlag)).booleanValue() && adRequest.testMode) {
            this.adServiceProvider.settings().setEnabled(true);
        }

        // The builder is shared across calls, so ad unit, size and request are overwritten each
        // time, with size reset to the default.
        this.requestBuilder.adUnitId = adUnitId;
        RequestConfigBuilder builder = this.requestBuilder;
        builder.adSize = AdSizes.defaultSize();
        this.requestBuilder.request = adRequest;
        RequestConfig request = this.requestBuilder.build();
        RequestTrace requestTrace = CommonUtils.startTrace(this.context, CommonUtils.formatKey(request), 5, adRequest);

        SignalRequest requestHolder = new SignalRequest(null);
        requestHolder.config = request;
        SignalParams signalParams = new SignalParams(requestHolder, null);

        // createRequest casts its input to SignalRequest and reads its config, set just above.
        final PendingResult finalGenerationFuture = this.valueSource
                .generate(signalParams, this::createRequest, null);

        // Stored before the listener is added, so a second loadAd during generation sees an
        // unfinished result.
        this.pending = finalGenerationFuture;
        LoadCallback loadCallback = new LoadCallback(this, adLoadFlowCallback, sessionWrapper, requestTrace, requestHolder);
        PendingResult future = finalGenerationFuture;
        Executor executor = this.executor;
        // The callback runs on this loader's executor once the result completes.
        future.addListener(new CallbackListener(future, loadCallback), executor);
        return true;
    }


    /**
     * Builds a request component: a signals module from this loader's context, the request's
     * config and the signals factory, plus an event module from an empty builder.
     */
    public final RequestComponentBuilder createRequest(SignalData signalData) {
        SignalRequest requestHolder = (SignalRequest) signalData;
        RequestComponentBuilder componentBuilder = this.adServiceProvider.newComponentBuilder();
        SignalsModuleBuilder signalsBuilder = new SignalsModuleBuilder();
        signalsBuilder.context = context;
        signalsBuilder.config = requestHolder.config;
        signalsBuilder.factory = this.signalsFactory;
        componentBuilder.signalsModule = new SignalsModule(signalsBuilder);
        EventModuleBuilder eventBuilder = new EventModuleBuilder();
        componentBuilder.eventModule = new EventModule(eventBuilder);
        return componentBuilder;
    }

    @Override
    public final boolean isLoaded() {
        throw null;
    }
}
