/*
 * Click handler that applies the saved sort preference to the list of other-file groups and then
 * closes the dialog. It reads the sort key from Prefs and records it as the last sort. It then
 * sorts items in place with a static sorter on CleanResultDialog and gives the controller a new
 * OtherAdapter over the sorted list, along with every stored callback and helper. Keys are matched
 * ignoring case.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.List;

public class SortMenuClickListener implements View.OnClickListener {
        public final CleanResultDialog controller;
        public final Context context;
        public final Activity activity;
        public final PhotoCallback nameSorter;
        public final VideoCallback dateSorter;
        public final AudioCallback sizeSorter;
        public final DocumentCallback typeSorter;
        public final OtherCallback randomSorter;
        public final PrefsStore iconResolver;
        public final FileHelper tagResolver;
        /**
         * Group list that each branch sorts in place and then wraps in the new adapter.
         */
        public final List items;
        /**
         * Dialog that is dismissed after every click.
         */
        public final AlertDialog dialog;

        public SortMenuClickListener(CleanResultDialog controller, Context context, Activity activity, PhotoCallback nameSorter, VideoCallback dateSorter, AudioCallback sizeSorter, DocumentCallback typeSorter, OtherCallback randomSorter, PrefsStore iconResolver, FileHelper tagResolver, List items, AlertDialog dialog) {
            this.controller = controller;
            this.context = context;
            this.activity = activity;
            this.nameSorter = nameSorter;
            this.dateSorter = dateSorter;
            this.sizeSorter = sizeSorter;
            this.typeSorter = typeSorter;
            this.randomSorter = randomSorter;
            this.iconResolver = iconResolver;
            this.tagResolver = tagResolver;
            this.items = items;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            String sortBy = Prefs.getSortBy(controller.context);
            // Four keys are handled: dateUp, dateDown, nameUp and nameDown. Any other value, such
            // as a size or type key, leaves items and the adapter untouched. Only this first test
            // uses the local; the later tests read the preference again.
            if(sortBy.equalsIgnoreCase("dateUp")) {
                Log.e("RDFR", "Date up");
                // Each branch stores as the last sort the same literal it matched, so what is
                // recorded always names the branch that ran.
                Prefs.setLastSortBy(controller.context, "dateUp");
                CleanResultDialog.sortOthersGroupsByDateAsc(items);
                // The adapter is built after the in-place sort, so it starts from the new order;
                // the stored callbacks and helpers are passed on both to it and to the controller.
                controller.applyOtherAdapter(context, activity, nameSorter, dateSorter, sizeSorter, typeSorter, randomSorter, iconResolver, tagResolver, new OtherAdapter(context, activity, randomSorter, items, iconResolver, tagResolver));
            } else if(Prefs.getSortBy(controller.context).equalsIgnoreCase("dateDown")) {
                Log.e("RDFR", "Date down");
                Prefs.setLastSortBy(controller.context, "dateDown");
                CleanResultDialog.sortOthersGroupsByDateDesc(items);
                controller.applyOtherAdapter(context, activity, nameSorter, dateSorter, sizeSorter, typeSorter, randomSorter, iconResolver, tagResolver, new OtherAdapter(context, activity, randomSorter, items, iconResolver, tagResolver));
            } else if(Prefs.getSortBy(controller.context).equalsIgnoreCase("nameUp")) {
                Log.e("RDFR", "Name up");
                Prefs.setLastSortBy(controller.context, "nameUp");
                CleanResultDialog.sortOthersGroupsByNameDesc(items);
                controller.applyOtherAdapter(context, activity, nameSorter, dateSorter, sizeSorter, typeSorter, randomSorter, iconResolver, tagResolver, new OtherAdapter(context, activity, randomSorter, items, iconResolver, tagResolver));
            } else if(Prefs.getSortBy(controller.context).equalsIgnoreCase("nameDown")) {
                Log.e("RDFR", "Name down");
                Prefs.setLastSortBy(controller.context,"nameDown");
                CleanResultDialog.sortOthersGroupsByNameAsc(items);
                controller.applyOtherAdapter(context, activity, nameSorter, dateSorter, sizeSorter, typeSorter, randomSorter, iconResolver, tagResolver, new OtherAdapter(context, activity, randomSorter, items, iconResolver, tagResolver));
            }
            // Runs on every path, including when no sort key matched.
            dialog.dismiss();
        }
    }
