/*
 * Forwards a click to handleSecondClick on the info activity it was built with.
 */
package com.jalvino.downup;

import android.view.View;

class InfoSecondClickListener
    implements android.view.View.OnClickListener
{

    final info infoActivity;

    InfoSecondClickListener(info info1)
    {
        infoActivity = info1;
    }

    @Override
    public void onClick(View view)
    {
        infoActivity.handleSecondClick();
    }
}
