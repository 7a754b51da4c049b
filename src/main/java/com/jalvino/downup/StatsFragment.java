/*
 * Shows workout statistics from the shared AppState singleton: all-time and per-session rep counts
 * for three exercises, plus total and per-exercise times. onCreateView inflates the layout and
 * calls bindViews, which looks up the text views and then calls refreshData. refreshData copies
 * the values into fields and writes them to the views. The views must be bound before refreshData
 * runs, because both update methods dereference them.
 */
package com.jalvino.downup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StatsFragment extends Fragment {
    /**
     * Read again on every refreshData call, so the screen reflects whatever AppState holds at that
     * moment.
     */
    final AppState workoutData = AppState.getInstance();
    TextView pushupRepsView, crunchesRepsView, squatRepsView, pushupSRepsView, crunchesSRepsView, squatSRepsView, totalTimeView,
            pushupsTimeView, crunchesTimeView, squatsTimeView;
    /**
     * Durations in milliseconds as returned by AppState, shown as minutes and seconds by
     * updateTimeViews.
     */
    long totalMillis, pushupsMillis, crunchesMillis, squatsMillis;
    int pushupReps, crunchesReps, squatReps, pushupSReps, crunchesSReps, squatSReps;
    View rootView;

    /**
     * Converts each duration to whole minutes plus the seconds left in the current minute,
     * dropping fractions; 125500 ms gives 2 minutes and 5 seconds, displayed as 02:05.
     */
    private void updateTimeViews() {
        long minutes = totalMillis / 60000;
        long seconds = (totalMillis / 1000) % 60;

        long minutes1 = pushupsMillis / 60000;
        long seconds1 = (pushupsMillis / 1000) % 60;

        long minutes2 = crunchesMillis / 60000;
        long seconds2 = (crunchesMillis / 1000) % 60;

        long minutes3 = squatsMillis / 60000;
        long seconds3 = (squatsMillis / 1000) % 60;
        // Minutes are zero-padded by hand to two digits: 9 minutes prints as 09, while 10 or more
        // prints unchanged, so 125 minutes shows as 125:00 with no hour field.
        if (minutes > 9)
            totalTimeView.setText(String.format("%d:%02d", minutes, seconds));
        else
            totalTimeView.setText(String.format("0%d:%02d", minutes, seconds));

        if (minutes1 > 9)
            pushupsTimeView.setText(String.format("%d:%02d", minutes1, seconds1));
        else
            pushupsTimeView.setText(String.format("0%d:%02d", minutes1, seconds1));

        if (minutes2 > 9)
            crunchesTimeView.setText(String.format("%d:%02d", minutes2, seconds2));
        else
            crunchesTimeView.setText(String.format("0%d:%02d", minutes2, seconds2));

        if (minutes3 > 9)
            squatsTimeView.setText(String.format("%d:%02d", minutes3, seconds3));
        else
            squatsTimeView.setText(String.format("0%d:%02d", minutes3, seconds3));
    }

    void bindViews() {
        totalTimeView = rootView.findViewById(R.id.totalTime);
        pushupRepsView = rootView.findViewById(R.id.pushupReps);
        crunchesRepsView = rootView.findViewById(R.id.crunchesReps);
        squatRepsView = rootView.findViewById(R.id.squatReps);
        pushupSRepsView = rootView.findViewById(R.id.pushupSReps);
        crunchesSRepsView = rootView.findViewById(R.id.crunchesSReps);
        squatSRepsView = rootView.findViewById(R.id.squatSReps);
        pushupsTimeView = rootView.findViewById(R.id.pushupsTime);
        crunchesTimeView = rootView.findViewById(R.id.crunchesTime);
        squatsTimeView = rootView.findViewById(R.id.squatsTime);

        // Fills the views right after binding, so the first display already shows current data.
        refreshData();
    }

    void refreshData() {
        totalMillis = workoutData.getTotalTime();
        pushupsMillis = workoutData.getPushUpTime();
        // The crunches fields are filled from AppState's leg-raise getters.
        crunchesMillis = workoutData.getLegRaiseTime();
        squatsMillis = workoutData.getSquatTime();

        pushupReps = workoutData.getPushUpCount();
        crunchesReps = workoutData.getLegRaiseCount();
        squatReps = workoutData.getSquatCount();
        pushupSReps = workoutData.getSessionPushUpCount();
        crunchesSReps = workoutData.getSessionLegRaiseCount();
        squatSReps = workoutData.getSessionSquatCount();

        updateRepViews();
        updateTimeViews();
    }

    void updateRepViews() {
        // Concatenating with an empty string turns each int into its decimal text before it is
        // set.
        pushupRepsView.setText("" + pushupReps);
        crunchesRepsView.setText("" + crunchesReps);
        squatRepsView.setText("" + squatReps);
        pushupSRepsView.setText("" + pushupSReps);
        crunchesSRepsView.setText("" + crunchesSReps);
        squatSRepsView.setText("" + squatSReps);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.stats_layout, container, false);

        bindViews();
        return rootView;


    }
}
