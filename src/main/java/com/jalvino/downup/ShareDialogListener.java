/*
 * Handles the Share button of the completion dialog. It closes the dialog, builds a one-line
 * message with the session count for the fragment's exercise type and stores it in shareText. It
 * then starts a plain-text send intent so the user can choose where to share.
 */
package com.jalvino.downup;

import android.content.DialogInterface;
import android.content.Intent;

class ShareDialogListener implements DialogInterface.OnClickListener {
    final ExerciseFragment fragment;

    ShareDialogListener(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Uses the same session fields as the completion dialog, so the shared number matches the
        // one shown.
        switch (this.fragment.exerciseType) {
            case 0:
                this.fragment.shareText = "I've just completed " + this.fragment.pushupCount + " pushups using #JalviNo";
                break;
            case 1:
                this.fragment.shareText = "I've just completed " + this.fragment.legRaiseCount + " leg raises using #JalviNo";
                break;
            case 2:
                this.fragment.shareText = "I've just completed " + this.fragment.squatCount + " squats using #JalviNo";
                break;
            case 3:
                this.fragment.shareText = "I've just completed " + this.fragment.circuitReps + " circuit reps using #JalviNo";
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, this.fragment.shareText);
        sendIntent.setType("text/plain");
        this.fragment.startActivity(sendIntent);
    }
}
