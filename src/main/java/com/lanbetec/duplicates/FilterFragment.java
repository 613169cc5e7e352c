/*
 * Fragment for picking an image filter. It shows a preview view and a horizontal, snapping strip
 * of eleven filter thumbnails. onCreateView binds the views and click handlers. onActivityCreated,
 * which runs later, fills the adapter and applies the first filter when arguments supply
 * "inputUrl". applyFilter runs the filter on an io thread and delivers the result on the main
 * thread, showing the loading indicator meanwhile. The check button starts a second pipeline of
 * the same shape. Clicks are ignored while the indicator is visible.
 */
package com.lanbetec.duplicates;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.fillter.FilterAdapter;
import gallery.albums.barely.androidgallery.fillter.FilterItem;
import gallery.albums.barely.androidgallery.fillter.FilterSpecs;
import gallery.albums.barely.androidgallery.fillter.FilterView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class FilterFragment extends Fragment implements FilterAdapter.FilterClickListener, View.OnClickListener {
    /**
     * Stays null until the arguments supply it; applyFilter throws if it is still null when a new
     * filter is chosen.
     */
    public String inputUrl;
    public FilterView filterView;
    public AVLoadingIndicatorView loadingView;
    public RecyclerView filterList;
    public ImageView cancelButton, checkButton;
    public RelativeLayout rootLayout;
    /**
     * Static, so every instance of this fragment shares it.
     */
    public static Bitmap sourceBitmap;
    public static FilterCallbacks filterCallbacks;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = getActivity();

        final FilterAdapter filterAdapter = new FilterAdapter(activity);
        // Adapter click events are routed to this fragment.
        filterAdapter.clickListener = this;
        filterList.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper makes scrolling settle with the thumbnail nearest the centre aligned to
        // the centre.
        snapHelper.attachToRecyclerView(filterList);

        // Thumbnails are added in order Filter1 to Filter11, each with its drawable, so adapter
        // positions follow this order.
        FilterSpecs.FILTERS Filter1 = FilterSpecs.FILTERS.Filter1;
        filterAdapter.addItem(new FilterItem(Filter1, R.drawable.filter1));

        FilterSpecs.FILTERS Filter2 = FilterSpecs.FILTERS.Filter2;
        filterAdapter.addItem(new FilterItem(Filter2, R.drawable.filter2));

        FilterSpecs.FILTERS Filter3 = FilterSpecs.FILTERS.Filter3;
        filterAdapter.addItem(new FilterItem(Filter3, R.drawable.filter3));

        FilterSpecs.FILTERS Filter4 = FilterSpecs.FILTERS.Filter4;
        filterAdapter.addItem(new FilterItem(Filter4, R.drawable.filter4));

        FilterSpecs.FILTERS Filter5 = FilterSpecs.FILTERS.Filter5;
        filterAdapter.addItem(new FilterItem(Filter5, R.drawable.filter5));

        FilterSpecs.FILTERS Filter6 = FilterSpecs.FILTERS.Filter6;
        filterAdapter.addItem(new FilterItem(Filter6, R.drawable.filter6));

        FilterSpecs.FILTERS Filter7 = FilterSpecs.FILTERS.Filter7;
        filterAdapter.addItem(new FilterItem(Filter7, R.drawable.filter7));

        FilterSpecs.FILTERS Filter8 = FilterSpecs.FILTERS.Filter8;
        filterAdapter.addItem(new FilterItem(Filter8, R.drawable.filter8));

        FilterSpecs.FILTERS Filter9 = FilterSpecs.FILTERS.Filter9;
        filterAdapter.addItem(new FilterItem(Filter9, R.drawable.filter9));

        FilterSpecs.FILTERS Filter10 = FilterSpecs.FILTERS.Filter10;
        filterAdapter.addItem(new FilterItem(Filter10, R.drawable.filter10));

        FilterSpecs.FILTERS Filter11 = FilterSpecs.FILTERS.Filter11;
        filterAdapter.addItem(new FilterItem(Filter11, R.drawable.filter11));

        // With no arguments, inputUrl stays null and no filter is applied at start.
        Bundle arguments = getArguments();
        if (arguments != null) {
            inputUrl = arguments.getString("inputUrl");
            // Filter1 is the starting filter; if the view already has Filter1, the check in
            // applyFilter skips the reload.
            applyFilter(Filter1);
        }
    }

    /**
     * The filter field and URL are copied into locals before the anonymous observer and pipeline
     * use them.
     */
    public final void applyFilter(FilterSpecs.FILTERS filterType) {
        FilterView filterView = this.filterView;
        String inputUrl = this.inputUrl;
        // The observer only drives the loading indicator: shown on subscribe and hidden on
        // complete; onNext and onError do nothing here.
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (loadingView != null) loadingView.show();
            }

            @Override
            public void onNext(Object url) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (loadingView != null) loadingView.hide();
            }
        };
        // Reload only when a different filter is selected
        if (filterView.currentFilter != filterType) {
            // The filter is recorded before the background work starts, so choosing the same
            // filter again while it loads does nothing.
            filterView.currentFilter = filterType;
            // Throws NullPointerException with this message when no URL has been set.
            Objects.requireNonNull(inputUrl, "The item is null");
            // FilterApply runs on an io thread, and FilterResultObserver receives the result on
            // the main thread with the indicator observer passed along.
            Observable.just(inputUrl)
                    .map(new FilterApply(filterView))
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new FilterResultObserver(filterView, observer));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        final View view = inflater.inflate(R.layout.fragment_filter,
                container,
                false);

        filterView = view.findViewById(R.id.filterView);
        loadingView = view.findViewById(R.id.ivLoading);
        filterList = view.findViewById(R.id.list);
        cancelButton = view.findViewById(R.id.ivCancel);
        TextView titleView = view.findViewById(R.id.tvTitle);
        checkButton = view.findViewById(R.id.ivCheck);
        LinearLayout controllerLayout = view.findViewById(R.id.controller);
        rootLayout = view.findViewById(R.id.rootFilter);

        cancelButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        // The root layout shares this listener; its clicks match neither id below, so they are
        // consumed and do nothing.
        rootLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Blocks cancel and confirm while a filter job is showing the indicator.
        if (loadingView.isShown()) return;

        if (v.getId() == R.id.ivCancel) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.ivCheck) {
            // Confirm runs the URL through FilterStart on an io thread and passes the result to
            // FilterSubscriber on the main thread.
            Observable.just(inputUrl)
                    .map(new FilterStart(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new FilterSubscriber(this));
        }
    }

}
