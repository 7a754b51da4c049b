/*
 * Passes each click on the attached view on to the controller's showInfo method.
 */
package com.jalvino.downup;

import android.view.View;

class InfoClickListener implements View.OnClickListener {
    final info controller;

    InfoClickListener(info controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.showInfo();
    }
}
